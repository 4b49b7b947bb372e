package com.fenlelia.ikindergarten.view.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;

import java.util.List;

/**
 * List adapter for the provinces; each row shows the region's name.
 */
public class ProvinceAdapter extends BaseAdapter {
    private Context mContext;
    private List<AreaInfoBean.DataBean.RegionDetailBean> list;
    private LayoutInflater mInflater;
    private ViewHolder mViewHolder;


    public ProvinceAdapter(Context mContext, List<AreaInfoBean.DataBean.RegionDetailBean> list) {
        this.list = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list shows as empty, so getView and getItem are never asked for a row.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so they do not stay stable when the list is replaced.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null){
            mViewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_province, null);
            mViewHolder.province = (TextView) convertView.findViewById(R.id.tv_province);
            convertView.setTag(R.id.Tag_Province,mViewHolder);
        } else{
            // Reused rows read their holder under Tag_Province, the same key setTag used; any
            // other key returns null.
            mViewHolder = (ViewHolder) convertView.getTag(R.id.Tag_Province);
        }
        String province = list.get(position).getName();
        mViewHolder.province.setText(province);
        return convertView;
    }

    class ViewHolder {
        private TextView province;
    }
}
