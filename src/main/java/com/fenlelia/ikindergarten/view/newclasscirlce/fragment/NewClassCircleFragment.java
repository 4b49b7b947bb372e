/*
 * Shows a paged class-circle feed in a RecyclerView inside a pull-to-refresh layout, asking the
 * presenter for pages and getting them back through the INewClassCircleView callbacks. A pull
 * refresh resets pageIdx to 1 and clears dataList. Load-more moves to the next page only when the
 * items loaded so far fill every page requested. Comment, praise and delete taps send the row's
 * position to the presenter, and the matching result callback patches that row in the adapter's
 * list. A comment bar swaps places with the publish button and the soft keyboard, and EventBus
 * messages and class changes reload the feed; the companion binding class fills the view fields.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseFragment;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildEB;
import com.fenlelia.ikindergarten.bean.newclasscircle.ClassBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.ClassCircleItemBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.ClassListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.CommentBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.DataZanBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.DeleteResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.NewClassCircleListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PraiseResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SetClassResultBean;
import com.fenlelia.ikindergarten.presenter.newclasscircle.NewClassCirlcePresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.classcircle.utils.CommonUtils;
import com.fenlelia.ikindergarten.view.classcircle.widgets.CustomLinearLayout;
import com.fenlelia.ikindergarten.view.newclasscirlce.activity.PublishHomePageActivity;
import com.fenlelia.ikindergarten.view.newclasscirlce.adapter.ClassListAdapter;
import com.fenlelia.ikindergarten.view.newclasscirlce.adapter.NewClassCircleAdapter;
import com.fenlelia.ikindergarten.view.newclasscirlce.impl.INewClassCircleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

public class NewClassCircleFragment extends BaseFragment<INewClassCircleView, NewClassCirlcePresenter> implements INewClassCircleView {
    /**
     * Filled lazily by getInstance, so every call after the first returns this one fragment;
     * newInstance always builds a fresh one.
     */
    private static NewClassCircleFragment classCircleFragment;
    /**
     * Package-private so the binding class can assign these views; unbind sets them back to null.
     */
    CustomLinearLayout customLinearLayout;
    RelativeLayout bodyLayout;
    LinearLayout edittextbody;
    EditText editText;
    ImageView sendIv;
    TextView tv_class_name;
    TextView tv_switch_class;
    LinearLayout top_view;
    RefreshLayout refreshLayout;
    ImageView img_publish_toast;
    ImageView img_publish;
    View layout_circle_empty;
    ImageView img_share_now;
    RecyclerView rc_classcircle;
    private NewClassCircleAdapter classCircleAdapter;
    /**
     * Request type sent to the presenter and passed back to reqClassCircleListResult, where 1
     * replaces the adapter data and 2 appends to it.
     */
    private static final int TYPE_PULLREFRESH = 1;
    private static final int TYPE_UPLOADREFRESH = 2;
    /**
     * Main-looper handler for the delayed fade-out of the publish hint; onDestroy drops its
     * pending callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int pageIdx = 1; //起始页
    private int pageSize = 10; //每页条数
    /**
     * Every item loaded since the last pull refresh, held apart from the adapter's own list; its
     * size drives the load-more check.
     */
    private List<ClassCircleItemBean> dataList = new ArrayList<>();  //数据
    /**
     * Counters from the latest list response, passed as extras to PublishHomePageActivity.
     */
    private int hub, hub_zan;
    /**
     * Classes from reqClassListResult; its size decides whether the switch-class text is shown.
     */
    private List<ClassBean> classBeanList = new ArrayList<>();

    public static NewClassCircleFragment newInstance() {
        Bundle args = new Bundle();
        NewClassCircleFragment fragment = new NewClassCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NewClassCircleFragment getInstance() {
        if (classCircleFragment == null) {
            classCircleFragment = newInstance();
        }
        return classCircleFragment;
    }

    @Override
    public NewClassCirlcePresenter initPresenter() {
        return new NewClassCirlcePresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_class_circle;
    }

    @Override
    protected void initView() {
        // Registers the @Subscribe handlers below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        //检查手机权限
        initPermission();
        //刷新发布提示
        refreshPublishToast();
        rc_classcircle.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        classCircleAdapter = new NewClassCircleAdapter(getActivity());
        classCircleAdapter.setOnClassCircleItemClickListener(new NewClassCircleAdapter.OnClassCircleItemClickListener() {
            @Override
            public void onCommentClick(int account_id, int student_id, int data_id, int position) {
                // updateEditTextBodyVisible returns true for VISIBLE, so each comment tap replaces
                // the send listener and ties it to this item's ids and position.
                if (updateEditTextBodyVisible(View.VISIBLE)) {
                    sendIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String commentText = editText.getText().toString().trim();
                            if (TextUtils.isEmpty(commentText)) {
                                Toast.makeText(getActivity(), "评论内容不能为空...", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The position lets reqClassCircleCommentResult add the returned
                            // comment to the same adapter row.
                            presenter.reqClassCircleComment(account_id + "", student_id, data_id, commentText, position);
                            editText.setText("");
                            // Hiding the bar also closes the keyboard and shows the publish button
                            // again.
                            updateEditTextBodyVisible(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onPraiseClick(int account_id, int student_id, int data_id, int position) {
                // The position lets reqClassCircleZanResult update this row's praise state.
                presenter.reqClassCircleZan(account_id + "", student_id, data_id, position);
            }

            @Override
            public void onDeleteClick(int account_id, int data_id, int position) {
                // The position is used by reqClassCircleDeleteResult to remove this row.
                presenter.reqClassCircleDelete(account_id + "", data_id, position);
            }
        });

        rc_classcircle.setAdapter(classCircleAdapter);

        refreshLayout.setEnablePureScrollMode(false); //是否启用纯滚动模式
        //设置 Header 为 Material风格
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setColorSchemeColors(getResources().getColor(R.color.red_login_c62320)
                , getResources().getColor(R.color.dodgerblue)
                , getResources().getColor(R.color.orange))
                , -1, DensityUtil.dp2px(60));

        //设置刷新样式
        refreshLayout.setEnableHeaderTranslationContent(true);
        refreshLayout.setEnableNestedScroll(true); //嵌套滚动接口
        refreshLayout.autoRefresh();//自动刷新
        //监听刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reset and clear run before the request, so the first page lands in an empty
                // dataList.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //清除数据重新加载
                        pageIdx = 1;
                        dataList.clear();
                        LogUtils.e("下拉刷新--", "dataList-");
                        // Turns load-more back on after an earlier finishLoadMoreWithNoMoreData.
                        refreshLayout.setNoMoreData(false);
                        presenter.reqClassCircleList(UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id() + "", pageIdx, pageSize, TYPE_PULLREFRESH);
                    }
                }, 500);
            }
        });
        //监听加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This compares the total number of loaded items with the count that full
                        // pages up to pageIdx would hold. For example, 7 items after page 1 ends
                        // paging, while 10 items lets page 2 be requested with pageIdx = 2.
                        if (dataList.size() < pageIdx * pageSize) {
                            LogUtils.e("加载更多--dataList.size()=", dataList.size() + "//" + "pageSize=" + pageSize);
                            // Marks the footer as having no more data; it stays that way until the
                            // next pull refresh calls setNoMoreData(false).
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // pageIdx is raised before the request, so pageIdx * pageSize in the
                            // check above counts this page too.
                            pageIdx++;
                            LogUtils.e("加载更多--dataList.size()=", dataList.size() + "//" + "pageSize=" + pageSize);
                            presenter.reqClassCircleList(UserManager.getInstance().getMember_id() + "", UserManager.getInstance().getStudent_id() + "", pageIdx, pageSize, TYPE_UPLOADREFRESH);
                        }
                    }
                }, 500);
            }
        });
        // While the comment bar is open, touching the list closes it and consumes the touch, so
        // the touch neither scrolls the list nor reaches an item.
        rc_classcircle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (edittextbody.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Asks for phone-call and storage permissions with request code 100, but only when at least
     * one of them is not granted.
     */
    private void initPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            EasyPermissions.requestPermissions(this, "因为功能需要，需要使用相关权限，请允许", 100, perms);
        }
    }

    /**
     * The binding class wires this to img_publish and img_share_now; both open the publish screen
     * with the hub counters from the latest list result.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_publish://发布
            case R.id.img_share_now:
                Intent intent = new Intent(getActivity(), PublishHomePageActivity.class);
                intent.putExtra("hub", hub);
                intent.putExtra("hub_zan", hub_zan);
                startActivity(intent);
                // Applies the fade-in and translate-out transition to the activity just started.
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.translate_out);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.e("hiden====", hidden + "----" + isAdded());
        // Replays the publish hint each time the fragment is shown again while still attached.
        if (!hidden && isAdded()) {
            refreshPublishToast();
        }
    }

    /**
     * 刷新发布提示
     */
    public void refreshPublishToast() {
        // Fades the hint in at once, making it visible when the animation starts; 3000 ms later it
        // fades out and is set to GONE when the fade ends. Calling this again before then queues a
        // second fade-out.
        final Animation animationIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_alpha_in_anim);
        animationIn.setRepeatCount(0);

        animationIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                img_publish_toast.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        img_publish_toast.startAnimation(animationIn);
        // Posted on the fragment's handler so onDestroy can cancel it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_alpha_out_anim);
                animationOut.setRepeatCount(0);
                animationOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        img_publish_toast.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                img_publish_toast.startAnimation(animationOut);
            }
        }, 3000);
    }

    /**
     * Drops a 500-pixel-high class list below customLinearLayout; tapping a child view in a row
     * flags only that class as major, redraws, sends the choice to the presenter and closes the
     * popup.
     */
    private void showPopListView(final List<ClassBean> classBeanList) {
        FragmentActivity activity = getActivity();
        // Stops when the fragment has no activity, since inflating the popup needs a context.
        if (activity == null) //activity已经被释放了,直接忽略掉.
            return;
        View popView = LayoutInflater.from(activity).inflate(R.layout.new_pop_class_list, null);

        final CustomPopWindow mListPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(popView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, 500)//显示大小
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .setAnimationStyle(R.style.picker_view_slide_anim)  //设置动画
                .create()
                .showAsDropDown(customLinearLayout, 0, 0);


        RecyclerView rc_class_list = popView.findViewById(R.id.rc_class_list);
        rc_class_list.setLayoutManager(new LinearLayoutManager(getActivity()));

        final ClassListAdapter classListadapter = new ClassListAdapter(R.layout.new_item_class_list, classBeanList);
        classListadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All flags are cleared first so exactly one class ends up flagged: tapping row 2
                // of three leaves the flags 0, 0, 1.
                for (ClassBean classBean : classBeanList) {
                    classBean.setIs_major(0);
                }
                classBeanList.get(position).setIs_major(1);
                classListadapter.notifyDataSetChanged();
                // When the presenter reports success, reqSetClassResult auto-refreshes the feed
                // for the new class.
                presenter.reqSetClass(UserManager.getInstance().getMember_id() + "", classBeanList.get(position).getId() + "");
                mListPopWindow.dissmiss();
            }
        });
        rc_class_list.setAdapter(classListadapter);
        classListadapter.notifyDataSetChanged();
    }

    @Override
    public void reqClassCircleListResult(NewClassCircleListBean newClassCircleListBean, int type, String msg) {
        // Adds the page to dataList for both types, and a pull refresh has already cleared the
        // list, so its size is the total loaded: 10 after page 1, then 17 after a 7-item page 2.
        // The load-more check compares that total with pageIdx * pageSize.
        dataList.addAll(newClassCircleListBean.getData().getList());
        hub = newClassCircleListBean.getData().getUser_count().getHub();
        hub_zan = newClassCircleListBean.getData().getUser_count().getHub_zan();

        // The empty view shows only when nothing has loaded since the last refresh.
        if (dataList.size() <= 0) {
            layout_circle_empty.setVisibility(View.VISIBLE);
        } else {
            layout_circle_empty.setVisibility(View.GONE);
        }
        tv_class_name.setText(newClassCircleListBean.getData().getClass_name());
        // A pull refresh replaces the adapter data with this page, and load-more appends to the
        // adapter's list, so row order follows the order of the pages.
        if (type == TYPE_PULLREFRESH) {
            refreshLayout.finishRefresh(true);
            classCircleAdapter.setDatas(newClassCircleListBean.getData().getList());
        } else if (type == TYPE_UPLOADREFRESH) {
            refreshLayout.finishLoadMore(true);
            classCircleAdapter.getDatas().addAll(newClassCircleListBean.getData().getList());
        }
        // A full redraw covers both the replace and the append case.
        classCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void reqClassCircleZanResult(PraiseResultBean praiseResultBean, int position) {
        // Works on the item at the position taken when praise was tapped.
        List<ClassCircleItemBean> classCircleItemBeans = classCircleAdapter.getDatas();
        classCircleItemBeans.get(position).setIs_zan(praiseResultBean.getData().getIs_zan());
        List<DataZanBean> zans = classCircleItemBeans.get(position).getData_zan();
        // Any is_zan other than 1 means the praise was taken back: the first entry whose account
        // id matches the current member is removed, and the list is unchanged if none match.
        if (praiseResultBean.getData().getIs_zan() != 1) { //取消点赞
            for (int i = 0; i < zans.size(); i++) {
                if (UserManager.getInstance().getMember_id() == zans.get(i).getAccount_id()) {
                    zans.remove(i);
                    break;
                }
            }
            classCircleItemBeans.get(position).setData_zan(zans);
        } else {
            // On praise, the item's list is replaced with the server's full zan_arr rather than
            // having one entry added.
            zans.clear();
            zans.addAll(praiseResultBean.getData().getZan_arr());
            classCircleItemBeans.get(position).setData_zan(zans);
        }
        classCircleAdapter.notifyItemChanged(position);
    }

    @Override
    public void reqClassCircleCommentResult(CommentBean commentBean, int position) {
        // Builds a local comment from the server's comment_object and adds it to the end of the
        // item's comments.
        List<ClassCircleItemBean> classCircleItemBeans = classCircleAdapter.getDatas();
        List<ClassCircleItemBean.DataCommentBean> comments = classCircleItemBeans.get(position).getData_comment();
        ClassCircleItemBean.DataCommentBean comment = new ClassCircleItemBean.DataCommentBean();
        comment.setId(commentBean.getData().getComment_object().getId());
        // account_id comes back as a string and is parsed here; a non-numeric value throws
        // NumberFormatException.
        comment.setAccount_id(Integer.parseInt(commentBean.getData().getComment_object().getAccount_id()));
        comment.setAccount_name(commentBean.getData().getComment_object().getAccount_name());
        comment.setAccount_type(commentBean.getData().getComment_object().getAccount_type());
        comment.setReply_pname(commentBean.getData().getComment_object().getReply_pname());
        comment.setContent(commentBean.getData().getComment_object().getContent());
        comments.add(comment);
        classCircleItemBeans.get(position).setData_comment(comments);
        classCircleAdapter.notifyItemChanged(position);
    }

    @Override
    public void reqClassCircleDeleteResult(DeleteResultBean deleteResultBean, int position) {
        // Removes the row at the position taken when delete was tapped; the full redraw rebinds
        // the later rows at their new positions.
        classCircleAdapter.getDatas().remove(position);
        classCircleAdapter.notifyDataSetChanged();
    }

    @Override
    public void reqClassListResult(ClassListBean classListBean) {
        // Replaces the class list with the response, leaving it empty when data or list is null;
        // switching is offered only when there are two or more classes.
        classBeanList.clear();
        if (classListBean.getData() != null && classListBean.getData().getList() != null) {
            classBeanList.addAll(classListBean.getData().getList());
        }
        //如果多于1个班级才能切换班级
        if (classBeanList != null && classBeanList.size() > 1) {
            tv_switch_class.setVisibility(View.VISIBLE);
        } else {
            tv_switch_class.setVisibility(View.GONE);
        }
    }

    @Override
    public void reqSetClassResult(SetClassResultBean setClassResultBean) {
        refreshLayout.autoRefresh();//自动刷新
    }


    /**
     * Shows or hides the comment bar. VISIBLE focuses the field, opens the keyboard and hides the
     * publish button; GONE closes the keyboard and shows the button. Only VISIBLE returns true,
     * and INVISIBLE changes the bar alone.
     */
    public boolean updateEditTextBodyVisible(int visibility) {
        edittextbody.setVisibility(visibility);

        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(editText.getContext(), editText);
            img_publish.setVisibility(View.GONE);
            return true;
        } else if (View.GONE == visibility) {
            //隐藏键盘
            CommonUtils.hideSoftInput(editText.getContext(), editText);
            img_publish.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Only the "EB_PUBLISH_SUCCESS" string reloads the feed, and other strings are ignored; with
     * EventBus's default thread mode this runs on the posting thread.
     */
    @Subscribe
    public void onEventMainThread(String message) {
        switch (message) {
            case "EB_PUBLISH_SUCCESS":
                refreshLayout.autoRefresh();//自动刷新
                break;
        }
    }

    /**
     * Reloads the feed for the newly selected child.
     */
    @Subscribe
    public void onEventMainThread(SwitchCurrentChildEB switchCurrentChildEB) {
        refreshLayout.autoRefresh();//自动刷新
    }

    @Override
    public void onDestroy() {
        // Unregisters and clears pending hint callbacks so no event or delayed fade runs on a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void lazyLoad() {

    }
}
