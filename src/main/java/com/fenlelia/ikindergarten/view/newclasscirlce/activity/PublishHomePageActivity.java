/*
 * Full-screen publish menu that shows the member's posted-item count and received-likes count,
 * then hands off to a photo or video publishing screen. The counts first come from the launching
 * intent; initData then asks PublishHomePagePresenter for fresh numbers, and
 * reqClassCircleCountResult redraws both labels. The screen registers with the default EventBus in
 * initView, unregisters in onDestroy, and closes itself when a publish-success string arrives.
 * Each close path in this class calls the overridden finish, which plays a fade-out.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.newclasscircle.ClassCircleCountBean;
import com.fenlelia.ikindergarten.presenter.newclasscircle.PublishHomePagePresenter;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.newclasscirlce.impl.IPublishHomePageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

public class PublishHomePageActivity extends BaseActivity<IPublishHomePageView, PublishHomePagePresenter> implements IPublishHomePageView {

    @BindView(R.id.rl_container)RelativeLayout rl_container;
    @BindView(R.id.tv_hub)TextView tv_hub;
    @BindView(R.id.tv_hub_zan)TextView tv_hub_zan;
    @BindView(R.id.img_cancel_publish) ImageView img_cancel_publish;

    /**
     * These are the counts shown in the two labels: intent extras at start, replaced by the
     * presenter result when it is usable.
     */
    private int hub,hub_zan;

    @Override
    public PublishHomePagePresenter initPresenter() {
        return new PublishHomePagePresenter(this);
    }

    @Override
    protected void initView() {
        // This must pair with the unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice, and without unregistering the bus would keep a reference to the closed
        // activity.
        EventBus.getDefault().register(this);
        // Missing extras default to 0, so the labels show 0 until the presenter result arrives.
        hub = getIntent().getIntExtra("hub", 0);
        hub_zan = getIntent().getIntExtra("hub_zan",0);
        // The count goes in a coloured, enlarged span between plain-coloured text. For example,
        // hub = 5 renders the prefix, a highlighted "5" with trailing spaces, then the unit.
        String class_circle_count = "<font color=\"#333333\">累计发布动态&nbsp;&nbsp</font><font color=\"#ac0303\"><big>" + hub + "&nbsp;&nbsp</big></font><font color=\"#333333\">条</font>";
        String class_circle_count_zan = "<font color=\"#333333\">收获点赞&nbsp;&nbsp</font><font color=\"#ac0303\"><big>" + hub_zan + "&nbsp;&nbsp</big></font><font color=\"#333333\">个</font>";

        tv_hub.setText(Html.fromHtml(class_circle_count));
        tv_hub_zan.setText(Html.fromHtml(class_circle_count_zan));
    }

    @Override
    protected void initData() {
        // The member id is turned into a string by concatenation, and the answer returns through
        // reqClassCircleCountResult.
        presenter.reqClassCircleCount(UserManager.getInstance().getMember_id()+"");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_home_page;
    }

    /**
     * The cancel icon and the background container both dismiss the menu. Photo and video open
     * their publish screens with the codes 1 and 2, then finish this menu so it is not left
     * underneath.
     */
    @OnClick({R.id.img_cancel_publish,R.id.rl_container, R.id.tv_photo, R.id.tv_video, R.id.tv_health, R.id.tv_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_cancel_publish:
            case R.id.rl_container:
                finish();
                break;
            case R.id.tv_photo:
                PublishPhotoTypeActivity.startPublishPhotoTypeActivity(this,1);
                finish();
                break;
            case R.id.tv_video:
                PublishVideoTypeActivity.startPublishVideoTypeActivity(this,2);
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition must follow super.finish() directly. The 0 enter animation
        // leaves the screen underneath unanimated while this one fades out.
        super.finish();
        overridePendingTransition(0,R.anim.fade_out);
    }

    @Subscribe
    public void onEventMainThread(String event) {
        // Only the exact string "EB_PUBLISH_SUCCESS" closes the menu; any other String posted on
        // the bus is ignored.
        switch (event) {
            case "EB_PUBLISH_SUCCESS":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This drops the bus's reference to this activity, matching the register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reqClassCircleCountResult(ClassCircleCountBean reqClassCircleCountBean) {
        // If the result or its data is null, the labels keep the intent values.
        if (reqClassCircleCountBean != null && reqClassCircleCountBean.getData() != null){
            hub = reqClassCircleCountBean.getData().getHub();
            hub_zan = reqClassCircleCountBean.getData().getHub_zan();
            // This uses the same markup as initView, rebuilt with the fresh counts.
            String class_circle_count = "<font color=\"#333333\">累计发布动态&nbsp;&nbsp</font><font color=\"#ac0303\"><big>" + hub + "&nbsp;&nbsp</big></font><font color=\"#333333\">条</font>";
            String class_circle_count_zan = "<font color=\"#333333\">收获点赞&nbsp;&nbsp</font><font color=\"#ac0303\"><big>" + hub_zan + "&nbsp;&nbsp</big></font><font color=\"#333333\">个</font>";

            tv_hub.setText(Html.fromHtml(class_circle_count));
            tv_hub_zan.setText(Html.fromHtml(class_circle_count_zan));
        }
    }
}
