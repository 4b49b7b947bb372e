/*
 * Requests class-circle data through ClassCircleModel on behalf of IClassCircleView. Both methods
 * log their parameter map and subscribe to the model's list observable. A reply is only written to
 * the log, and the view is called only from onError, with a null bean, the request's own map and
 * NET_ERROR. No loading indicator is shown or closed for these requests.
 */
package com.fenlelia.ikindergarten.presenter.classcircle;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.classcircle.ClassCircleListBean;
import com.fenlelia.ikindergarten.model.classcircle.ClassCircleModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.classcircle.impl.IClassCircleView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class ClassCirclePresenter extends BasePresenter<IClassCircleView> {

    private IClassCircleView mIClassCircleView;
    private ClassCircleModel mClassCircleModel;

    /**
     * The view reference is kept for the error callbacks; the model is created here, one per
     * presenter.
     */
    public ClassCirclePresenter(IClassCircleView IClassCircleView) {
        mIClassCircleView = IClassCircleView;
        mClassCircleModel = new ClassCircleModel();
    }

    //获取班级圈列表数据
    public void getClassCircleListData(HashMap map) {
        LogUtils.d("获取班级圈列表-P-接参数map—<",map+">");
        // The map is used both for the request and in the error callback; the anonymous observer
        // may capture it because the parameter is never reassigned.
        mClassCircleModel.getClassCircleListData(map)
                .subscribe(new Observer<ClassCircleListBean>() {
                    @Override
                    public void onNext(ClassCircleListBean result) {
                        LogUtils.d("获取班级圈列表-P-", "onNext--->result" + result.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("获取班级圈列表-P-" ,"onError--e.getMessage()="+e.getMessage());
                        // The request map goes back to the view alongside NET_ERROR, so the view
                        // receives the parameters of the request that failed.
                        mIClassCircleView.getClassCircleView(null,map,"NET_ERROR");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("获取班级圈列表-P-" ,"onCompleted" );
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    //获取班级圈详情页面数据
    public void getClassCircleDetailsData(HashMap map) {
        LogUtils.d("获取班级圈详情页面-P-接参数map—<",map+">");
        mClassCircleModel.getClassCircleListData(map)
                .subscribe(new Observer<ClassCircleListBean>() {
                    @Override
                    public void onNext(ClassCircleListBean result) {
                        LogUtils.d("获取班级圈详情页面-P-", "onNext--->result" + result.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("获取班级圈详情页面-P-" ,"onError--e.getMessage()="+e.getMessage());
                        // As in the list method, an error reaches the view with a null bean, this
                        // call's map and NET_ERROR.
                        mIClassCircleView.getClassCircleView(null,map,"NET_ERROR");
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d("获取班级圈详情页面-P-" ,"onCompleted" );
                    }

                    // The Disposable is not kept, so this presenter cannot cancel the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
