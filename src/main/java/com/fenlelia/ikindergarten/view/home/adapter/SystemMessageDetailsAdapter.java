/*
 * Fills a ListView with system message entries, each showing a title, a date and an HTML
 * description. setData swaps the list and redraws it, and getCount reports zero while no list is
 * set. getView recycles rows through a ViewHolder kept on the row under the R.id.Tag_id key.
 */
package com.fenlelia.ikindergarten.view.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.home.SystemMsgDetailsBean;
import com.fenlelia.ikindergarten.utils.TimeUtil;

import java.util.List;

public class SystemMessageDetailsAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ViewHolder mViewHolder;
    private List<SystemMsgDetailsBean.DataBean.ListBean> list;

    public SystemMessageDetailsAdapter(Context pContext) {
        mContext = pContext;
        mInflater = LayoutInflater.from(pContext);

    }

    public void setData(List<SystemMsgDetailsBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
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
    public View getView(int i, View convertView, ViewGroup parent) {

        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // Inflating with no parent leaves the row's layout parameters to the ListView.
            convertView = mInflater.inflate(R.layout.item_system_message_details, null);
            mViewHolder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            mViewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            mViewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            // The holder is stored under a keyed tag and read back with the same key on reuse.
            convertView.setTag(R.id.Tag_id, mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag(R.id.Tag_id);
        }

        // created_at is converted to a long, then multiplied by 1000, treating it as seconds,
        // before the date is formatted.
        long longData = Long.valueOf(list.get(i).getCreated_at());
        String title = list.get(i).getTitle();
        String description = list.get(i).getDescription();

        String data = TimeUtil.formatData("yyyy-MM-dd", longData * 1000);

        mViewHolder.tv_title.setText(title);
        mViewHolder.tv_time.setText(data);

        // The description is parsed as HTML, so markup in it is shown as styled text rather than
        // as raw tags.
        mViewHolder.tv_content.setText(Html.fromHtml(description));
        return convertView;
    }

    class ViewHolder {
        private TextView tv_content;
        private TextView tv_title;
        private TextView tv_time;
    }
}
