/*
 * Supplies a ListView with rows in four layouts chosen by position alone: all, wait, yes and
 * close, repeating every four rows. getView asks getItemViewType for the row's type. It then
 * either inflates the matching layout and tags it with a fresh holder, or reads the holder back
 * from a recycled row. The string list sets only the row count, because getView reads none of its
 * elements.
 */
package com.fenlelia.ikindergarten.view.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenlelia.ikindergarten.R;

import java.util.List;

public class AllPayforAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> list;
    private LayoutInflater mInflater;

    /**
     * Type values run from 0 to 3. ListView uses them as indexes into its recycled-view pools, so
     * they must stay below getViewTypeCount.
     */
    public static final int TYPT_ALL = 0;
    public static final int TYPT_WAIT = 1;
    public static final int TYPT_YES = 2;
    public static final int TYPT_CLOSE = 3;

    /**
     * These fields are overwritten on every getView call and shared across rows, so each holds
     * only the holder of the most recent row of its type.
     */
    private ViewHolderAll mViewHolderAll;
    private ViewHolderWait mViewHolderWait;
    private ViewHolderYes mViewHolderYes;
    private ViewHolderClose mViewHolderClose;

    public AllPayforAdapter(Context mContext, List<String> list) {
        this.list = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return (list != null) ? list.size() : 0;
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
    public int getViewTypeCount() {
        //-----4种类型的条目，所以这里返回4
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        //-----每4个条目循环一次
        Log.i("tag", "ii-->" + position);
        // The type is position modulo 4. Position 6 gives 2 (TYPT_YES), and position 9 gives 1
        // (TYPT_WAIT).
        switch (position % 4) {

            case 0:
                Log.i("tag", "i-->0");
                return TYPT_ALL;

            case 1:
                Log.i("tag", "i-->1");
                return TYPT_WAIT;
            case 2:
                Log.i("tag", "i-->2");


                return TYPT_YES;
            case 3:
                Log.i("tag", "i-->3");
                return TYPT_CLOSE;
            default:
                break;
        }
        Log.i("tag", "i--> -1");
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // ListView passes back a recycled view only from a row of the same type, so a non-null
        // convertView already holds this type's layout.
        if (convertView == null) {
            switch (type) {
                case TYPT_ALL:
                    mViewHolderAll = new ViewHolderAll();
                    convertView = mInflater.inflate(R.layout.item_payfor_all, null);
                    // Each type stores its holder under its own tag key, and the recycled branch
                    // reads it back with that same key.
                    convertView.setTag(R.id.Tag_Payfor_All, mViewHolderAll);
                    break;
                case TYPT_WAIT:
                    mViewHolderWait = new ViewHolderWait();
                    convertView = mInflater.inflate(R.layout.item_payfor_wait, null);
                    convertView.setTag(R.id.Tag_Payfor_Wait, mViewHolderWait);
                    break;
                case TYPT_YES:
                    mViewHolderYes = new ViewHolderYes();
                    convertView = mInflater.inflate(R.layout.item_payfor_yes, null);
                    convertView.setTag(R.id.Tag_Payfor_Yes, mViewHolderYes);
                    break;
                case TYPT_CLOSE:
                    mViewHolderClose = new ViewHolderClose();
                    convertView = mInflater.inflate(R.layout.item_payfor_close, null);
                    convertView.setTag(R.id.Tag_Payfor_close, mViewHolderClose);
                    break;
            }

        } else {
            switch (type) {
                case TYPT_ALL:
                    mViewHolderAll = (ViewHolderAll) convertView.getTag(R.id.Tag_Payfor_All);
                    break;
                case TYPT_WAIT:
                    mViewHolderWait = (ViewHolderWait) convertView.getTag(R.id.Tag_Payfor_Wait);
                    break;
                case TYPT_YES:
                    mViewHolderYes = (ViewHolderYes) convertView.getTag(R.id.Tag_Payfor_Yes);
                    break;
                case TYPT_CLOSE:
                    mViewHolderClose = (ViewHolderClose) convertView.getTag(R.id.Tag_Payfor_close);
                    break;
            }
        }

        return convertView;
    }

    class ViewHolderAll {

    }

    class ViewHolderWait {

    }

    class ViewHolderYes {

    }

    class ViewHolderClose {

    }


}
