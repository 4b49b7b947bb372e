/*
 * Sends the scan-login parameters the view collected through an AppScanLoginModel made in the
 * constructor, and reports the outcome to the view. Loading is shown before the request and closed
 * in onNext, onError and onComplete.
 */
package com.fenlelia.ikindergarten.presenter.login;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.login.AppScanCodeLoginBean;
import com.fenlelia.ikindergarten.model.login.AppScanLoginModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.login.impl.IAppScanLoginView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 作用：扫码登录电子课件-P
 */
public class AppScanLoginPresenter extends BasePresenter<IAppScanLoginView> {

    private AppScanLoginModel appScanLoginModel;
    private IAppScanLoginView iAppScanLoginView;

    public AppScanLoginPresenter(IAppScanLoginView iAppScanLoginView) {
        this.iAppScanLoginView = iAppScanLoginView;
        appScanLoginModel = new AppScanLoginModel();
    }

    /**
     * Confirms the scanned courseware login with the parameters of its code and the parent's phone.
     * Success is code == 200.
     */
    public void getScanLoginRequest(HashMap map) {
        iAppScanLoginView.showLoading();
        appScanLoginModel.getAppScanLoginModel(map).subscribe(new Observer<AppScanCodeLoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AppScanCodeLoginBean result) {
                LogUtils.d("扫码登录-P-", "->result-code" + result.getCode() + "/-message->" + result.getMessage());
                // Any other code still reaches the view with its bean, as NET_FAIL.
                if (result.getCode() == 200) {
                    iAppScanLoginView.getAppScanLoginView(result, "NET_SUCCESS");
                } else {
                    iAppScanLoginView.getAppScanLoginView(result, "NET_FAIL");
                }
                // closeLoading runs here and again in onComplete, so on a normal reply it is
                // called twice; the view's closeLoading has to cope with that.
                iAppScanLoginView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("扫码登录-P-", "onError--e.getMessage()=" + e.getMessage());
                // onComplete does not follow onError, so on a failed request loading is closed
                // here once, after the view has the null bean.
                iAppScanLoginView.getAppScanLoginView(null, "NET_ERROR");
                iAppScanLoginView.closeLoading();
            }

            @Override
            public void onComplete() {
                iAppScanLoginView.closeLoading();
            }
        });
    }
}
