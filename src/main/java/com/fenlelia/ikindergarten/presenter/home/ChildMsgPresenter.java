/*
 * Runs three requests for one child's profile against the model from ChildMsgModel.getInstance():
 * loading the profile, saving it and uploading a new head image. Each method shows the view's
 * loading state and subscribes to the model's observable with an anonymous Observer. It then hands
 * the reply to one view callback together with a status string, and closes loading in onNext or
 * onError. The caller builds the whole parameter map, which is passed on untouched. The methods
 * share only the two fields set in the constructor and may be called in any order.
 */
package com.fenlelia.ikindergarten.presenter.home;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.home.SaveStudentInfoBean;
import com.fenlelia.ikindergarten.bean.home.StudentInfoBean;
import com.fenlelia.ikindergarten.bean.mine.UploadHeadBean;
import com.fenlelia.ikindergarten.model.home.ChildMsgModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.home.impl.IChildMsgView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Presenter for the child's profile: load, save and head upload. type 1 is NET_SUCCESS, any other
 * type NET_FAIL with the bean, and an error NET_ERROR with a null bean.
 */
public class ChildMsgPresenter extends BasePresenter<IChildMsgView> {

    /**
     * Set once in the constructor; all three requests go through it.
     */
    private ChildMsgModel model;
    /**
     * The view that all three methods report to. It must be set, since each request calls
     * showLoading on it before anything else.
     */
    private IChildMsgView view;

    public ChildMsgPresenter(IChildMsgView view) {
        this.view = view;
        this.model = ChildMsgModel.getInstance();
    }

    //幼儿信息
    public void getChildMsgRequest(HashMap map) {
        LogUtils.d("幼儿信息-P-接参数map——<", map + ">");
        view.showLoading();
        model.getChildMsgModel(map).subscribe(new Observer<StudentInfoBean>() {

            @Override
            public void onNext(StudentInfoBean result) {
                // A result with type 1 reaches getChildMsgView as NET_SUCCESS. A type of 0, or any
                // other value, still passes the bean on as NET_FAIL, so the view still gets the
                // server's reply.
                if (result.getType() == 1) {
                    view.getChildMsgView(result, "NET_SUCCESS");
                } else {
                    view.getChildMsgView(result, "NET_FAIL");
                }
                // Loading closes only after the view has the result. onComplete does not close it,
                // so onNext or onError must run for loading to end.
                view.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("幼儿信息-P-", "onError--e.getMessage()=" + e.getMessage());
                // No bean exists on a transport failure, so the view gets null and must check the
                // status before reading it.
                view.getChildMsgView(null, "NET_ERROR");
                view.closeLoading();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    //保存幼儿信息
    public void getSaveStudentInfoRequest(HashMap map) {
        LogUtils.d("保存幼儿信息-P-接参数map——<", map + ">");
        view.showLoading();
        model.getSaveStudentInfoModel(map).subscribe(new Observer<SaveStudentInfoBean>() {

            @Override
            public void onNext(SaveStudentInfoBean result) {
                if (result.getType() == 1) {
                    view.getSaveStudentInfoView(result, "NET_SUCCESS");
                } else {
                    view.getSaveStudentInfoView(result, "NET_FAIL");
                }
                view.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("保存幼儿信息-P-", "onError--e.getMessage()=" + e.getMessage());
                view.getSaveStudentInfoView(null, "NET_ERROR");
                view.closeLoading();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    //修改头像
    public void getUploadHeadRequest(HashMap map) {
        // Unlike the other two requests, the map is not logged here.
        view.showLoading();
        model.getUploadHeadModel(map).subscribe(new Observer<UploadHeadBean>() {

            @Override
            public void onNext(UploadHeadBean result) {
                if (result.getType() == 1) {
                    view.getUploadHeadView(result, "NET_SUCCESS");
                } else {
                    view.getUploadHeadView(result, "NET_FAIL");
                }
                view.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("修改头像-P-", "onError--e.getMessage()=" + e.getMessage());
                view.getUploadHeadView(null, "NET_ERROR");
                view.closeLoading();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

}
