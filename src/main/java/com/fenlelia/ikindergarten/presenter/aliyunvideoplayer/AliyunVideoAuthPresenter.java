/*
 * Requests a video playback credential through the model and forwards the outcome to the view with
 * a status string. It sends NET_SUCCESS when the bean's type is 200, NET_FAIL for any other type,
 * and NET_ERROR with a null bean when the request fails. The loading indicator is shown before the
 * request and closed on error or on completion.
 */
package com.fenlelia.ikindergarten.presenter.aliyunvideoplayer;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.aliyunauth.AliyunVideoAuthBean;
import com.fenlelia.ikindergarten.model.aliyunvideoplayer.AliyunVideoPlayerModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.alivideoplayer.impl.IAliyunVideoAuth;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class AliyunVideoAuthPresenter extends BasePresenter<IAliyunVideoAuth> {

    private IAliyunVideoAuth view;
    private AliyunVideoPlayerModel model;

    public AliyunVideoAuthPresenter(IAliyunVideoAuth view) {
        this.view = view;
        this.model = new AliyunVideoPlayerModel();
    }


    /**
     * The map is final so the anonymous Observer can hand it back to the view along with the
     * result, telling the view which request the result belongs to.
     */
    public void getAliyunVideoAuth(final HashMap map) {

        LogUtils.d("获取阿里视频点播凭证-P-接参数map—<",map+">");
        view.showLoading();
        model.getAliyunVideoPlayerModel(map).subscribe(new Observer<AliyunVideoAuthBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AliyunVideoAuthBean bean) {
                LogUtils.d("登录-P-", "onNext--->result" + bean.toString());

                // The status comes from getType, not the HTTP status. For example, a bean with
                // type 200 goes to NET_SUCCESS and one with type 401 goes to NET_FAIL.
                int code = bean.getType();
                String message = bean.getMessage();
                LogUtils.d("获取阿里视频点播凭证-P-result-","-code->"+code+"/-message->"+message);
                if (code == 200) {
                    view.getAliyunVideoAuth(bean,map, "NET_SUCCESS");
                } else {//失败
                    view.getAliyunVideoAuth(bean,map, "NET_FAIL");
                }

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("获取阿里视频点播凭证-P-", "onError--e.getMessage()=" + e.getMessage());
                view.getAliyunVideoAuth(null,map,"NET_ERROR");
                view.closeLoading();
            }

            @Override
            public void onComplete() {
                //获取凭证完成
                LogUtils.d("获取阿里视频点播凭证-P-", "onCompleted");
                view.closeLoading();
            }
        });
    }

}
