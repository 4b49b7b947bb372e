/*
 * Shows the parent's profile page and routes its taps to other screens. The login flag, name,
 * balance and avatar come from the UserManager singleton; they are re-read on every resume and
 * whenever a logout, profile-save or avatar-upload event arrives through EventBus. Taps on the
 * profile rows reach onViewClicked, which opens the matching screen, or the login screen for rows
 * that need a login. The child-switch popup works through AllChildInfoPresenter: getAllChildInfo
 * requests the children, getAllChildView fills dataList and the adapter, a tapped row calls
 * setSwitchChild, and switchChildView closes the popup and posts SwitchCurrentChildEB on success.
 */
package com.fenlelia.ikindergarten.view.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.login.ExitLoginEB;
import com.fenlelia.ikindergarten.bean.mine.AllChildBean;
import com.fenlelia.ikindergarten.bean.mine.SaveUserInfoEB;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildBean;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildEB;
import com.fenlelia.ikindergarten.bean.mine.UserUploadHeadEB;
import com.fenlelia.ikindergarten.listener.OnItemClickListener;
import com.fenlelia.ikindergarten.presenter.mine.AllChildInfoPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.PicassoUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.home.activity.functionalModule.CertificateWebActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;
import com.fenlelia.ikindergarten.view.mine.activity.AccountSecurityActivity;
import com.fenlelia.ikindergarten.view.mine.activity.ChangeChildActivity;
import com.fenlelia.ikindergarten.view.mine.activity.FeedbackActivity;
import com.fenlelia.ikindergarten.view.mine.activity.MineBalanceActivity;
import com.fenlelia.ikindergarten.view.mine.activity.MineCouponActivity;
import com.fenlelia.ikindergarten.view.mine.activity.MineWebH5Activity;
import com.fenlelia.ikindergarten.view.mine.activity.SettingsActivity;
import com.fenlelia.ikindergarten.view.mine.activity.UserInfoActivity;
import com.fenlelia.ikindergarten.view.mine.adapter.SwitchChildItemAdapter;
import com.fenlelia.ikindergarten.view.mine.impl.IAllChildView;
import com.fenlelia.ikindergarten.view.payment.activity.PayBillListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Function: 我的页面
 */

public class MineFragment extends BaseFragment<IAllChildView, AllChildInfoPresenter> implements IAllChildView {
    /**
     * View fields are package-private so MineFragment_ViewBinding can assign them directly. They
     * are null before binding and again after unbind.
     */
    CircleImageView person_head;
    RelativeLayout rl_account_security;
    RelativeLayout rl_mine_settings;
    RelativeLayout rl_feedback;
    RelativeLayout rl_user_info;
    RelativeLayout rl_course_histroy;
    TextView tv_mine_username;
    RelativeLayout rl_coupon;
    TextView balancePrice;
    RelativeLayout rl_mine_balance;
    TextView tv_switch_child;
    RelativeLayout rl_certificate;//我的证书
    RelativeLayout rl_im_pay_details;//缴费明细

    /**
     * Holds the popup built by openChildContent so that switchChildView can dismiss it after a
     * successful switch.
     */
    private PopupWindow window;
    /**
     * Kept from initPresenter so that getAllChildInfo can call the presenter directly.
     */
    private AllChildInfoPresenter allChildInfoPresenter;
    private SwitchChildItemAdapter adapter;
    /**
     * Cached login state, refreshed by isLogin() on resume and on each EventBus event.
     * onViewClicked reads this flag rather than asking UserManager again.
     */
    private boolean isLogin = false;
    /**
     * Children of the current parent. Positions in this list are the adapter positions that
     * addOnClick uses to find the tapped child's id and name.
     */
    private List<AllChildBean.DataBean.StudentsDetailBean> dataList = new ArrayList<>();

    @Override
    public AllChildInfoPresenter initPresenter() {
        // The fragment passes itself as the IAllChildView, so responses come back through
        // getAllChildView and switchChildView.
        allChildInfoPresenter = new AllChildInfoPresenter(this);
        return allChildInfoPresenter;
    }

    /**
     * Attaches an empty Bundle; the fragment reads no arguments from it.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Fills the profile views once at start. onResume repeats the same refresh.
     */
    @Override
    protected void initData() {
        //先判断是否已经登录
        isLogin();
    }


    //获取所有孩子信息
    private void getAllChildInfo() {
        // The list is cleared before each request so the response appended in getAllChildView
        // replaces the earlier children instead of adding them a second time.
        dataList.clear();
        HashMap<String, Object> map = new HashMap<>();
        // The logged-in user's id is sent as parent_id, so the server returns that parent's
        // children.
        map.put("parent_id", UserManager.getInstance().getUserId());
        allChildInfoPresenter.getAllChildInfoRequest(map);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        // Registers the @Subscribe handlers below. onDestroy undoes this with the matching
        // unregister.
        EventBus.getDefault().register(this);

    }

