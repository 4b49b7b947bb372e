package com.fenlelia.ikindergarten.presenter.newclasscircle;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.aliyunauth.AliyunVideoUploadAuthBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PublishPhotoTypeBean;
import com.fenlelia.ikindergarten.model.newclasscircle.PublishPhotosModel;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.newclasscirlce.impl.IPublishPhotosView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布视频动态：上传凭证和发布都走 PublishPhotosModel
 */
public class PublishVideoPresenter extends BasePresenter<IPublishPhotosView> {

    private IPublishPhotosView publishPhotosView;
    private PublishPhotosModel publishPhotosModel;

    public PublishVideoPresenter(IPublishPhotosView publishPhotosView) {
        this.publishPhotosView = publishPhotosView;
        this.publishPhotosModel = new PublishPhotosModel();
    }

    /**
     * Publishes the post that names the uploaded video_id. Loading shows until the request ends;
     * the view gets the reply on success (type 200), a failure shows the server's msg.
     */
    public void requestPublishVideo(Map<String, Object> map) {
        publishPhotosView.showLoading();
        publishPhotosModel.publishPhotosModel(map)
                .subscribe(new Observer<PublishPhotoTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PublishPhotoTypeBean result) {
                        if (result.getType() == 200) {
                            publishPhotosView.publishPhotosView(result);
                        } else {
                            ToastUtil.getInstance().showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.getInstance().showToast("发布失败，请检查网络重试");
                        publishPhotosView.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        publishPhotosView.closeLoading();
                    }
                });
    }

    /**
     * Asks for the video upload auth. The params and videoPath come back with the result, with
     * "NET_SUCCESS" when the reply holds the auth, "NET_FAIL" when it does not, and "NET_ERROR"
     * with a null bean when the request fails.
     */
    public void getAliyunVideoUploadAuth(HashMap params, String videoPath) {
        publishPhotosModel.getAliyunVideoUploadAuthModel(params)
                .subscribe(new Observer<AliyunVideoUploadAuthBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AliyunVideoUploadAuthBean result) {
                        if (result.getData() != null) {
                            publishPhotosView.getAliyunVideoUploadAuth(result, params, videoPath, "NET_SUCCESS");
                        } else {
                            publishPhotosView.getAliyunVideoUploadAuth(result, params, videoPath, "NET_FAIL");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        publishPhotosView.getAliyunVideoUploadAuth(null, params, videoPath, "NET_ERROR");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
