/*
 * Lists recipes by name with the date range each one covers, with an optional header view above
 * and an optional empty view when there are no recipes. setData stores the list the other methods
 * read, so it must be called before the RecyclerView lays out. A header moves every recipe down
 * one position through getRealItemPosition. Row clicks go to the listener with the unadjusted
 * adapter position.
 */
package com.fenlelia.ikindergarten.view.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.home.RecipesListBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.utils.TimeUtil;

import java.util.List;

/**
 * 食谱列表适配器
 */
public class RecipesListRcAdapter extends RecyclerView.Adapter<RecipesListRcAdapter.ItemViewHolder> {
    private Context mContext;
    //头部添加View 类型
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;
    //添加头部view
    private View mHeaderView;
    //头部状态不显示时，添加空布局
    private View mEmptyView;
    private int ITEM_TYPE_EMPTY = 3;
    /**
     * Passed into each holder at creation, so it must be registered before rows are created.
     */
    private OnItemClickListener itemListener;
    //列表数据
    private List<RecipesListBean.DataBean.ListBean> list;

    public RecipesListRcAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 设置顶部控件
     */
    public void addHeaderView(View headerView) {
        this.mHeaderView = headerView;
        // Announces one inserted row at the top to match the count, which grows by one.
        notifyItemInserted(0);
    }

    /**
     * 设置无数据显示view
     */
    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
        // Refreshes all rows because an empty view changes the count when the list is empty.
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     */
    public void setData(List<RecipesListBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new ItemViewHolder(mHeaderView, itemListener);
        } else if (viewType == ITEM_TYPE_EMPTY){
            // The empty view uses the same holder and is left untouched by binding.
            return new ItemViewHolder(mEmptyView, itemListener);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recipeslist, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view, itemListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (getItemViewType(position) == ITEM_TYPE_HEADER || itemViewType == ITEM_TYPE_EMPTY) {
            return;
        }
        // For example, with a header, position 2 shows the recipe at index 1.
        int realPos = getRealItemPosition(position);
        String name = list.get(realPos).getName();
        long beginTime = list.get(realPos).getTime_begin();
        long overTime = list.get(realPos).getTime_over();

        // Both times are scaled from seconds to milliseconds and formatted with Chinese year,
        // month and day markers.
        String formatData_begin = TimeUtil.formatData("yyyy年MM月dd日", beginTime * 1000);
        String formatData_over = TimeUtil.formatData("yyyy年MM月dd日", overTime * 1000);

        holder.tv_name.setText(name);
        // Begin and end dates are joined with "--" into one line.
        holder.tv_time.setText(formatData_begin + "--" + formatData_over);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_name;
        private TextView tv_time;
        private OnItemClickListener itemListener;

        public ItemViewHolder(View itemView, OnItemClickListener itemListener) {
            super(itemView);
            this.itemListener = itemListener;
            itemView.setOnClickListener(this);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }

        @Override
        public void onClick(View v) {
            // The position passed on counts the header row.
            itemListener.onItemClick(v, getPosition());
        }
    }

    private int getRealItemPosition(int position) {
        if (null != mHeaderView) {
            return position - 1;
        }
        return position;
    }

    @Override
    public int getItemCount() {
        int count = list.size();
        // No recipes with an empty view gives 1; adding a header makes 2, with the placeholder at
        // position 1.
        count = (mEmptyView != null && count == 0) ? count + 1 : count;//当数据为空时候，总数加1
        count = (mHeaderView == null) ? count : count + 1;//顶部预留位置，总数加1
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        boolean isHeader = mHeaderView != null && position == 0;
        // An empty list turns every non-header row into the empty type; the count allows only one.
        boolean isEmpty = mEmptyView != null && list.size() == 0;//为空时候 ，显示空布局
        return isHeader ? ITEM_TYPE_HEADER : isEmpty ? ITEM_TYPE_EMPTY : ITEM_TYPE_NORMAL;
    }

    public void setOnItemClickListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
}