    /**
     * 判断是否已经登录
     */
    private void isLogin() {
        // Read again on each call so a logout, or a return from LoginActivity, shows up in the
        // views and in the click checks.
        isLogin = UserManager.getInstance().isLogin();
        Log.e("--是否登录-->", "-<" + isLogin + ">");
        if (isLogin) {
            //显示效果
            setInfoView();

        } else {
            //未登录时隐藏切换孩子
            tv_switch_child.setVisibility(View.GONE);
            // setInfoView also sets tv_switch_child's visibility from isLogin, so both branches
            // end with the same visibility.
            setInfoView();
        }
    }

    private void setInfoView() {
        //设置展示数据
        UserManager userManager = UserManager.getInstance();
        String head_url = userManager.getUserHeadUrl();
        String phone = userManager.getPhone();
        String username = userManager.getUsername();
        String balance = userManager.getUserBalance();

        // An empty username falls back to the phone number; for example, a user who has never set
        // a name sees their phone number.
        if (!TextUtils.isEmpty(username)) {
            LogUtils.d("我的页面-username", username);
            tv_mine_username.setText(username);
        } else {
            tv_mine_username.setText(phone);
        }
        // The stored balance string is shown as is with a ¥ prefix, for example "12.50" becomes
        // "¥12.50".
        balancePrice.setText("¥" + balance);
        // Without a head URL, only the default avatar resource is loaded.
        if (!TextUtils.isEmpty(head_url)) {
            PicassoUtils.showBaseImage(getActivity(), R.mipmap.default_head, head_url, person_head);
        } else {
            PicassoUtils.showBaseImage(getActivity(), R.mipmap.default_head, person_head);
        }
        tv_switch_child.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }

