/*
 * Presenter for two login paths that share one model and view: an authorization request whose
 * reply arrives as a raw Gson JsonObject, and a regular login whose reply is parsed into
 * LoginBean. The raw reply is re-parsed with org.json to read its integer code, where 0 means
 * success; the regular login succeeds only on code 200 and hands the original request map back to
 * the view together with the result. Both show loading before subscribing and report null with
 * NET_ERROR when the stream fails.
 */
package com.fenlelia.ikindergarten.presenter.login;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.login.LoginBean;
import com.fenlelia.ikindergarten.model.login.WormholeAppLoginModel;
import com.fenlelia.ikindergarten.utils.JSONUtils;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.login.impl.IWormholeAppLoginView;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作用：登录-P
 */
public class WormholeAppLoginPresenter extends BasePresenter<IWormholeAppLoginView> {

    private WormholeAppLoginModel model;
    private IWormholeAppLoginView view;

    public WormholeAppLoginPresenter(IWormholeAppLoginView view) {
        this.view = view;
        model = new WormholeAppLoginModel();
    }

    public void getWormholeAppLoginRequest(HashMap map) {
        view.showLoading();
        LogUtils.d("虫洞app登录授权-P-接参数map—<", map + ">");
        model.getWormholeAppLoginModel(map).subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(JsonObject result) {
                LogUtils.d("虫洞app登录授权-P-", "onNext--->result" + result.toString());
                try {
                    // The Gson object is turned into text and re-parsed as an org.json object so
                    // that JSONUtils can read its fields; the view still receives the original
                    // Gson object.
                    JSONObject result_Json = new JSONObject(result.toString());
                    int code = JSONUtils.getInt(result_Json, "code");
                    JSONUtils.getString(result_Json, "msg");
                    LogUtils.d("虫洞app登录授权-P-", "->result-type" + code);
                    // Code 0 is success here, unlike the 200 used by getLoginRequest; a reply with
                    // code 200 on this path is reported as NET_FAIL.
                    if (code == 0) {
                        view.getWormholeAppLoginView(result, "NET_SUCCESS");
                    } else {
                        view.getWormholeAppLoginView(result, "NET_FAIL");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                view.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("虫洞app登录授权-P-", "onError--e.getMessage()=" + e.getMessage());
                view.getWormholeAppLoginView(null, "NET_ERROR");
                view.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("虫洞app登录授权-P-", "onCompleted");
                view.closeLoading();
            }
        });

    }

    /**
     * map is final because the anonymous observer reads it later and passes it back to the view,
     * so the view can use the submitted fields alongside the reply.
     */
    public void getLoginRequest(final HashMap map) {
        LogUtils.d("登录-P-接参数map—<", map + ">");
        view.showLoading();
        model.getLoginModel(map).subscribe(new Observer<LoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LoginBean result) {
                LogUtils.d("登录-P-", "onNext--->result" + result.toString());
                int code = result.getCode();
                LogUtils.d("登录-P-result-", "-code->" + result.getCode() + "/-message->" + result.getMessage());
                // This onNext does not close loading; that is left to onComplete or onError,
                // whichever ends the stream.
                if (code == 200) {
                    view.getLoginView(result, map,"NET_SUCCESS");
                } else {
                    view.getLoginView(result, map,"NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("登录-P-", "onError--e.getMessage()=" + e.getMessage());
                // The map is passed even on error, so the view still has the request when there is
                // no result.
                view.getLoginView(null,map, "NET_ERROR");
                view.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("登录-P-", "onCompleted");
                view.closeLoading();
            }
        });

    }


}
