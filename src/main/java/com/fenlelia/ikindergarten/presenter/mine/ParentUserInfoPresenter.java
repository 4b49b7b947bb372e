/*
 * Serves the parent's personal-info screen with four independent requests to ParentUserInfoModel:
 * fetching the user's info, saving info, uploading a head image and loading area data. Each one
 * follows the same sequence: log the params, show loading on IParentUserInfoView, subscribe, then
 * report to the view. The view gets the bean with NET_SUCCESS when its type is 1 and with NET_FAIL
 * otherwise, or null with NET_ERROR when the stream fails. Each request has its own view callback,
 * while all four call the same showLoading and closeLoading.
 */
package com.fenlelia.ikindergarten.presenter.mine;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;
import com.fenlelia.ikindergarten.bean.mine.ParentUserInfoBean;
import com.fenlelia.ikindergarten.bean.mine.SaveUserInfoBean;
import com.fenlelia.ikindergarten.bean.mine.UploadHeadBean;
import com.fenlelia.ikindergarten.model.mine.ParentUserInfoModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.mine.impl.IParentUserInfoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 家长-个人信息page层
 */

public class ParentUserInfoPresenter extends BasePresenter<IParentUserInfoView> {
    /**
     * A single model shared by all four requests, created once in the constructor.
     */
    private ParentUserInfoModel userInfoModel;
    private IParentUserInfoView userInfoView;

    public ParentUserInfoPresenter(IParentUserInfoView userInfoView) {
        this.userInfoView = userInfoView;
        this.userInfoModel = new ParentUserInfoModel();
    }

    public void getParentUserInfoRequest(HashMap params) {
        LogUtils.d("登录-P-接参数map—<", params + ">");
        userInfoView.showLoading();
        userInfoModel.getParentUserInfoModel(params).subscribe(new Observer<ParentUserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ParentUserInfoBean result) {
                LogUtils.d("登录-P-", "onNext--->result" + result.toString());
                int type = result.getType();
                LogUtils.d("登录-P-result-", "-type->" + type +
                        "/-message->" + result.getMessage()
                );
                // Type 1 is the only success value. For example, type 0 still delivers the bean to
                // getParentUserInfoView, tagged NET_FAIL.
                if (type == 1) {
                    //成功
                    userInfoView.getParentUserInfoView(result, "NET_SUCCESS");
                } else {
                    //失败
                    userInfoView.getParentUserInfoView(result, "NET_FAIL");
                }
                // Closed here and again in onComplete, so closeLoading runs twice on a normal
                // response and must tolerate that.
                userInfoView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("登录-P-", "onError--e.getMessage()=" + e.getMessage());
                // Passing null lets the view use one callback for every outcome, but it must read
                // the status before touching the bean.
                userInfoView.getParentUserInfoView(null, "NET_ERROR");
                userInfoView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("登录-P-", "onCompleted");
                userInfoView.closeLoading();
            }
        });
    }

    /**
     * Follows the same sequence as the info fetch, but its result goes to getSaveUserInfoView, so
     * the view can tell a save reply from a fetch reply.
     */
    public void getSaveUserInfoRequest(HashMap params) {
        LogUtils.d("保存用户信息-P-接参数map—<", params + ">");
        userInfoView.showLoading();
        userInfoModel.getSaveUserInfoModel(params).subscribe(new Observer<SaveUserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SaveUserInfoBean result) {
                LogUtils.d("保存用户信息-P-", "onNext--->result" + result.toString());
                int type = result.getType();
                LogUtils.d("保存用户信息-P-result-", "-type->" + type +
                        "/-message->" + result.getMessage()
                );
                // The same rule applies: 1 means saved, and any other type is NET_FAIL.
                if (type == 1) {
                    //成功
                    userInfoView.getSaveUserInfoView(result, "NET_SUCCESS");
                } else {
                    //失败
                    userInfoView.getSaveUserInfoView(result, "NET_FAIL");
                }
                userInfoView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("保存用户信息-P-", "onError--e.getMessage()=" + e.getMessage());
                // A null bean again signals a failed stream.
                userInfoView.getSaveUserInfoView(null, "NET_ERROR");
                userInfoView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("保存用户信息-P-", "onCompleted");
                userInfoView.closeLoading();
            }
        });
    }

    /**
     * Whatever the model needs for the upload must already be in params, since this method adds
     * nothing before passing the map on.
     */
    public void getUploadHeadRequest(HashMap params) {
        LogUtils.d("上传头像-P-接参数map—<", params + ">");
        userInfoView.showLoading();
        userInfoModel.getUploadHeadModel(params).subscribe(new Observer<UploadHeadBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UploadHeadBean result) {
                LogUtils.d("上传头像-P-", "onNext--->result" + result.toString());
                int type = result.getType();
                LogUtils.d("上传头像-P-result-", "-type->" + type +
                        "/-message->" + result.getMessage()
                );
                // Success only on type 1. The UploadHeadBean is forwarded in both cases, so the
                // view gets the server's reply either way.
                if (type == 1) {
                    //成功
                    userInfoView.getUploadHeadView(result, "NET_SUCCESS");
                } else {
                    //失败
                    userInfoView.getUploadHeadView(result, "NET_FAIL");
                }
                userInfoView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("上传头像-P-", "onError--e.getMessage()=" + e.getMessage());
                // null with NET_ERROR, as in the other three requests.
                userInfoView.getUploadHeadView(null, "NET_ERROR");
                userInfoView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("上传头像-P-", "onCompleted");
                userInfoView.closeLoading();
            }
        });
    }

    /**
     * Loads area data into the same screen through getAreaInfoData. Unlike the other three
     * requests, it logs nothing in onNext, only on error and completion.
     */
    public void getAreaRequest(HashMap params) {
        LogUtils.d("省市区-P-接参数map—<", params + ">");
        userInfoView.showLoading();
        userInfoModel.getAreaModel(params).subscribe(new Observer<AreaInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AreaInfoBean result) {
                int type = result.getType();
                // Type 1 gives NET_SUCCESS and anything else gives NET_FAIL, with the AreaInfoBean
                // passed either way.
                if (type == 1) {
                    // 成功
                    userInfoView.getAreaInfoData(result, "NET_SUCCESS");
                } else {
                    // 失败
                    userInfoView.getAreaInfoData(result, "NET_FAIL");
                }
                userInfoView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("省市区-P-", "onError--e.getMessage()=" + e.getMessage());
                // On failure the view gets null and NET_ERROR, so getAreaInfoData must handle a
                // missing bean.
                userInfoView.getAreaInfoData(null, "NET_ERROR");
                userInfoView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("省市区-P-", "onCompleted");
                userInfoView.closeLoading();
            }
        });
    }
}
