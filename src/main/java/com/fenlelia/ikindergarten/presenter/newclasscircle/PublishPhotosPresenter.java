/*
 * Sends a photo post built by the caller to the server and reports the outcome to the photo
 * publishing view. The constructor pairs the view with a new PublishPhotosModel.
 * requestPublishPhotos subscribes to the model's publish request and passes a type 200 reply to
 * the view. Any other type shows the reply's msg as a toast, and an error shows a network toast.
 * The loading indicator is closed when the stream ends, but this method does not open it.
 */
package com.fenlelia.ikindergarten.presenter.newclasscircle;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.newclasscircle.PublishPhotoTypeBean;
import com.fenlelia.ikindergarten.model.newclasscircle.PublishPhotosModel;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.newclasscirlce.impl.IPublishPhotosView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 发布图片动态
 */
public class PublishPhotosPresenter extends BasePresenter<IPublishPhotosView> {

    private IPublishPhotosView publishPhotosView;
    private PublishPhotosModel publishPhotosModel;

    public PublishPhotosPresenter(IPublishPhotosView publishPhotosView) {
        this.publishPhotosView = publishPhotosView;
        this.publishPhotosModel = new PublishPhotosModel();
    }

    /**
     * The caller builds the whole post. The view gets the reply on success (type 200); a failure
     * shows the server's msg, and either way the loading ends.
     */
    public void requestPublishPhotos(Map<String, Object> map) {
        publishPhotosModel.publishPhotosModel(map)
                .subscribe(new Observer<PublishPhotoTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PublishPhotoTypeBean result) {
                        // Only type 200 counts as success. Any other type, e.g. 500, ends in a
                        // toast, and publishPhotosView is not called.
                        if (result.getType() == 200) {
                            publishPhotosView.publishPhotosView(result);
                        } else {
                            // No view callback on this path; closing the loading is left to
                            // onComplete.
                            ToastUtil.getInstance().showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.getInstance().showToast("发布失败，请检查网络重试");
                        // RxJava calls onComplete only after a normal end, not after onError. The
                        // loading therefore has to be closed here as well.
                        publishPhotosView.closeLoading();
                    }

                    @Override
                    public void onComplete() {
                        publishPhotosView.closeLoading();
                    }
                });
    }
}
