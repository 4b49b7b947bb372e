/*
 * Shows feedback categories as toggle chips in a RecyclerView and keeps the picked ones in the
 * shared SelectFeedBackBean instance, not in the adapter. setData swaps the list and redraws
 * everything. onBindViewHolder asks that shared instance, by item id, whether a chip is picked and
 * styles it to match. A tap adds or removes that id there and then redraws every row. Because the
 * picks live in the shared instance, a chip that scrolls away and is bound again keeps its look,
 * and other code reading that instance sees the same set.
 */
package com.fenlelia.ikindergarten.view.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.mine.FeedBackItemBean;
import com.fenlelia.ikindergarten.bean.mine.FeedBackItemData;
import com.fenlelia.ikindergarten.bean.mine.SelectFeedBackBean;
import com.fenlelia.ikindergarten.utils.LogUtils;

import java.util.ArrayList;

public class FeedbackItemAdapter extends RecyclerView.Adapter<FeedbackItemAdapter.ItemViewHolder> {
    /**
     * Null until setData is called; getItemCount reports zero until then, so onBindViewHolder is
     * not reached with a null list.
     */
    ArrayList<FeedBackItemData> dataList;



    private Context mContext;
    private int checkItemPosition = 0;

    /**
     * Taken once when the adapter is built; every read and write of the selection goes through it,
     * keyed by the id string.
     */
    SelectFeedBackBean selectBean = SelectFeedBackBean.getInstant();


    public FeedbackItemAdapter(Context mContext) {
        this.mContext = mContext;

    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }
    public void notifyData() {
        notifyDataSetChanged();
    }

    public void setData(ArrayList<FeedBackItemData> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }


    @Override
    public FeedbackItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
        return new FeedbackItemAdapter.ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FeedbackItemAdapter.ItemViewHolder holder, int position) {
        // Both values are built by concatenating with an empty string, so the id becomes the
        // string key used by the selection instance, and a null name would show as the text null.
        final String id = "" + dataList.get(position).getId();
        final String name = "" + dataList.get(position).getItemName();
        LogUtils.d("id",id+"/name"+name);
        holder.tv_selected.setText(name);
        // Defaults are set first; the branch below then sets both background and text color, so a
        // recycled holder ends up styled only by its own id.
        holder.tv_selected.setTextColor(mContext.getResources().getColor(R.color.public_text9));
        holder.tv_selected.setBackgroundResource(R.drawable.feedback_unselected);

        // Example: with ids 3 and 5 stored, the chips for 3 and 5 get feedback_false_select with
        // white text, and every other chip gets feedback_true_select with public_text9 text.
        if (selectBean.isContents(id)) {
            holder.tv_selected.setBackgroundResource(R.drawable.feedback_false_select);
            holder.tv_selected.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tv_selected.setBackgroundResource(R.drawable.feedback_true_select);
            holder.tv_selected.setTextColor(mContext.getResources().getColor(R.color.public_text9));
        }


        // A new listener is attached on each bind and captures this row's id, so a recycled holder
        // always toggles the id it currently shows.
        holder.tv_selected.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!selectBean.isContents(id)){
                                FeedBackItemBean bean = new FeedBackItemBean();
                                bean.setId(id);
                                // Only the id is set on the new bean; the selection instance is
                                // looked up by id both here and in isContents.
                                selectBean.addSelectedItemBean(bean);
                        }else {
                            //如果有值就删除
                            selectBean.removeSelectedItemBean(id);
                        }
                        Log.e("----",selectBean.getCount()+"");
                            // Redraws every row rather than one item, so all chips are bound again
                            // against the updated selection.
                            notifyDataSetChanged();

                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView tv_selected;
        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_selected = (TextView) itemView.findViewById(R.id.tv_selected);
        }
    }
}
