/*
 * Fills a ListView with system message categories, each showing a name, an unread badge, a date
 * and a tinted icon. setData swaps in the list and redraws; getCount treats a null list as empty.
 * getView reuses rows through a ViewHolder stored on the row under the R.id.Tag_id key, so the
 * same key has to be used for both setTag and getTag. The mViewHolder field only carries the
 * holder of the row being built in the current call.
 */
package com.fenlelia.ikindergarten.view.home.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.home.SystemMsgTypeBean;
import com.fenlelia.ikindergarten.utils.TimeUtil;

import java.util.List;

public class SystemMessageAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Reassigned on every getView call; it holds no state between rows.
     */
    private ViewHolder mViewHolder;
    private List<SystemMsgTypeBean.DataBean.ListBean> list;

    public SystemMessageAdapter(Context pContext) {
        mContext = pContext;
        mInflater = LayoutInflater.from(pContext);
    }

    public void setData(List<SystemMsgTypeBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this reads the list without a null check.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // Inflated with no parent, so the row's layout parameters come from the ListView
            // rather than from the XML root.
            convertView = mInflater.inflate(R.layout.item_system_message, null);
            mViewHolder.tv_msg_type = (TextView) convertView.findViewById(R.id.tv_msg_type);
            mViewHolder.im_message = (ImageView) convertView.findViewById(R.id.im_message);
            mViewHolder.message_num = (TextView) convertView.findViewById(R.id.message_num);
            mViewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);

            // A keyed tag is used so that the plain tag slot stays free.
            convertView.setTag(R.id.Tag_id, mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag(R.id.Tag_id);
        }

        String name = list.get(position).getName();
        mViewHolder.tv_msg_type.setText(name);

        int unread_num = list.get(position).getUnread_num();
        // A count of zero hides the badge. Any other value is shown as text, and the badge is made
        // visible again because a recycled row may have hidden it.
        if (unread_num == 0) {
            mViewHolder.message_num.setVisibility(View.GONE);
        } else {
            mViewHolder.message_num.setText(unread_num + "");
            mViewHolder.message_num.setVisibility(View.VISIBLE);
        }

        String created_at = list.get(position).getCreated_at();
        // An empty or null created_at clears the date so a recycled row does not show a stale one;
        // a non-numeric string makes Long.parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(created_at)) {
            long parseLong = Long.parseLong(created_at);
            // The value is treated as seconds and multiplied by 1000 to get milliseconds before
            // formatting.
            String data = TimeUtil.formatData("yyyy-MM-dd", parseLong * 1000);
            mViewHolder.tv_time.setText(data);
        } else {
            mViewHolder.tv_time.setText("");
        }

        int id = list.get(position).getId();
        // ids 1, 2 and 3 tint the icon red, yellow and pink; every other id, including 0 and
        // negatives, falls through to blue.
        if (id == 1) {
            mViewHolder.im_message.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.msg_type_red)));
        } else if (id == 2) {
            mViewHolder.im_message.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.msg_type_yellow)));
        } else if (id == 3) {
            mViewHolder.im_message.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.msg_type_pink)));
        } else {
            mViewHolder.im_message.setImageTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.msg_type_blue)));
        }

        return convertView;
    }

    class ViewHolder {
        private TextView tv_msg_type;
        private ImageView im_message;
        private TextView message_num;
        private TextView tv_time;
    }
}
