/*
 * Loads the list of cloud albums, and paged photos inside an album, for the cloud album view. The
 * caller builds the query maps. Both requests log their parameters and subscribe to the model's
 * observable. They call back with NET_SUCCESS for code 200, NET_FAIL for other codes, or NET_ERROR
 * with a null bean. The photo page request also returns a caller-supplied layout position
 * unchanged, so each result can be tied to the caller's item.
 */
package com.fenlelia.ikindergarten.presenter.growthtime;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.growthtime.CloudAlbumListBean;
import com.fenlelia.ikindergarten.bean.growthtime.CloudAlbumPhotosPageListBean;
import com.fenlelia.ikindergarten.model.growthtime.CloudAlbumModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.growthtime.impl.ICloudAlbumView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CloudAlbumPresenter extends BasePresenter<ICloudAlbumView> {
    private ICloudAlbumView view;
    private CloudAlbumModel model;

    public CloudAlbumPresenter(ICloudAlbumView view){
        this.view = view;
        model = new CloudAlbumModel();
    }

    /**
     * =====================Album   Photo=======================
     *
     * */
    public void reqCloudAlbumGroupList(Map<String, Object> map) {
    	
    	// map.toString() throws on a null map, so callers must pass a non-null map even for an
    	// empty query.
    	LogUtils.e("成长时光云相册-数据列表----->map-->{ ", map.toString()+" }");
    	
        // The caller's map is forwarded as given, and results go to reqCloudAlbumListData.
        model.reqCloudAlbumList(map).subscribe(new Observer<CloudAlbumListBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CloudAlbumListBean cloudAlbumListBean) {
                if (200 == cloudAlbumListBean.getCode()){
                    view.reqCloudAlbumListData(cloudAlbumListBean,"NET_SUCCESS");
                }else{
                    view.reqCloudAlbumListData(cloudAlbumListBean, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                view.reqCloudAlbumListData(null, "NET_ERROR");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Album  Photo PageList
     *
     * */

    public void reqCloudAlbumPhotoPageList(Map<String, Object> map, int layoutPosition) {
    	// This needs the same non-null map as the album list request.
    	LogUtils.e("成长时光云相册照片分页-数据列表----->map-->{ ", map.toString()+" }");
        model.reqCloudAlbumPhotoPageList(map).subscribe(new Observer<CloudAlbumPhotosPageListBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CloudAlbumPhotosPageListBean cloudPhotosPageListBean) {
                if (200 == cloudPhotosPageListBean.getCode()){
                    // layoutPosition is captured from the enclosing call, so each request in
                    // flight reports the position it was started with.
                    view.reqCloudAlbumPhotoPageListData(cloudPhotosPageListBean,layoutPosition,"NET_SUCCESS");
                }else{
                    view.reqCloudAlbumPhotoPageListData(cloudPhotosPageListBean,layoutPosition, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The position is still passed on error, unlike GrowthTimePresenter's delete,
                // which sends -1.
                view.reqCloudAlbumPhotoPageListData(null, layoutPosition, "NET_ERROR");
            }

            @Override
            public void onComplete() {

            }
        });
    }
    
    
    
    

}
