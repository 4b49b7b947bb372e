/*
 * Shows the address book screen as a ViewPager of fragments kept in step with a TabLayout.
 * initView sets the title and builds one tab per entry in list. It then creates the pager, whose
 * page count is also list.size(). With a single empty-titled tab and SHOW_TAB false, the tab strip
 * is hidden and only one ParentAddressBookFragment is shown. Tab and page listeners select each
 * other, and setStatus enlarges and bolds the selected tab's label.
 */
package com.fenlelia.ikindergarten.view.newmessage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.newmessage.AddressBookBean;
import com.fenlelia.ikindergarten.presenter.newmessage.AddressBookPresenter;
import com.fenlelia.ikindergarten.view.newmessage.fragment.ParentAddressBookFragment;
import com.fenlelia.ikindergarten.view.newmessage.impl.IAddressBookView;
import com.fenlelia.ikindergarten.weight.TabLayoutPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseActivity<IAddressBookView, AddressBookPresenter> implements IAddressBookView {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    /**
     * Replaced in initViewPager; its order must match the tab positions.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * When false the tab strip is hidden, but the tabs are still built, so setStatus and page
     * selection still find a tab at every position.
     */
    public static final boolean SHOW_TAB = false;

    /**
     * Tab titles; its size drives both the tab count and the pager's page count.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public AddressBookPresenter initPresenter() {
        return new AddressBookPresenter(this);
    }

    public static void startAddressBookActivity(Context context) {
        Intent intent = new Intent(context, AddressBookActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setTitleText("通讯录");
        setTitleBack();
        // Order matters: tabs must exist before initViewPager runs, because it reads list.size()
        // and styles tab 0.
        getIntentMessage();
        initTabLayout();
        initViewPager();
    }

    private void initTabLayout() {
        // One empty title yields exactly one tab, matching the single fragment added in
        // initViewPager.
        list.add("");
        mTabLayout.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            // Every tab gets a custom view holding tv_date, which setStatus relies on when it
            // calls getCustomView().findViewById.
            View view = LayoutInflater.from(this).inflate(R.layout.tab_bottom_view, null);
            TextView tv_date = view.findViewById(R.id.tv_date);
            tv_date.setText(list.get(i));
            tab.setCustomView(view);
            mTabLayout.addTab(tab);

        }
        if (SHOW_TAB) {
            mTabLayout.setVisibility(View.VISIBLE);

        } else {
            mTabLayout.setVisibility(View.GONE);
        }
    }

    private void initViewPager()
    {
        fragments = new ArrayList<>();
        fragments.add(ParentAddressBookFragment.newInstance());
        //使用适配器将ViewPager与Fragment绑定在一起
        TabLayoutPagerAdapter viewPagerAdapter = new TabLayoutPagerAdapter(fragments, list.size(), getSupportFragmentManager());
        mViewPager.setAdapter(viewPagerAdapter);

        // Keeps every fragment alive offscreen; with one fragment the limit is 1.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tab选中
                int position = tab.getPosition();
                mViewPager.setCurrentItem(position);
                // setStatus restyles every tab against the one passed in, so whichever call runs
                // last decides which label is bold.
                setStatus(tab);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //tab未被选择
                setStatus(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //tab重新选择
            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //页面选中
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //页面滑动
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //页面状态改变
            }

        });

        // TabLayout auto-selects the first tab when it is added, which happens before this
        // listener exists, so tab 0 is styled directly here.
        if (list.size() > 0) {
            setStatus(mTabLayout.getTabAt(0));

        }


    }

    /**
     * For example, with three tabs and the passed tab at position 1, tab 1 gets 16sp bold while
     * tabs 0 and 2 get 15sp normal.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                TextView tv_date = mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_date);
                tv_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv_date.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                TextView tv_date = mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_date);
                tv_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv_date.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            }
        }
    }

    private void getIntentMessage() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void reqAddressBookResult(AddressBookBean data, String msg) {

    }
}
