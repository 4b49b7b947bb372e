package com.fenlelia.ikindergarten.view.growevaluation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.view.growevaluation.bean.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the evaluation detail, grouped by header. The first row of each group shows the group
 * header. Every row carries its header as content description and its kind as tag, which the
 * screen's scroll listener reads to move the sticky header: 1 the very first row, 2 the first row
 * of a later group, 3 any other row.
 */
public class StickyHeaderAdapter extends RecyclerView.Adapter<StickyHeaderAdapter.ViewHolder> {

    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    private Context mContext;
    private List<Model> dataList = new ArrayList<>();

    public StickyHeaderAdapter(Context context) {
        mContext = context;
    }

    public void setDataList(List<Model> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sticky_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Model model = dataList.get(position);
        holder.tv_content.setText(model.getContent());
        holder.tv_state.setText(model.getState());
        holder.itemView.setContentDescription(model.getHeader());
        if (position == 0) {
            holder.tv_header.setVisibility(View.VISIBLE);
            holder.tv_header.setText(model.getHeader());
            holder.itemView.setTag(FIRST_STICKY_VIEW);
        } else if (!TextUtils.equals(model.getHeader(), dataList.get(position - 1).getHeader())) {
            holder.tv_header.setVisibility(View.VISIBLE);
            holder.tv_header.setText(model.getHeader());
            holder.itemView.setTag(HAS_STICKY_VIEW);
        } else {
            holder.tv_header.setVisibility(View.GONE);
            holder.itemView.setTag(NONE_STICKY_VIEW);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_header;
        TextView tv_content;
        TextView tv_state;

        public ViewHolder(View view) {
            super(view);
            tv_header = view.findViewById(R.id.tv_header);
            tv_content = view.findViewById(R.id.tv_content);
            tv_state = view.findViewById(R.id.tv_state);
        }
    }
}
