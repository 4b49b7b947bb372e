/*
 * Shows the parent's address book as an expandable list of classes and their members. initView
 * builds the adapter over groupList and sends child taps to the dialer. initData sends the
 * request, and reqAddressBookResult refills groupList and switches between the list and the empty
 * image.
 */
package com.fenlelia.ikindergarten.view.newmessage.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.newmessage.AddressBookBean;
import com.fenlelia.ikindergarten.bean.newmessage.AddressBookItemBean;
import com.fenlelia.ikindergarten.bean.newmessage.UserBean;
import com.fenlelia.ikindergarten.presenter.newmessage.AddressBookPresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.newmessage.adapter.ParentAddressBookAdapter;
import com.fenlelia.ikindergarten.view.newmessage.impl.IAddressBookView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description: 家长通讯录：按班级分组，点开班级看成员，点成员拨打其电话
 **/
public class ParentAddressBookFragment extends BaseFragment<IAddressBookView, AddressBookPresenter> implements IAddressBookView {

    /**
     * These views are used from initView onward. expandableListView must be set before initView,
     * and ivEmpty before the first result.
     */
    ExpandableListView expandableListView;
    RelativeLayout rootLayout;
    RecyclerView rcList;
    ImageView ivEmpty;

    /**
     * This is the list given to the adapter. It is only cleared and refilled, never replaced, and
     * the tap handler indexes it by the adapter's positions.
     */
    private List<AddressBookItemBean> groupList = new ArrayList<>();
    private ParentAddressBookAdapter adapter;

    public static ParentAddressBookFragment newInstance() {
        return new ParentAddressBookFragment();
    }

    @Override
    public AddressBookPresenter initPresenter() {
        return new AddressBookPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parent_address_book;
    }

    @Override
    protected void initView() {
        adapter = new ParentAddressBookAdapter(getActivity(), groupList);
        expandableListView.setAdapter(adapter);
        adapter.setOnItemBtnClick((v, groupPosition, childPosition) -> {
            // The group and child positions from the adapter index groupList and that group's user
            // list directly.
            UserBean user = groupList.get(groupPosition).getUser_list().get(childPosition);
            callPhone(user.getPhone());
        });
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * account_type 3 is the parent; type 2 asks for the classes with their members.
     */
    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_id", UserManager.getInstance().getMember_id());
        params.put("account_type", 3);
        params.put("type", 2);
        presenter.reqAddressBookResult(params);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    private void callPhone(String phone) {
        // A null or empty number returns here, so the dialer never opens with a bare "tel:".
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL needs no call permission, because it does not place the call itself.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    @Override
    public void reqAddressBookResult(AddressBookBean item, String result) {
        // result must not be null, since a switch on a null String throws NullPointerException.
        // Any status other than these three is ignored.
        switch (result) {
            case "NET_SUCCESS":
                groupList.clear();
                // A success with no data or no list leaves groupList empty, which shows the empty
                // image below.
                if (item.getData() != null && item.getData().getList() != null) {
                    groupList.addAll(item.getData().getList());
                }
                adapter.notifyDataSetChanged();
                ivEmpty.setVisibility(groupList.isEmpty() ? View.VISIBLE : View.GONE);
                expandableListView.setVisibility(groupList.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("请检查网络重试");
                break;
            case "NET_FAIL":
                // On failure, the message the server put in the bean is shown as is.
                ToastUtil.getInstance().showToast(item.getMessage());
                break;
        }
    }
}
