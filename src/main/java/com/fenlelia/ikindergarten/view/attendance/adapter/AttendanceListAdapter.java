/*
 * RecyclerView adapter for attendance records. Each row shows either a notice panel or a details
 * panel, chosen by the record's state. setData swaps in the list and redraws. onBindViewHolder
 * uses state 0–4 to pick the panel, colour and text. Row clicks go to the listener registered
 * through setOnItemClickListener.
 */
package com.fenlelia.ikindergarten.view.attendance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.attendance.AttendanceListBean;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.TimeUtil;

import java.util.List;

public class AttendanceListAdapter extends RecyclerView.Adapter<AttendanceListAdapter.ItemViewHolder> {

    private Context mContext;
    private OnItemClickListener itemListener;
    /**
     * Stays null until setData is called, and getItemCount reports zero while it is null.
     */
    List<AttendanceListBean.DataBean.ListBean> dataList;
    private int dayType;//日期类型
    private String date;//用来记录日期


    public AttendanceListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<AttendanceListBean.DataBean.ListBean> dataList) {
        // The list is stored by reference, so later changes to it show only after notifyData or
        // setData.
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    public void notifyData() {
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_leave_list, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view, itemListener);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        int status = dataList.get(position).getState();
        String leaveDate = dataList.get(position).getDate();
        String datetime_end = dataList.get(position).getBack_time();
        String mName = dataList.get(position).getName();
        String mReason = dataList.get(position).getReason();

        // Null or empty fields become "" so that the text joins below never print "null".
        if (TextUtils.isEmpty(leaveDate)) leaveDate = "";
        if (TextUtils.isEmpty(datetime_end)) datetime_end = "";
        if (TextUtils.isEmpty(mName)) mName = "";
        if (TextUtils.isEmpty(mReason)) mReason = "";



        LogUtils.e("dayType ==", "---" + dayType);

        // States 0 and 1 show type_view and hide status_view, and states 2–4 do the reverse. Any
        // other state changes no views, so a recycled holder keeps whatever it showed before.
        if (status == 0) {
            //未考勤
            holder.type_view.setVisibility(View.VISIBLE);
            holder.status_view.setVisibility(View.GONE);
            holder.tv_title2.setText("未考勤");
            holder.tv_title2.setBackgroundColor(mContext.getResources().getColor(R.color.xiuxiColor));
            holder.tv_type_title.setText("亲爱的家长， 还没有到这个时间哦~");
            holder.tv_type_text.setText("");
        } else if (status == 1) {
            //缺勤
            holder.type_view.setVisibility(View.VISIBLE);
            holder.status_view.setVisibility(View.GONE);
            holder.tv_title2.setText("缺勤");
            holder.tv_title2.setBackgroundColor(mContext.getResources().getColor(R.color.queqinColor));
            holder.tv_type_title.setText("亲爱的家长，孩子今日未出勤");
            holder.tv_type_text.setText("请确保孩子安全，及时补交相关考勤信息");

        } else if (status == 2) {
            //正常到校
            holder.type_view.setVisibility(View.GONE);
            holder.status_view.setVisibility(View.VISIBLE);

            String teacher = dataList.get(position).getCzr();
            // Reads getDate() again, not the cleaned leaveDate, as seconds since the epoch. An
            // empty or non-numeric value throws NumberFormatException. For example, 1500000000
            // seconds becomes 1500000000000 ms before formatting.
            long logCreateIn = Long.valueOf(dataList.get(position).getDate());
            String signTime = TimeUtil.formatData(TimeUtil.dateFormatYMD, logCreateIn * 1000);

            holder.tv_title.setText("已出勤");
            holder.tv_title.setBackgroundColor(mContext.getResources().getColor(R.color.calendar_theme_red));

            if(!TextUtils.isEmpty(teacher)){
                holder.tv2.setText("签到老师："+teacher);
            }else {
                holder.tv2.setText("签到老师：");
            }
            holder.tv1.setText("签到时间：" + signTime);
            // Blanked because a recycled holder may still hold leave type and reason text from a
            // state 3 or 4 row.
            holder.tv3.setText("");
            holder.tv4.setText("");
        }else if(status == 3){
            LogUtils.e("status == 3", "---" + status);
            //请假：病假
            holder.type_view.setVisibility(View.GONE);
            holder.status_view.setVisibility(View.VISIBLE);
            holder.tv_title.setText("请假信息");
            holder.tv_title.setBackgroundColor(mContext.getResources().getColor(R.color.qingjiaColor));

            holder.tv1.setText("请假人：" + mName);
            // Shows the leave range as start date, then 至, then the return time. Either end may be
            // blank after the cleanup above.
            holder.tv2.setText("请假时间：" + leaveDate+"至"+datetime_end);
            holder.tv3.setText("请假类型：病假");
            holder.tv4.setText("请假理由：" + mReason);
        }else if(status == 4){
            //请假：事假
            holder.type_view.setVisibility(View.GONE);
            holder.status_view.setVisibility(View.VISIBLE);

            holder.tv_title.setBackgroundColor(mContext.getResources().getColor(R.color.qingjiaColor));
            holder.tv_title.setText("请假信息");


            holder.tv1.setText("请假人：" + mName);
            holder.tv2.setText("请假时间：" + leaveDate+"至"+datetime_end);
            holder.tv3.setText("请假类型：事假");
            holder.tv4.setText("请假理由：" + mReason);
        }
    }


    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }

    private static String listToStringLeave(List<String> mListDate) {
        StringBuffer result = new StringBuffer();

        for (String str : mListDate) {
            result.append(str);
            result.append("\t\t\t");
        }

        return result.toString();
    }

    /**
     * Must be called before holders are created, because each holder copies the listener in its
     * constructor and never reads it again.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemListener = itemClickListener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_title;
        private TextView tv_title2;
        private TextView tv_type_text;
        private TextView tv_type_title;
        private LinearLayout type_view;
        private LinearLayout status_view;
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
        private TextView tv4;
        private OnItemClickListener itemListener;

        public ItemViewHolder(View view, OnItemClickListener listener) {
            super(view);
            itemListener = listener;
            // The whole row is the click target, so a tap anywhere on it reaches onClick.
            view.setOnClickListener(this);

            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_title2 = (TextView) view.findViewById(R.id.tv_title2);
            tv_type_text = (TextView) view.findViewById(R.id.tv_type_text);
            tv_type_title = (TextView) view.findViewById(R.id.tv_type_title);
            type_view = (LinearLayout) view.findViewById(R.id.type_view);
            status_view = (LinearLayout) view.findViewById(R.id.status_view);
            tv1 = (TextView) view.findViewById(R.id.tv1);
            tv2 = (TextView) view.findViewById(R.id.tv2);
            tv3 = (TextView) view.findViewById(R.id.tv3);
            tv4 = (TextView) view.findViewById(R.id.tv4);
        }

        @Override
        public void onClick(View v) {
            // Passes the row's position to the listener. A click with no listener set throws
            // NullPointerException.
            itemListener.onItemClick(v, getPosition());
        }
    }


}
