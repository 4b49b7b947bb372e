/*
 * Runs a feedback screen where the user picks preset problem categories from a three-column grid
 * and may also type free text, then sends both to a presenter and reacts to the result it reports.
 * initData fills the adapter that initView creates, so initView must run first. On submit,
 * doSubmitFeedBack reads the selected items from the SelectFeedBackBean singleton and joins their
 * ids. It checks them together with the typed text, packs everything into a parameter map with the
 * user id and passes it to FeedBackInfoPresenter. The presenter answers through
 * getFeedBackInfoView with a status flag, which decides whether a message is shown and whether the
 * screen closes.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.mine.FeedBackItemBean;
import com.fenlelia.ikindergarten.bean.mine.FeedBackItemData;
import com.fenlelia.ikindergarten.bean.mine.PostFeedBackInfoBean;
import com.fenlelia.ikindergarten.bean.mine.SelectFeedBackBean;
import com.fenlelia.ikindergarten.presenter.mine.FeedBackInfoPresenter;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.mine.adapter.FeedbackItemAdapter;
import com.fenlelia.ikindergarten.view.mine.impl.IFeedBackInfoView;

import java.util.ArrayList;
import java.util.HashMap;

public class FeedbackActivity extends BaseActivity<IFeedBackInfoView, FeedBackInfoPresenter> implements IFeedBackInfoView {

    /**
     * These three views are assigned by FeedbackActivity_ViewBinding from the layout and set back
     * to null by its unbind.
     */
    RecyclerView rcFeedback;
    EditText etFeedInfo;
    Button btnSubmitFeed;
    private ArrayList<FeedBackItemData> dataList = new ArrayList<>();
    private FeedbackItemAdapter itemAdapter;
    private GridLayoutManager layoutManager;
    /**
     * This is the same instance that initPresenter returns; doSubmitFeedBack uses this field, so
     * it must be set before the user can submit.
     */
    private FeedBackInfoPresenter feedBackInfoPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public FeedBackInfoPresenter initPresenter() {

        // The assignment inside the return keeps a reference for doSubmitFeedBack while still
        // handing the presenter to the caller.
        return feedBackInfoPresenter = new FeedBackInfoPresenter(this);
    }

    @Override
    protected void initView() {
        setTitleText("意见反馈");
        setTitleBack();
        itemAdapter = new FeedbackItemAdapter(activity);
        // With a span count of 3, the five preset items lay out as one row of three and one row of
        // two.
        layoutManager = new GridLayoutManager(activity, 3);
        rcFeedback.setLayoutManager(layoutManager);
        rcFeedback.setAdapter(itemAdapter);


    }


    @Override
    protected void initData() {
        // Each numeric id here is what goes into the "type" parameter when that item is selected.
        dataList.add(new FeedBackItemData(1, "账号异常"));
        dataList.add(new FeedBackItemData(2, "无法发布班级圈"));
        dataList.add(new FeedBackItemData(3, "发现内容不可查"));
        dataList.add(new FeedBackItemData(4, "非常卡顿"));
        dataList.add(new FeedBackItemData(5, "信息无法修改"));
        itemAdapter.setData(dataList);
    }


    /**
     * This is reached through the debounced listener set in FeedbackActivity_ViewBinding; any id
     * other than the submit button is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_feed:
                doSubmitFeedBack();
                break;
        }
    }

    /**
     * 提交用户反馈信息
     */
    private void doSubmitFeedBack() {
        ArrayList<FeedBackItemBean> itemBeansArray = SelectFeedBackBean.getInstant().getArrayList();
        String feedback_id = "";
        // The ids are joined with "_" but none follows the last one: selections 1, 3 and 5 give
        // "1_3_5", a single 2 gives "2", and an empty selection leaves "".
        for (int i = 0; i < itemBeansArray.size(); i++) {

            if (i == itemBeansArray.size() - 1) {

                feedback_id += itemBeansArray.get(i).getId();
                Log.e("---选中的反馈id", feedback_id + "");
            } else {
                feedback_id += itemBeansArray.get(i).getId() + "_";
                Log.e("---循环出选中的反馈ids", feedback_id + "");
            }
        }


        String user_qq_info = etFeedInfo.getText().toString();
        // Text alone, categories alone, or both are accepted; nothing at all is rejected. Text
        // that is present but shorter than 10 characters is rejected even when categories are
        // selected.
        if (TextUtils.isEmpty(user_qq_info) && TextUtils.isEmpty(feedback_id)) {
            ToastUtil.getInstance().showToast("请输入内容");
            return;
        } else if ((!TextUtils.isEmpty(user_qq_info)) && user_qq_info.length() < 10) {
            ToastUtil.getInstance().showToast("请输入10-1000字内容");
            return;
        }

        // "type" and "content" are added only when non-empty, so the request omits them instead of
        // sending empty values; "parent_id" is always sent.
        HashMap stringMap = new HashMap<>();

        if (!TextUtils.isEmpty(feedback_id)) {
            stringMap.put("type", feedback_id);
            LogUtils.d("map.put(feedback_id)", feedback_id);
        }
        if (!TextUtils.isEmpty(user_qq_info)) {
            stringMap.put("content", user_qq_info);
            LogUtils.d("map.put(content)", user_qq_info);
        }
        stringMap.put("parent_id", UserManager.getInstance().getUserId());
        LogUtils.d("【意见反馈页面】—参数map—>传P-<", "parent_id=" + UserManager.getInstance().getUserId() + "/type=" + feedback_id + "/content=" + user_qq_info);


        // The outcome comes back through getFeedBackInfoView rather than as a return value.
        feedBackInfoPresenter.getFeedBackRequest(stringMap);

    }


    /**
     * 意见反馈上传结果回显
     */
    @Override
    public void getFeedBackInfoView(PostFeedBackInfoBean infoBean, String flag) {
        // On success the server message is shown and the screen closes. On failure the message is
        // shown but the screen stays open, so the user can edit and resubmit. On error infoBean is
        // not read and a fixed message is shown; any other flag does nothing.
        switch (flag) {
            case "NET_SUCCESS"://成功
                ToastUtil.getInstance().showToast(infoBean.getMessage());
                finish();
                break;
            case "NET_FAIL"://失败
                ToastUtil.getInstance().showToast(infoBean.getMessage());
                break;
            case "NET_ERROR"://错误
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                break;
        }
    }



    /**
     * Both loading hooks are empty, so no progress indicator appears while the request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }


}
