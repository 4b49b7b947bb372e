/*
 * Loads the list of message types for ISystemMsgView through SystemMsgModel, wrapping the request
 * in showLoading and closeLoading. The bean is reported with NET_SUCCESS when its type is 1, with
 * NET_FAIL otherwise, and a failed stream reports null with NET_ERROR.
 */
package com.fenlelia.ikindergarten.presenter.home;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.home.SystemMsgTypeBean;
import com.fenlelia.ikindergarten.model.home.SystemMsgModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.home.impl.ISystemMsgView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SystemMsgPresenter extends BasePresenter<ISystemMsgView> {

    private SystemMsgModel mSystemMsgModel ;
    private ISystemMsgView mISystemMsgView ;

    public SystemMsgPresenter(ISystemMsgView iSystemMsgView) {
        this.mISystemMsgView = iSystemMsgView;
        mSystemMsgModel = new SystemMsgModel();
    }
    
    //消息类型列表
    public void getSystemMsgTypeData(HashMap params) {
        // closeLoading is called in onNext, onError and onComplete, so on success it runs twice.
        mISystemMsgView.showLoading();
        mSystemMsgModel.getSystemMsgTypeListModel(params).subscribe(new Observer<SystemMsgTypeBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SystemMsgTypeBean result) {
                LogUtils.d("消息通知类型列表-P-","onNext--->result"+result.toString());
                int type = result.getType();
                LogUtils.d("消息通知类型列表-P-result-","-type->"+type+"/-message->"+result.getMessage());
                // Only type 1 is success; type 0 or any other value still passes the bean, so the
                // view can show its message.
                if (type == 1) {
                    mISystemMsgView.getSystemMsgTypeListData(result, "NET_SUCCESS");
                } else {
                    mISystemMsgView.getSystemMsgTypeListData(result, "NET_FAIL");
                }
                mISystemMsgView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("消息通知类型列表-P-","onError--e.getMessage()="+e.getMessage());
                // The view must handle null here before touching the bean.
                mISystemMsgView.getSystemMsgTypeListData(null, "NET_ERROR");
                mISystemMsgView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("消息通知类型列表-P-","onCompleted");
                mISystemMsgView.closeLoading();
            }
        });
    }
    
}
