/*
 * Loads three notice lists for ISystemMsgDetailsView: system message details, class notices and
 * school notices. Each method shows loading, subscribes to the matching SystemMsgDetailsModel
 * observable and reports back through its own view callback with a status string. A bean whose
 * type is 1 is sent with NET_SUCCESS, any other type with the bean and NET_FAIL, and a stream
 * error with null and NET_ERROR. The methods share only the model and view set in the constructor,
 * so calls to different methods can overlap, and each one closes loading on its own.
 */
package com.fenlelia.ikindergarten.presenter.home;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.home.ClassNoticeBean;
import com.fenlelia.ikindergarten.bean.home.SchoolNoticeBean;
import com.fenlelia.ikindergarten.bean.home.SystemMsgDetailsBean;
import com.fenlelia.ikindergarten.model.home.SystemMsgDetailsModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.home.impl.ISystemMsgDetailsView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SystemMsgDetialsPresenter extends BasePresenter<ISystemMsgDetailsView> {
    private SystemMsgDetailsModel mSystemMsgDetailsModel;
    private ISystemMsgDetailsView mISystemMsgDetailsView;

    public SystemMsgDetialsPresenter(ISystemMsgDetailsView iSystemMsgDetailsView) {
        this.mISystemMsgDetailsView = iSystemMsgDetailsView;
        mSystemMsgDetailsModel = new SystemMsgDetailsModel();
    }

    //消息通知列表
    public void getSystemMsgDetailsData(HashMap params) {
        // closeLoading follows in onNext, onError and onComplete, so a successful request closes
        // it twice.
        mISystemMsgDetailsView.showLoading();
        mSystemMsgDetailsModel.getSystemMsgDetailsListModel(params).subscribe(new Observer<SystemMsgDetailsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SystemMsgDetailsBean result) {
                LogUtils.d("消息通知列表-P-", "onNext--->result" + result.toString());
                int type = result.getType();
                LogUtils.d("消息通知列表-P-result-", "-type->" + type + "/-message->" + result.getMessage());
                // Only type 1 counts as success; for example type 0 sends the same bean with
                // NET_FAIL, so the view can still read its message.
                if (type == 1) {
                    mISystemMsgDetailsView.getSystemMsgDetailsListData(result, "NET_SUCCESS");
                } else {
                    mISystemMsgDetailsView.getSystemMsgDetailsListData(result, "NET_FAIL");
                }
                mISystemMsgDetailsView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("消息通知列表-P-", "onError--e.getMessage()=" + e.getMessage());
                // No bean exists on a stream error, so the view gets null and must check the
                // status before reading it.
                mISystemMsgDetailsView.getSystemMsgDetailsListData(null, "NET_ERROR");
                mISystemMsgDetailsView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("消息通知列表-P-", "onCompleted");
                mISystemMsgDetailsView.closeLoading();
            }
        });
    }

    //班级通知消息
    public void getClassNoticeData(HashMap params) {
        // Same flow as getSystemMsgDetailsData, reporting through getClassNoticeListData.
        mISystemMsgDetailsView.showLoading();
        mSystemMsgDetailsModel.getClassNoticeListModel(params).subscribe(new Observer<ClassNoticeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ClassNoticeBean result) {
                LogUtils.d("班级通知列表-P-", "onNext--->result" + result.toString());
                int type = result.getType();
                LogUtils.d("班级通知列表-P-result-", "-type->" + type + "/-message->" + result.getMessage());
                // Type 1 is the only success value here too; anything else is NET_FAIL with the
                // bean kept.
                if (type == 1) {
                    mISystemMsgDetailsView.getClassNoticeListData(result, "NET_SUCCESS");
                } else {
                    mISystemMsgDetailsView.getClassNoticeListData(result, "NET_FAIL");
                }
                mISystemMsgDetailsView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("班级通知列表-P-", "onError--e.getMessage()=" + e.getMessage());
                // null with NET_ERROR marks a stream failure, as opposed to NET_FAIL, where the
                // server's bean did arrive.
                mISystemMsgDetailsView.getClassNoticeListData(null, "NET_ERROR");
                mISystemMsgDetailsView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("班级通知列表-P-", "onCompleted");
                mISystemMsgDetailsView.closeLoading();
            }
        });
    }
    
    //校园通知
    public void getSchoolNoticeData(HashMap params){
        // Same flow again for school notices, reported through getSchoolNoticeListData.
        mISystemMsgDetailsView.showLoading();
        mSystemMsgDetailsModel.getSchoolNoticeListModel(params).subscribe(new Observer<SchoolNoticeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SchoolNoticeBean result) {
                LogUtils.d("校园通知列表-P-", "onNext--->result" + result.toString());
                int type = result.getType();
                LogUtils.d("校园通知列表-P-result-", "-type->" + type + "/-message->" + result.getMessage());
                // As in the other two methods, type 1 selects NET_SUCCESS and any other value
                // NET_FAIL.
                if (type == 1) {
                    mISystemMsgDetailsView.getSchoolNoticeListData(result, "NET_SUCCESS");
                } else {
                    mISystemMsgDetailsView.getSchoolNoticeListData(result, "NET_FAIL");
                }
                mISystemMsgDetailsView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("校园通知列表-P-", "onError--e.getMessage()=" + e.getMessage());
                // null with NET_ERROR when the stream fails before a bean arrives.
                mISystemMsgDetailsView.getSchoolNoticeListData(null, "NET_ERROR");
                mISystemMsgDetailsView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("校园通知列表-P-", "onCompleted");
                // Runs after onNext on success, repeating the closeLoading already done there.
                mISystemMsgDetailsView.closeLoading();
            }
        });
    }
}
