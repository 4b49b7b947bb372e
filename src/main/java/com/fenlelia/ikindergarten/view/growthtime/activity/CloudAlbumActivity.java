/*
 * Shows a two-tab cloud album with a photos tab and a videos tab, each page a fragment in a
 * ViewPager. It can preview the photos picked through the shared MultiSelectPhotosCheckBean
 * singleton. initView builds the tabs before the pager because initViewPager sizes its adapter
 * from the tab title list and styles the first tab. Selecting a tab moves the pager and swiping a
 * page selects the matching tab, so the two stay in step, and setStatus restyles the titles on
 * each change. The static selection flag decides whether the bottom selection bar shows, and
 * onDestroy empties the singleton's selection.
 */
package com.fenlelia.ikindergarten.view.growthtime.activity;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.bean.growthtime.MultiSelectPhotosCheckBean;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.classcircle.activity.ImagePagerActivity;
import com.fenlelia.ikindergarten.view.growthtime.fragment.CloudAlbumPhotosFragment;
import com.fenlelia.ikindergarten.view.growthtime.fragment.CloudAlbumVideoFragment;
import com.fenlelia.ikindergarten.weight.TabLayoutPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CloudAlbumActivity extends CommonActivity {
    TabLayout mTabLayout;
    ViewPager mViewPager;
    RelativeLayout rlSelectBottom;
    TextView tvFinishNum;//选中的数量
    private List<String> list = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Static, so every instance shares this value and it outlives the activity. initData reads it
     * to show or hide the bottom bar.
     */
    public static boolean IS_SELECT_CHECK = false;//是否是选中状态
    /**
     * Static and mutable, so any code that changes it affects every reader.
     */
    public static int SELECT_NUM_MAX = 6;//选中图片最大数
    private List<String> pathList = new ArrayList<>();
    /**
     * This is the same instance that getInstance returns elsewhere and that onDestroy clears.
     */
    MultiSelectPhotosCheckBean selectBean = MultiSelectPhotosCheckBean.getInstance();
    private List<String> photoUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_album;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_preview:
                // The list is cleared first so repeated previews do not pile up URLs from earlier
                // taps. It is then rebuilt in order from the singleton's current selection.
                photoUrls.clear();
                for (int i = 0; i < selectBean.getArrayList().size(); i++) {
                    photoUrls.add(selectBean.getArrayList().get(i).getUrl());
                    LogUtils.e("预览选中的图片list--->", "photoUrls--->" + photoUrls);
                }
                // The measured size of the tapped preview button is passed on as the image size.
                // The pager screen opens at index 0, which is the first selected photo.
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(activity, photoUrls, 0, imageSize);
                break;
        }
    }

    @Override
    protected void initView() {
        setTitleBack();
        setTitleText("云相册");
        getIntentMessage();
        initTabLayout();
        initViewPager();
    }

    @Override
    protected void initData() {
        // The bar is set once when data is initialised. A later change to the static flag has no
        // effect on the bar until initData runs again.
        if (IS_SELECT_CHECK == true) {
            rlSelectBottom.setVisibility(View.VISIBLE);
        } else {
            rlSelectBottom.setVisibility(View.GONE);
        }
    }

    private void getIntentMessage() {
    }


    private void initTabLayout() {
        list.add("照片");
        list.add("视频");
        // Starting from an empty tab strip makes each title in list exactly one tab, in list
        // order: photos at 0 and videos at 1.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Each tab gets its own inflated view so setStatus can later find that tab's tv_date
            // and change its size and weight.
            View view = LayoutInflater.from(this).inflate(R.layout.tab_bottom_view, null);
            TextView tv_date = view.findViewById(R.id.tv_date);
            tv_date.setText(list.get(i));
            tab.setCustomView(view);
            mTabLayout.addTab(tab);
        }
    }

    private void initViewPager() {
        // Fragment order must match list order because the tab position is used directly as the
        // pager item index.
        fragments = new ArrayList<>();
        fragments.add(CloudAlbumPhotosFragment.newInstance());
        fragments.add(CloudAlbumVideoFragment.newInstance());
        TabLayoutPagerAdapter adapter = new TabLayoutPagerAdapter(fragments, list.size(), getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // The offscreen limit equals the fragment count (2 here), so both pages stay alive while
        // switching.
        mViewPager.setOffscreenPageLimit(fragments.size());

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setStatus(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab fires onTabSelected, which sets the pager to the page it is
                // already on and restyles the titles.
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Adding tabs and listeners does not style the tab that is selected at setup, so the first
        // tab is styled by hand here.
        if (list.size() > 0) {
            setStatus(mTabLayout.getTabAt(0));
        }
    }

    private void setStatus(TabLayout.Tab tab) {
        // Restyles every tab, not only the given one: the tab at the matching position gets 16sp
        // bold text and all other tabs get 15sp normal text.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                TextView tv_date = (TextView) mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_date);
                tv_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_date.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else {
                TextView tv_date = (TextView) mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_date);
                tv_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv_date.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Emptying the shared selection means the next album screen starts with no photos picked.
        MultiSelectPhotosCheckBean.getInstance().cleanArray();
    }

}