    /**
     * Receives clicks forwarded by the binding's listeners. The account-security, settings,
     * feedback, user-info, coupon and balance rows need isLogin and otherwise open LoginActivity.
     * Course history, switch child, certificate and payment details open with no login check.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account_security://账户安全
                //先判断是否登录状态
                if (isLogin) {
                    Log.e("->MineFragment-isLogin-", isLogin + "->账户安全");
                    startActivity(new Intent(getActivity(), AccountSecurityActivity.class));
                } else {
                    Log.e("去登录--->>isLogin", "" + isLogin);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_mine_settings://设置
                //先判断是否登录状态
                if (isLogin) {
                    Log.e("->MineFragment-isLogin-", isLogin + "->设置");
                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                } else {
                    Log.e("去登录--->>isLogin", "" + isLogin);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_feedback://意见反馈
                //先判断是否登录状态
                if (isLogin) {
                    Log.e("->MineFragment-isLogin-", isLogin + "->意见反馈");
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                } else {
                    Log.e("去登录--->>isLogin", "" + isLogin);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_user_info://用户详情
                //先判断是否登录状态
                if (isLogin) {
                    Log.e("->MineFragment-isLogin-", isLogin + "->用户详情");
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                } else {
                    Log.e("去登录--->>isLogin", "" + isLogin);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.rl_course_histroy://课程历史
                Intent class_history = new Intent(getActivity(), MineWebH5Activity.class);
                // The web screen receives a relative page name under "urlApi" and its title under
                // "titleApi".
                class_history.putExtra("urlApi", "class_history.html?");
                class_history.putExtra("titleApi", "课程历史");
                startActivity(class_history);
                break;
            case R.id.rl_coupon://优惠券
                if (isLogin) {
                    Log.e("->MineFragment-isLogin-", isLogin + "->");
                    Intent intentCoup = new Intent(getActivity(), MineCouponActivity.class);

                    intentCoup.putExtra("account_id", UserManager.getInstance().getAccountId());
                    // The old id is concatenated with "" so it is sent as a String extra. The
                    // balance screen gets the same two extras.
                    intentCoup.putExtra("member_id", UserManager.getInstance().getOld_id() + "");
                    startActivity(intentCoup);
                } else {
                    Log.e("去登录--->>isLogin", "" + isLogin);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_mine_balance://我的余额界面
                if (isLogin) {
                    Log.e("->MineFragment-isLogin-", isLogin + "->");
                    Intent intentBal = new Intent(getActivity(), MineBalanceActivity.class);
                    intentBal.putExtra("account_id", UserManager.getInstance().getAccountId());
                    intentBal.putExtra("member_id", UserManager.getInstance().getOld_id() + "");
                    startActivity(intentBal);
                } else {
                    Log.e("去登录--->>isLogin", "" + isLogin);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.tv_switch_child://切换当前使用的孩子
                // Switching children here only opens ChangeChildActivity; it does not use the
                // popup below.
                startActivity(new Intent(getActivity(), ChangeChildActivity.class));
                break;
            case R.id.rl_certificate:
                //证书
                startActivity(new Intent(getActivity(), CertificateWebActivity.class));
                break;
            case R.id.rl_im_pay_details:
                //缴费明细
                startActivity(new Intent(getActivity(), PayBillListActivity.class));
                break;
            default:
                break;
        }
    }


    //切换图标点击事件
    private void openChildContent() {
        //请求接口
        getAllChildInfo();

        //创建弹出菜单选项的布局视图
        View contentView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_switch_child_view, null);

        //创建弹出菜单
        window = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The child request was sent before this list was built, and its response fills the
        // adapter later through getAllChildView.
        RecyclerView rv_child_list = (RecyclerView) contentView.findViewById(R.id.rv_child_list);

        rv_child_list.setLayoutManager(new LinearLayoutManager(getActivity()));//设置布局管理器
        adapter = new SwitchChildItemAdapter(getActivity());
        rv_child_list.setAdapter(adapter);//设置适配器

        // Must run after the adapter is created, because it installs the row listener on that
        // adapter.
        addOnClick();

        // A focusable popup takes key and touch input, so the back key dismisses it and the
        // dismiss listener below runs.
        window.setFocusable(true);

        //设置动画
        window.setAnimationStyle(R.style.pop_child_switch);

        //显示菜单位置
        window.showAsDropDown(getActivity().findViewById(R.id.child_switch), 0, 0, Gravity.RIGHT);
        //设置透明度
        final WindowManager.LayoutParams windowParams = getActivity().getWindow().getAttributes();
        // Dims the host window to 90% opacity while the popup is open. onDismiss restores it to 1.
        windowParams.alpha = 0.9f;
        getActivity().getWindow().setAttributes(windowParams);
        //添加消失监听
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //pop消失后背景透明度恢复
                WindowManager.LayoutParams windowParams = getActivity().getWindow().getAttributes();
                // A fresh LayoutParams is read at dismiss time, so any other attribute changes
                // made while the popup was open are kept.
                windowParams.alpha = 1f;
                getActivity().getWindow().setAttributes(windowParams);
            }
        });
    }

    /**
     * The tapped position indexes dataList directly, which relies on the adapter showing that same
     * list in the same order.
     */
    private void addOnClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The child's id is what the switch request sends; the name is only logged.
                int student_id = dataList.get(position).getId();
                String name = dataList.get(position).getName();
                LogUtils.d("点击到孩子的ID = " + student_id, "对应的名字为=" + name);
                setSwitchChild(student_id);
            }
        });
    }

    /**
     * 切换当前展示孩子的接口
     *
     * @param id 孩子的ID
     */
    private void setSwitchChild(int id) {
        // Sends the parent and the chosen student; the result comes back through switchChildView.
        HashMap<String, Object> map = new HashMap<>();
        map.put("parent_id", UserManager.getInstance().getUserId());
        map.put("student_id", id);
        presenter.getSwitchChildRequest(map);
    }


    //退出登录
    @Subscribe
    public void onEventMainThread(ExitLoginEB eb) {
        Log.e("--->>", "Go-into_退出登录EventBus");
        // Each of the three event handlers does the same refresh: it re-reads login state and
        // redraws the name, balance, avatar and switch-child visibility.
        isLogin();
    }

    //保存用户信息
    @Subscribe
    public void onEventMainThread(SaveUserInfoEB eb) {
        Log.e("--->>", "Go-into_保存用户信息EventBus");
        isLogin();
    }


    //修改头像
    @Subscribe
    public void onEventMainThread(UserUploadHeadEB eb) {
        Log.e("--->>", "Go-into_修改头像EventBus");
        isLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initView, so EventBus keeps no reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up profile or login changes made in other screens.
        isLogin();
    }

    @Override
    public void getAllChildView(AllChildBean bean) {
        // A null bean means the request itself failed, so only a generic retry message is shown.
        if (bean == null) {
            ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
            return;
        }
        int type = bean.getType();
        String msg = bean.getMessage();

        // Type 1 means success: the students_detail entries are appended to dataList and passed to
        // the adapter. Any other type shows the server's message.
        if (type == 1) {
            dataList.addAll(bean.getData().getStudents_detail());
            adapter.notifyDataSetChanged();
            adapter.setData(dataList);

        } else {
            ToastUtil.getInstance().showToast(msg);
        }


    }

    @Override
    public void switchChildView(SwitchCurrentChildBean bean, String status) {
        // String.valueOf turns a null status into "null", which falls to default instead of
        // throwing in the string switch.
        switch (String.valueOf(status)) {
            case "NET_SUCCESS":
                // On success the popup closes and SwitchCurrentChildEB tells other subscribers to
                // reload the current child's data.
                window.dismiss();
                ToastUtil.getInstance().showToast(bean.getMessage());
                //更新切换数据
                EventBus.getDefault().post(new SwitchCurrentChildEB());
                break;
            case "NET_ERROR":
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                break;
            case "NET_FAIL":
                ToastUtil.getInstance().showToast(bean.getMessage());
                break;
            default:
                break;

        }
    }

    /**
     * The loading and close-loading callbacks do nothing, so no progress indicator is shown during
     * these requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }
}
