/*
 * Lists the fee bills in four tabs (all, pending, paid, closed), each a separate fragment paged by
 * a ViewPager tied to a TabLayout. initView first reads an optional "flag" extra and then builds
 * the pager. When the flag is "待缴费", initTag rebuilds the tabs with the mainItems titles and
 * selects the pending tab.
 */
package com.fenlelia.ikindergarten.view.payment.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.CommonActivity;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.home.adapter.PayforFragmentPagerAdapter;
import com.fenlelia.ikindergarten.view.payment.fragment.AllPayforFragment;
import com.fenlelia.ikindergarten.view.payment.fragment.ClosePayforFragment;
import com.fenlelia.ikindergarten.view.payment.fragment.HavePayforFragment;
import com.fenlelia.ikindergarten.view.payment.fragment.WaitPayforFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：缴费账单页面
 */
public class PayBillListActivity extends CommonActivity {
    TabLayout mTabLayout;
    ViewPager mViewPager;

    private static final String TAG = "PayBillListActivity";

    private Intent intent;
    /**
     * Null when the launching intent has no "flag" extra, because getStringExtra returns null
     * then.
     */
    String flag = "";

    private List<Fragment> fragments;
    /**
     * Same order as the fragments list; initTag uses the same index into both.
     */
    private String[] mainItems = {"全部缴费", "待缴费", "已缴费", "已关闭"};


    @Override
    protected void initView() {
        getIntentMessage();/*获取标识*/
        initViewpager();
    }

    /*接intent消息*/
    private void getIntentMessage() {
        intent = getIntent();
        /*获取标识*/
        flag = intent.getStringExtra("flag");
        LogUtils.d("【缴费账单页面】-接intent", "flag=" + flag);
    }

    @Override
    protected void initData() {
        setTitleText("缴费账单");
        setTitleBack();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payfor;
    }

    /**
     *  初始化ViewPager，并绑定到TabLayout
     *
     */
    public void initViewpager() {
        fragments = new ArrayList<>();
        AllPayforFragment allfragment = new AllPayforFragment();
        WaitPayforFragment waitfragment = new WaitPayforFragment();
        HavePayforFragment havefragment = new HavePayforFragment();
        ClosePayforFragment closefragment = new ClosePayforFragment();
        fragments.add(allfragment);
        fragments.add(waitfragment);
        fragments.add(havefragment);
        // The order of these adds sets each page's index: 0 all, 1 pending, 2 paid, 3 closed.
        fragments.add(closefragment);

        PayforFragmentPagerAdapter mAdapter = new PayforFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setupWithViewPager(mViewPager);/*将TabLayout与ViewPager绑定在一起*/

        // With four pages and a limit of 3 on each side, all four fragments stay alive whichever
        // tab is shown.
        mViewPager.setOffscreenPageLimit(3);//设置viewpager保留多少个Fragment

        initTag();
    }

    /**
     * 1.获取标识
     * 2.如果标识==“待缴费”，则循环替换 tablayout里的条目，并选中“待缴费”条目
     */
    private void initTag() {
        // isEmpty covers both a null and an empty flag.
        if (!TextUtils.isEmpty(flag)) {
            if ("待缴费".equals(flag)) {
                /*第一个参数为要添加的tab*/
                /*第二个参数表示为tabLayout指定下标位置*/
                /*第三个参数表示定义的tabLayout添加后是否设置为选中状态*/
                for (int i = 0; i < fragments.size(); i++) {
                    mTabLayout.removeTabAt(i);/*移除*/
                    if (i==1) {
                        mTabLayout.addTab(mTabLayout.newTab().setText(mainItems[i]), 1, true);/*增加*/
                    }else {
                        mTabLayout.addTab(mTabLayout.newTab().setText(mainItems[i]), i, false);/*增加*/
                    }
                }
            }
        }
    }
}
