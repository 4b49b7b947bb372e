/*
 * Fills a ListView with class notices, one row per notice. Each row's views are held in a
 * ViewHolder, tagged on first inflation and reused when the row is recycled. getView sets each
 * row's time text from the notice's creation time, read as seconds.
 */
package com.fenlelia.ikindergarten.view.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.home.ClassNoticeBean;
import com.fenlelia.ikindergarten.utils.TimeUtil;

import java.util.List;

public class ClassNoticeAdapter extends BaseAdapter {

    private Context mContext;
    private List<ClassNoticeBean.DataBean.ListBean> list;
    private LayoutInflater mInflater;


    public ClassNoticeAdapter(Context context) {

        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<ClassNoticeBean.DataBean.ListBean> mData) {

        list = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        // A null list, as before setData runs, counts as zero rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_class_notice, null);
            mViewHolder.tv_notice = convertView.findViewById(R.id.tv_notice);
            mViewHolder.tv_time = convertView.findViewById(R.id.tv_time);
            // The holder is stored under the R.id.Tag_id key and read back with the same key for
            // recycled rows.
            convertView.setTag(R.id.Tag_id, mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag(R.id.Tag_id);
        }

        // created_at is a string of seconds. Multiplying by 1000 gives the milliseconds passed to
        // TimeUtil, so "90" becomes 90000. A non-numeric string makes Long.valueOf throw
        // NumberFormatException.
        String time = list.get(position).getCreated_at();
        if (!TextUtils.isEmpty(time)){

            String data = TimeUtil.formatData("yyyy-MM-dd", Long.valueOf(time) * 1000);
            mViewHolder.tv_time.setText(data);
        }else{
            // The text is cleared explicitly so a recycled row does not keep the previous notice's
            // date.
            mViewHolder.tv_time.setText("");
        }

        return convertView;
    }

    class ViewHolder {

        private TextView tv_notice;
        private TextView tv_time;
    }
}
