package com.fenlelia.ikindergarten.view.newmessage.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;
import com.fenlelia.ikindergarten.presenter.newmessage.MessageListPresenter;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.newmessage.impl.IMessageListView;
import com.fenlelia.ikindergarten.weight.TabLayoutPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息 tab：每个消息类别一页（HomeMessageCategoryListFragment），标签上显示该类别的未读数。
 * 类别和未读数来自消息中心首页接口；读过一条消息后重新获取，并把未读总数发给底部 tab 的角标。
 */
public class NewHomeMessageListFragment extends BaseFragment<IMessageListView, MessageListPresenter> implements IMessageListView {

    private static NewHomeMessageListFragment messageListFragment;

    TabLayout mTabLayout;
    ViewPager mViewPager;
    ImageView ivEmpty;

    private List<Fragment> fragments = new ArrayList<>();

    public static NewHomeMessageListFragment newInstance() {
        return new NewHomeMessageListFragment();
    }

    /**
     * A single shared instance is created on the first call and returned on every later call.
     */
    public static NewHomeMessageListFragment getInstance() {
        if (messageListFragment == null) {
            messageListFragment = newInstance();
        }
        return messageListFragment;
    }

    @Override
    public MessageListPresenter initPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_home_message_list;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // getInstance keeps one instance, which may come back after its views were destroyed.
        fragments.clear();
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    }

    @Override
    protected void initData() {
        reqMessageTitles();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Only the categories of the reply are read, so one message is asked for.
     */
    private void reqMessageTitles() {
        presenter.reqMessageIndex(UserManager.getInstance().getMember_id() + "", 3, 0, 1, 1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Counts may have changed while another tab was shown.
        if (!hidden && isAdded()) {
            reqMessageTitles();
        }
    }

    @Override
    public void reqMessageIndexResult(MessageBean item, String result) {
        if (!"NET_SUCCESS".equals(result) || item.getData() == null || item.getData().getTitle_list() == null) {
            ivEmpty.setVisibility(fragments.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        List<MessageBean.DataBean.TitleListBean> titles = item.getData().getTitle_list();
        // The pages are built from the first reply; later replies only renew the counts.
        if (fragments.isEmpty()) {
            setupPages(titles);
        }
        int unreadTotal = 0;
        for (int i = 0; i < titles.size(); i++) {
            MessageBean.DataBean.TitleListBean title = titles.get(i);
            unreadTotal += title.getUnread_count();
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(tabText(title));
            }
        }
        ivEmpty.setVisibility(fragments.isEmpty() ? View.VISIBLE : View.GONE);
        // MainActivity shows it on the messages tab.
        EventBus.getDefault().post(unreadTotal);
    }

    private void setupPages(List<MessageBean.DataBean.TitleListBean> titles) {
        mTabLayout.removeAllTabs();
        for (MessageBean.DataBean.TitleListBean title : titles) {
            Bundle bundle = new Bundle();
            bundle.putString("title_id", title.getId() + "");
            fragments.add(HomeMessageCategoryListFragment.newInstance(bundle));
            mTabLayout.addTab(mTabLayout.newTab().setText(tabText(title)));
        }
        mViewPager.setAdapter(new TabLayoutPagerAdapter(fragments, fragments.size(), getChildFragmentManager()));
        mViewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * "通知" or, with unread messages, "通知(3)".
     */
    private String tabText(MessageBean.DataBean.TitleListBean title) {
        if (title.getUnread_count() > 0) {
            return title.getName() + "(" + title.getUnread_count() + ")";
        }
        return title.getName();
    }

    @Override
    public void reqMessageReadStateResult(BaseBean item, String result) {

    }

    @Override
    public void reqMessageReadStateResult(BaseBean item, String result, int position) {

    }

    /**
     * A message was read here or on another screen: fetch the counts again.
     */
    @Subscribe
    public void onEventMainThread(String msg) {
        switch (msg) {
            case "decrease_unread_msg":
                reqMessageTitles();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
