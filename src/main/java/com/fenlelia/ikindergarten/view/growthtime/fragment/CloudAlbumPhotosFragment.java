/*
 * Owns the months list that CloudAlbumMonthAdapter reads, and keeps it current through two
 * presenter requests. One replaces every month, on first load and on pull-to-refresh. The other
 * appends one month's next page. Both requests start from baseParams (account, student, type 1,
 * limit 12); the page request adds month_ym and a page number derived from how many photos the row
 * already holds. Results come back through the ICloudAlbumView callbacks with a result string, and
 * pageRequests stops a late page from landing in a list refreshed in between. The fragment is
 * subscribed to the bus from initView until onDestroy.
 */
package com.fenlelia.ikindergarten.view.growthtime.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.growthtime.CloudAlbumListBean;
import com.fenlelia.ikindergarten.bean.growthtime.CloudAlbumPhotosPageListBean;
import com.fenlelia.ikindergarten.bean.growthtime.MultiSelectPhotosCheckBean;
import com.fenlelia.ikindergarten.bean.growthtime.PhotosItemPageEB;
import com.fenlelia.ikindergarten.bean.growthtime.SelectPhotosItemEB;
import com.fenlelia.ikindergarten.presenter.growthtime.CloudAlbumPresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.growthtime.activity.CloudAlbumActivity;
import com.fenlelia.ikindergarten.view.growthtime.adapter.CloudAlbumMonthAdapter;
import com.fenlelia.ikindergarten.view.growthtime.impl.ICloudAlbumView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 照片: the photos tab of the cloud album, grouped by month. Each month comes with its first
 * `limit` photos; "查看更多" (a PhotosItemPageEB) loads the month's next page into its row.
 * Views are bound by CloudAlbumPhotosFragment_ViewBinding.
 */
public class CloudAlbumPhotosFragment extends BaseFragment<ICloudAlbumView, CloudAlbumPresenter> implements ICloudAlbumView {

    /**
     * The album type sent for photos (videos are 2).
     */
    private static final int TYPE_PHOTO = 1;

    RefreshLayout refreshLayout;
    RecyclerView rc_album;
    ImageView img_empty;

    /**
     * Serves both as the page size sent to the server and as the divisor for the next page number,
     * so the two stay consistent.
     */
    private final int limit = 12;
    /**
     * The adapter holds this same instance. It is only cleared and refilled, never reassigned, so
     * the adapter always sees current data.
     */
    private List<CloudAlbumListBean.DataBean> months = new ArrayList<>();
    private CloudAlbumMonthAdapter adapter;
    // The month each position held when its next page was asked for.
    private final Map<Integer, CloudAlbumListBean.DataBean> pageRequests = new HashMap<>();

    public static Fragment newInstance() {
        CloudAlbumPhotosFragment fragment = new CloudAlbumPhotosFragment();
        // Gives the fragment an empty arguments bundle.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_album;
    }

    @Override
    public CloudAlbumPresenter initPresenter() {
        return new CloudAlbumPresenter(this);
    }

    @Override
    protected void initView() {
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        rc_album.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // false selects the photo layout and PhotosItemPageEB for "查看更多".
        adapter = new CloudAlbumMonthAdapter(getActivity(), months, false);
        rc_album.setAdapter(adapter);

        refreshLayout.setEnableRefresh(true);
        // Load-more is off because paging happens per month through each row's button, not at the
        // end of the list.
        refreshLayout.setEnableLoadMore(false);
        // A Material header with three colors, full width and 60dp high.
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320), getResources().getColor(R.color.dodgerblue), getResources().getColor(R.color.orange)), FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                reqCloudAlbumList();
            }
        });
    }

    @Override
    protected void initData() {
        // First load; a pull to refresh sends the same request again.
        reqCloudAlbumList();
    }

    /**
     * Left empty: loading starts in initData, not on first visibility.
     */
    @Override
    protected void lazyLoad() {
    }

    private Map<String, Object> baseParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", UserManager.getInstance().getMember_id());
        map.put("student_id", UserManager.getInstance().getStudent_id());
        map.put("type", TYPE_PHOTO);
        map.put("limit", limit);
        return map;
    }

    private void reqCloudAlbumList() {
        presenter.reqCloudAlbumGroupList(baseParams());
    }

    /**
     * "查看更多" of one month: asks for the page after the photos it already shows.
     */
    @Subscribe
    public void onEventMainThread(PhotosItemPageEB eb) {
        int position = eb.getLayoutPosition();
        // The position may be -1 or may no longer exist after a refresh; such events are dropped.
        if (position < 0 || position >= months.size()) {
            return;
        }
        Map<String, Object> map = baseParams();
        map.put("month_ym", eb.getMonth_ym());
        // Integer division gives the next page: 12 shown gives 12/12+1 = 2, and 24 shown gives 3.
        map.put("page", months.get(position).getList().size() / limit + 1);
        // Stores the month object at that position; a later request for the same position replaces
        // the entry.
        pageRequests.put(position, months.get(position));
        // The position goes through the presenter so the result can find its row.
        presenter.reqCloudAlbumPhotoPageList(map, position);
    }

    /**
     * A photo was selected or unselected: the count on the album's bottom bar follows.
     */
    @Subscribe
    public void onEventMainThread(SelectPhotosItemEB eb) {
        // The count label lives in the host activity's layout, so it is looked up there, and the
        // count comes from the shared selection singleton.
        TextView tv_finish_num = getActivity().findViewById(R.id.tv_finish_num);
        tv_finish_num.setText(MultiSelectPhotosCheckBean.getInstance().getCount() + "/" + CloudAlbumActivity.SELECT_NUM_MAX);
    }

    @Override
    public void reqCloudAlbumListData(CloudAlbumListBean bean, String result) {
        // Runs for every result, including the first load and failures, so the refresh spinner
        // always stops.
        refreshLayout.finishRefresh();
        switch (result) {
            case "NET_SUCCESS":
                // Clears and refills in place to keep the adapter's reference. pageRequests is
                // left as it is, because the identity check below already rejects entries left
                // from before the refresh.
                months.clear();
                if (bean.getData() != null) {
                    months.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
                // An empty result shows the empty image instead of the list.
                img_empty.setVisibility(months.size() > 0 ? View.GONE : View.VISIBLE);
                rc_album.setVisibility(months.size() > 0 ? View.VISIBLE : View.GONE);
                break;
            case "NET_FAIL":
                // On NET_FAIL the server's message from the bean is shown.
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
            default:
                break;
        }
    }

    @Override
    public void reqCloudAlbumPhotoPageListData(CloudAlbumPhotosPageListBean bean, int layoutPosition, String result) {
        switch (result) {
            case "NET_SUCCESS":
                // A refresh may have replaced the months since the page was asked for.
                if (layoutPosition < months.size() && months.get(layoutPosition) == pageRequests.get(layoutPosition)
                        && bean.getData() != null) {
                    // Appends to the month's own list, then rebinds that row. The rebind rebuilds
                    // its grid and checks again whether "查看更多" stays. The identity check means
                    // this runs only if the same month object still sits at that position.
                    months.get(layoutPosition).getList().addAll(bean.getData());
                    adapter.notifyItemChanged(layoutPosition);
                }
                break;
            case "NET_FAIL":
                // A failed page leaves the row as it was, so tapping "查看更多" asks for the same page
                // again.
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView; without it, the bus would keep this destroyed fragment
        // registered and keep delivering page and selection events to it.
        EventBus.getDefault().unregister(this);
    }
}
