/*
 * Shows the teacher and class-board contact list in a vertical RecyclerView. initView builds the
 * adapter over userList, and initData asks the presenter for the contacts. The presenter answers
 * through reqAddressBookResult, which either fills userList from the first group of the response
 * or shows an empty view. The adapter holds the same userList instance, so the list is changed in
 * place and notifyDataSetChanged then redraws it.
 */
package com.fenlelia.ikindergarten.view.newmessage.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.newmessage.AddressBookBean;
import com.fenlelia.ikindergarten.bean.newmessage.UserBean;
import com.fenlelia.ikindergarten.presenter.newmessage.AddressBookPresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.newmessage.adapter.TeacherAddressBookAdapter;
import com.fenlelia.ikindergarten.view.newmessage.impl.IAddressBookView;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 教师及班牌通讯录
 **/
public class TeacherAddressBookFragment extends BaseFragment<IAddressBookView, AddressBookPresenter> implements IAddressBookView {

    /**
     * Kept so requestData can call the presenter directly; it is the same object that
     * initPresenter returns to the base class.
     */
    private AddressBookPresenter presenter;
    @BindView(R.id.rc_list)
    RecyclerView rcList;

    /**
     * Shared with the adapter; only clear or add to it, because reassigning it would leave the
     * adapter showing the old list.
     */
    List<UserBean> userList = new ArrayList<>();
    private TeacherAddressBookAdapter adapter;


    @Override
    public AddressBookPresenter initPresenter() {
        presenter = new AddressBookPresenter(this);
        return presenter;
    }

    public static TeacherAddressBookFragment newInstance() {
        TeacherAddressBookFragment addressBookFragment = new TeacherAddressBookFragment();
        return addressBookFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_address_book;
    }

    @Override
    protected void initView() {
        initList();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
        requestData();
    }

    /**
     * Clears the old rows before asking again, but the adapter is only notified when the result
     * arrives in handleDataList. The member id is sent together with the fixed values 3 and 1 as
     * request parameters.
     */
    private void requestData() {
        userList.clear();
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_id", UserManager.getInstance().getMember_id());
        params.put("account_type", 3);
        params.put("type", 1);
        presenter.reqAddressBookResult(params);
    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcList.setLayoutManager(linearLayoutManager);
        Map<String, Integer> map = new HashMap();
        int topSize = getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp);
        int bottomSize = getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp);
        int rightSize = getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp);
        int leftSize = getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp);
        map.put("top_decoration", topSize);
        map.put("bottom_decoration", bottomSize);
        map.put("right_decoration", rightSize);
        map.put("left_decoration", leftSize);
        adapter = new TeacherAddressBookAdapter(R.layout.item_address_book_list_teacher, userList);
        rcList.setAdapter(adapter);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies a transparent status bar with dark icons each time the fragment becomes
        // visible again while it is still attached.
        if (!hidden && isAdded()) {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDialog();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reqAddressBookResult(AddressBookBean item, String result) {
        // Only the three status strings are handled, and any other result is ignored. On success
        // with null data nothing changes.
        switch (result) {
            case "NET_SUCCESS":
                if (item.getData() != null) {
                    handleDataList(item);
                }
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(item.getMessage());
                break;
        }
    }


    private void handleDataList(AddressBookBean item) {
        FragmentActivity activity = getActivity();
        // The response can arrive after the fragment was detached; with no activity there is no
        // context to inflate the empty view, so it stops.
        if (activity == null) {
            return;
        }
        View emptyView_equipment = LayoutInflater.from(activity).inflate(R.layout.view_data_empty, null);
        // Only the first group's user_list is shown and further groups are ignored. An empty group
        // list shows the empty layout instead.
        if (item.getData().getList().size() > 0) {
            userList.addAll(item.getData().getList().get(0).getUser_list());
        }else {
            adapter.setEmptyView(emptyView_equipment);
        }
        adapter.notifyDataSetChanged();
    }
}
