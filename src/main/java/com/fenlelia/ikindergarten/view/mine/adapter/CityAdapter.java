/*
 * Feeds an adapter-backed list with one text row per city entry, showing each city's name in the
 * item_province row layout. getCount treats a null list as empty, and getItem and getItemId work
 * by position. getView inflates only when no recycled view is given and keeps the TextView in a
 * holder stored on the view, so a reused row goes straight to setting its text.
 */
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

public class CityAdapter extends BaseAdapter {
    private Context mContext;
    private List<AreaInfoBean.DataBean.RegionDetailBean.CityDetailBean> list;
    private LayoutInflater mInflater;
    /**
     * Reassigned by every getView call; it only ties the current row's view to its TextView while
     * that row is being filled.
     */
    private CityAdapter.ViewHolder mViewHolder;

    public CityAdapter(Context mContext, List<AreaInfoBean.DataBean.RegionDetailBean.CityDetailBean> list) {
        this.list = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list slots and not city entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null){
            mViewHolder = new CityAdapter.ViewHolder();
            // No parent is passed, so attributes on the root of item_province that depend on a
            // parent are not applied.
            convertView = mInflater.inflate(R.layout.item_province, null);
            mViewHolder.province = (TextView) convertView.findViewById(R.id.tv_province);
            // Keyed tag; the recycled-view branch reads the holder back with the same Tag_Province
            // key, and a mismatch would give null.
            convertView.setTag(R.id.Tag_Province,mViewHolder);
        } else{
            mViewHolder = (CityAdapter.ViewHolder) convertView.getTag(R.id.Tag_Province);
        }
        // The name is read for the current position on every bind, so reused rows never keep a
        // stale city name.
        String province = list.get(position).getName();
        mViewHolder.province.setText(province);
        return convertView;
    }

    class ViewHolder {
        private TextView province;

    }
}
