/*
 * Loads each photo of one month with Glide and draws a check mark over it. On every bind, the
 * mark's visibility and state are read from the static select flag and the shared
 * MultiSelectPhotosCheckBean singleton. Taps on the photo register as child clicks in convert and
 * reach the listener set in the constructor. That listener either toggles selection and redraws
 * the grid, or opens the pager over every loaded photo of the month. Selection lives in the
 * singleton, not here, so it outlasts this grid being rebuilt on each month bind.
 */
package com.fenlelia.ikindergarten.view.growthtime.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.bean.growthtime.CheckItemPhotosBean;
import com.fenlelia.ikindergarten.bean.growthtime.MultiSelectPhotosCheckBean;
import com.fenlelia.ikindergarten.bean.growthtime.SelectPhotosItemEB;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.classcircle.activity.ImagePagerActivity;
import com.fenlelia.ikindergarten.view.growthtime.activity.CloudAlbumActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The photos of one album month. A tap opens the photo pager; while the album is in select mode
 * (CloudAlbumActivity.IS_SELECT_CHECK) a tap selects or unselects the photo instead, up to
 * SELECT_NUM_MAX, and posts a SelectPhotosItemEB.
 */
public class CloudAlbumPhotoAdapter extends BaseQuickAdapter<CheckItemPhotosBean, BaseViewHolder> {

    private Context mContext;

    public CloudAlbumPhotoAdapter(Context context, int layoutResId, final List<CheckItemPhotosBean> data) {
        super(layoutResId, data);
        mContext = context;
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // data is the list given at construction, so a null list or a position past its
                // end is ignored.
                if (data == null || position >= data.size()) {
                    return;
                }
                if (CloudAlbumActivity.IS_SELECT_CHECK) {
                    toggleSelect(data.get(position));
                    // Redraws every cell so that each check mark reads the singleton again.
                    adapter.notifyDataSetChanged();
                } else {
                    // The pager gets the whole month's loaded photos in list order, so the tapped
                    // position is also the start index and swiping moves through the month.
                    List<String> urls = new ArrayList<>();
                    for (CheckItemPhotosBean item : data) {
                        urls.add(item.getUrl());
                    }
                    ImagePagerActivity.ImageSize size = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(mContext, urls, position, size);
                }
            }
        });
    }

    /**
     * There are three cases. A selected photo (matched by id) is removed. An unselected photo is
     * added while the count is below SELECT_NUM_MAX. At the limit, a toast is shown and nothing
     * changes.
     */
    private void toggleSelect(CheckItemPhotosBean item) {
        MultiSelectPhotosCheckBean selectBean = MultiSelectPhotosCheckBean.getInstance();
        if (selectBean.isContents(item.getId())) {
            selectBean.removeSelectedItemBean(item.getId());
        } else if (selectBean.getCount() < CloudAlbumActivity.SELECT_NUM_MAX) {
            selectBean.addSelectedItemBean(item);
        } else {
            ToastUtil.getInstance().showToast("最多选择" + CloudAlbumActivity.SELECT_NUM_MAX + "张");
            return;
        }
        // The event is posted only when the selection actually changed; the photos fragment uses
        // it to update the count on the bottom bar.
        EventBus.getDefault().post(new SelectPhotosItemEB());
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckItemPhotosBean item) {
        Glide.with(Global.getInstance()).load(item.getUrl()).into((ImageView) helper.getView(R.id.img_photo));
        // The check mark shows only in select mode; it is selected when the photo is chosen.
        ImageView img_check = helper.getView(R.id.img_check);
        img_check.setVisibility(CloudAlbumActivity.IS_SELECT_CHECK ? View.VISIBLE : View.GONE);
        img_check.setSelected(MultiSelectPhotosCheckBean.getInstance().isContents(item.getId()));
        // Registers the photo as a child-click view, which is how taps reach the constructor's
        // listener.
        helper.addOnClickListener(R.id.img_photo);
    }
}
