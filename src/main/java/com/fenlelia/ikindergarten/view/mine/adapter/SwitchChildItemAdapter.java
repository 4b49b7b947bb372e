/*
 * Shows children as compact tiles with a head image and name, and marks each entry whose
 * is_current is 1 with a visible tick and the child_name_selected background. setData supplies the
 * list and redraws. onBindViewHolder picks each tile's look only from the entry's own is_current
 * value. Taps go through the OnItemClickListener that each holder receives when it is created, so
 * setOnItemClickListener must be called before the first tiles are created.
 */
package com.fenlelia.ikindergarten.view.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.mine.AllChildBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.utils.PicassoUtils;

import java.util.List;

public class SwitchChildItemAdapter extends RecyclerView.Adapter<SwitchChildItemAdapter.ItemViewHolder> {
    /**
     * Stays null until setData is called, and getItemCount reports zero in that case.
     */
    List<AllChildBean.DataBean.StudentsDetailBean> dataList;

    private Context mContext;
    private int checkItemPosition = 0;

    private OnItemClickListener itemListener;

    public SwitchChildItemAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public void setData(List<AllChildBean.DataBean.StudentsDetailBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    public void notifyData() {
        notifyDataSetChanged();
    }

    @Override
    public SwitchChildItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch_child, parent, false);
        // The listener is copied into the holder here; setting a new one later leaves existing
        // holders with the old value.
        return new SwitchChildItemAdapter.ItemViewHolder(itemView, itemListener);
    }

    @Override
    public void onBindViewHolder(SwitchChildItemAdapter.ItemViewHolder holder, int position) {

        String child_name = dataList.get(position).getName();
        String headimgurl = dataList.get(position).getImg_url();
        int is_current = dataList.get(position).getIs_current();
        holder.tv_child_name.setText(child_name);
        // When the URL is null or empty, only the switch_child_default_head image is shown;
        // otherwise the URL is passed together with that default image.
        if (!TextUtils.isEmpty(headimgurl)){
            PicassoUtils.showBaseImage(mContext, R.mipmap.switch_child_default_head, headimgurl, holder.child_head);
        }else {
            PicassoUtils.showBaseImage(mContext, R.mipmap.switch_child_default_head, holder.child_head);
        }
        // Example: for is_current values 0, 1, 0, only the second tile shows im_selected and the
        // selected name background.
        if (is_current ==1){
            holder.im_selected.setVisibility(View.VISIBLE);
            holder.tv_child_name.setBackground(mContext.getResources().getDrawable(R.drawable.child_name_selected));
        }else {
            // GONE rather than INVISIBLE, so the tick takes no space on unmarked tiles; both
            // branches also reset the background, so recycled tiles never carry over a mark.
            holder.im_selected.setVisibility(View.GONE);
            holder.tv_child_name.setBackground(mContext.getResources().getDrawable(R.drawable.child_name_nomal));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList != null ? dataList.size() : 0;
    }

    //注册点击事件
    public void setOnItemClickListener(OnItemClickListener itemListener) {
        // Must be registered before tiles are created, since each holder keeps the value it was
        // given.
        this.itemListener = itemListener;
    }


    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener itemListener;
        TextView tv_child_name;
        ImageView im_selected;
        FrameLayout switch_click;
        ImageView child_head;
        public ItemViewHolder(View itemView, OnItemClickListener itemListener) {
            super(itemView);
            this.itemListener=itemListener;
            // Taps anywhere on the tile's root view are handled, not only on switch_click.
            itemView.setOnClickListener(this);
            switch_click = itemView.findViewById(R.id.switch_click);
            tv_child_name = (TextView) itemView.findViewById(R.id.tv_child_name);
            im_selected = (ImageView)itemView.findViewById(R.id.im_selected);
            child_head = itemView.findViewById(R.id.child_head);

        }
        @Override
        public void onClick(View v) {
            // Reports the tapped view and the holder's position at the moment of the tap.
            itemListener.onItemClick(v,getPosition());
        }

    }
}
