/*
 * RecyclerView adapter that lists children by name and highlights one selected row. getCurrentData
 * selects a position and writes that child's id and name into the shared SelectChildBean instance.
 * It then redraws the list, so the new row shows the selected style and the others the unselected
 * one. Each row click goes to the OnItemClickListener, which every view holder captures when it is
 * created. That listener must be set before the list is first shown.
 */
package com.fenlelia.ikindergarten.view.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.login.SelectChildBean;
import com.fenlelia.ikindergarten.bean.mine.AllChildBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;

import java.util.List;

public class SwitchChild2ItemAdapter extends RecyclerView.Adapter<SwitchChild2ItemAdapter.ItemViewHolder> {
    List<AllChildBean.DataBean.StudentsDetailBean> dataList;
    private Context mContext;
    /**
     * Index of the highlighted row; it starts at 0, so the first child shows as selected, and -1
     * leaves row styling untouched.
     */
    private int checkItemPosition = 0;

    private OnItemClickListener itemListener;

    /**
     * The shared instance returned by every getCurrentData call, so callers holding it see each
     * later selection.
     */
    SelectChildBean selectChildBean = SelectChildBean.getInstant();

    public SwitchChild2ItemAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The list is kept as given; a null list shows zero rows because getItemCount returns 0.
     */
    public void setData(List<AllChildBean.DataBean.StudentsDetailBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    /**
     * The position must lie within dataList or get throws. For example, getCurrentData(2) stores
     * index 2, copies the third child's id and name into the shared bean, and after the refresh
     * only row 2 has the selected background and white text.
     */
    public SelectChildBean getCurrentData(int position) {
        this.checkItemPosition = position;
        AllChildBean.DataBean.StudentsDetailBean studentsDetailBean = dataList.get(position);
        selectChildBean.setChildId(studentsDetailBean.getId());
        selectChildBean.setChildName(studentsDetailBean.getName());
        // A full refresh is needed so the previously highlighted row also returns to the
        // unselected style.
        notifyDataSetChanged();
        return selectChildBean;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch_child2, parent, false);
        // Each holder takes the listener set at this moment; setting a listener later does not
        // reach holders that already exist.
        ItemViewHolder holder = new ItemViewHolder(convertView, itemListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        String childName = dataList.get(position).getName();
        holder.tv_child_name.setText(childName);
        // Both branches set background and text color, so a recycled holder never keeps the style
        // of its previous row.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.tv_child_name.setBackgroundResource(R.drawable.switch_child2_selected);
                holder.tv_child_name.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.tv_child_name.setBackgroundResource(R.drawable.switch_child2_unselected);
                holder.tv_child_name.setTextColor(mContext.getResources().getColor(R.color.public_text9));
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener itemListener;
        TextView tv_child_name;

        public ItemViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.itemListener = listener;
            // 对整个条目进行单击监听
            itemView.setOnClickListener(this);
            tv_child_name = (TextView) itemView.findViewById(R.id.tv_child_name);
        }

        @Override
        public void onClick(View v) {
            // getPosition gives the row's position at click time; the listener is called without a
            // null check.
            itemListener.onItemClick(v, getPosition());
        }
    }

    // 向外部提供方法，设置监听对象
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only holders created after this call use the new listener.
        this.itemListener = listener;
    }
}
