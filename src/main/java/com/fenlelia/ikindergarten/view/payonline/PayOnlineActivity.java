/*
 * Shows a payment QR code for one account and lets the user save the payment image and share it.
 * `initView` reads the account type and id from the launch intent. `initData` then sends them to
 * the presenter. When the presenter returns the pay-online data, the code image is loaded, the
 * contact phone is shown, and the poster download starts at once. A successful download enables
 * long-press sharing on the send button. The save button and the success path share the same
 * poster-then-code-URL preference, and both store `poster` and `pay_code_url` for reuse.
 */
package com.fenlelia.ikindergarten.view.payonline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.base.BaseActivity;
import com.fenlelia.ikindergarten.bean.home.PayOnlineBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.presenter.home.PayOnlinePresenter;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.home.impl.IPayOnlineView;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

public class PayOnlineActivity extends BaseActivity<IPayOnlineView, PayOnlinePresenter>implements IPayOnlineView {

    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.img_code)
    ImageView img_code;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.img_send)
    ImageView img_send;
    @BindView(R.id.img_save)
    ImageView img_save;


    /**
     * Read from the intent in `initView`; both default to 1 when the extra is absent.
     */
    private int account_type;
    private int account_id;

    /**
     * Both stay null until a type-1 result arrives, so tapping save before then falls through to
     * the failure toast.
     */
    private String pay_code_url;
    private String poster;


    /**
     * Launch helper: the two ints become the extras that `initView` reads back.
     */
    public static void startPayOnlineActivity(Context context, int account_type, int account_id) {
        Intent intent = new Intent(context, PayOnlineActivity.class);
        intent.putExtra("account_type", account_type);
        intent.putExtra("account_id", account_id);
        context.startActivity(intent);
    }

    @Override
    public PayOnlinePresenter initPresenter() {
        return new PayOnlinePresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_online;
    }

    @Override
    protected void initView() {

        title_text.setText("校园收费");

        // Must run before `initData`, which puts these values into the request map.
        account_type=getIntent().getIntExtra("account_type",1);
        account_id=getIntent().getIntExtra("account_id",1);

    }

    @Override
    protected void initData() {

        Map<String, Object> map = new HashMap<>();
        map.put("account_type",account_type );
        map.put("account_id",account_id );
        presenter.getPayOnlineUrl(map);

    }

    @Override
    public void getPayOnlineUrlSuccess(PayOnlineBean payOnlineBean) {
        if(payOnlineBean!=null){
            // Results of any other type, and a null bean, are ignored with no message to the user.
            if(payOnlineBean.getType() == 1){

                // Glide is given the application instance instead of this activity, so its request
                // is not bound to the activity's lifecycle.
                Glide.with(Global.getInstance()).load(payOnlineBean.getData().getPay_code_url()).into(img_code);
                poster=payOnlineBean.getData().getPoster();
                pay_code_url=payOnlineBean.getData().getPay_code_url();
                if(!TextUtils.isEmpty(payOnlineBean.getData().getPhone())){
                    tv_tel.setText("如有疑问请咨询收费老师，电话："+payOnlineBean.getData().getPhone());
                }else {
                    tv_tel.setText("");
                }

                // Prefer the poster image; fall back to the plain pay code image
                if(!TextUtils.isEmpty(poster)){
                    // The result arrives in `downLoadPosterSuccess`, so simply opening the screen
                    // already starts a download and shows its toast.
                    presenter.downLoadPoster(poster,"poster");
                }else if(!TextUtils.isEmpty(pay_code_url)){
                    presenter.downLoadPoster(pay_code_url,"poster");
                }else {
                    // Reached when the response carries neither a poster nor a code URL.
                    ToastUtil.getInstance().showToast("图片保存失败");
                }

            }

        }

    }

    @Override
    public void downLoadPosterSuccess(final Bitmap resource) {
        // A null bitmap is treated as a failed download, and no share listener is attached.
        if(resource !=null){
            ToastUtil.getInstance().showToast("图片保存成功");

            // Long-press sharing exists only after a successful download; each later success
            // replaces the listener with one that holds the newer bitmap.
            img_send.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Shares the downloaded bitmap with fixed text to the WeChat platform; the
                    // empty callback methods mean the share outcome is not reported.
                    new ShareAction(PayOnlineActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withText("爱幼儿园家长端")
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }

                            })
                            .withMedia(new UMImage(PayOnlineActivity.this, resource))
                            .share();
                    // Returning true consumes the long press, so no regular click fires after it.
                    return true;
                }
            });

        }else {
            ToastUtil.getInstance().showToast("图片保存失败");
        }

    }


    /**
     * The back button and the save button share this one handler, and it branches on the view id.
     */
    @OnClick({R.id.img_save,R.id.title_click_back})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.title_click_back:
                finish();
                break;
            case R.id.img_save:
                // Same order as in `getPayOnlineUrlSuccess`: the poster first, then the plain code
                // URL, else a failure toast.
                if(!TextUtils.isEmpty(poster)){
                    presenter.downLoadPoster(poster,"poster");
                }else if(!TextUtils.isEmpty(pay_code_url)){
                    presenter.downLoadPoster(pay_code_url,"poster");
                }else {
                    ToastUtil.getInstance().showToast("图片保存失败");
                }

                break;
        }
    }

}
