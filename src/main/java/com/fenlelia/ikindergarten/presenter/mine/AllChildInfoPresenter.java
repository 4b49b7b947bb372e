/*
 * Drives the two requests of the all-children screen: loading the list of all children and
 * switching the current child. Each method logs the params, shows the view's loading state, passes
 * the HashMap unchanged to AllChildInfoModel and subscribes an Observer whose callbacks report
 * back to the same IAllChildView. The list request forwards only a non-null bean and leaves
 * closing the loading state to onComplete or onError. The switch request closes it as soon as its
 * result arrives. When a stream fails, both requests show the same toast rather than giving
 * anything to the view.
 */
package com.fenlelia.ikindergarten.presenter.mine;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.mine.AllChildBean;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildBean;
import com.fenlelia.ikindergarten.model.mine.AllChildInfoModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.mine.impl.IAllChildView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 全部幼儿 Presenter
 */

public class AllChildInfoPresenter extends BasePresenter<IAllChildView> {
    /**
     * Created in the constructor, one per presenter, so both requests go through the same model
     * instance.
     */
    private AllChildInfoModel model;
    private IAllChildView view;

    public AllChildInfoPresenter(IAllChildView view) {
        this.view = view;
        this.model = new AllChildInfoModel();
    }

    public void getAllChildInfoRequest(HashMap params) {
        LogUtils.d("全部幼儿-P-接参数map—<", params + ">");
        view.showLoading();
        model.getAllChildModel(params).subscribe(new Observer<AllChildBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AllChildBean result) {
                if (result != null) {
                    // The list is passed on without a status string, so the view cannot tell
                    // success from failure here.
                    view.getAllChildView(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("全部幼儿-P-", "onError--e.getMessage()=" + e.getMessage());
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                // No view callback runs on failure, so the screen learns of the error only through
                // the toast and the closed loading state.
                view.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("全部幼儿-P-", "onCompleted");
                view.closeLoading();
            }
        });
    }

    public void getSwitchChildRequest(HashMap params) {
        LogUtils.d("切换幼儿-P-接参数map—<", params + ">");
        view.showLoading();
        model.getSwitchChildModel(params).subscribe(new Observer<SwitchCurrentChildBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SwitchCurrentChildBean result) {
                LogUtils.d("切换幼儿-P-", "onNext--->result" + result.toString());
                int type = result.getType();
                LogUtils.d("切换幼儿-P-result-", "-type->" + type +
                        "/-message->" + result.getMessage()
                );
                // A type of 1 means success. Any other value, such as 0, still reaches the view
                // with the bean, tagged NET_FAIL, so the view must tell the two cases apart by
                // that string.
                if (type == 1) {
                    // 成功
                    view.switchChildView(result, "NET_SUCCESS");
                } else {
                    // 失败
                    view.switchChildView(result, "NET_FAIL");
                }
                // Closing here and again in onComplete means closeLoading can run twice for one
                // switch request, so the view must accept repeated calls.
                view.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("全部幼儿-P-", "onError--e.getMessage()=" + e.getMessage());
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
                view.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("全部幼儿-P-", "onCompleted");
                view.closeLoading();
            }
        });
    }
}
