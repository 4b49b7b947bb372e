/*
 * Connects a face-related screen to FaceModel. The token request sends no parameters; the other
 * two methods build a parameter map first. Each method subscribes to the model's observable and
 * reports back through its own view callback with a status string. The status is NET_SUCCESS when
 * the response code is 200, NET_FAIL for any other code with the bean still passed, and NET_ERROR
 * with a null bean when the stream errors.
 */
package com.fenlelia.ikindergarten.presenter.face;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.face.GetFaceUrlBean;
import com.fenlelia.ikindergarten.bean.face.SetFaceUrlBean;
import com.fenlelia.ikindergarten.bean.face.StsTokenBean;
import com.fenlelia.ikindergarten.model.face.FaceModel;
import com.fenlelia.ikindergarten.view.face.impl.IFaceView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class FacePresenter extends BasePresenter<IFaceView> {
    /**
     * Receives every result callback; it is set once, by the constructor.
     */
    private IFaceView faceView;
    private FaceModel faceModel;

    public FacePresenter(IFaceView faceView){
        this.faceView = faceView;
        faceModel = new FaceModel();
    }

    
    /**
     * Takes no arguments and puts nothing in a map; the view must handle a null bean when the
     * status is NET_ERROR.
     */
    public void reqGetStsToken(){
    	faceModel.reqGetStsToken().subscribe(new Observer<StsTokenBean>() {
    		
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onNext(StsTokenBean stsTokenBean) {
				// Only code 200 counts as success; the bean is forwarded in both branches, so the
				// view still has the response on failure.
				if (stsTokenBean.getCode() == 200){
                    faceView.reqGetStsTokenResult(stsTokenBean, "NET_SUCCESS");
                }else{
                    faceView.reqGetStsTokenResult(stsTokenBean, "NET_FAIL");
                }
			}

			@Override
			public void onError(Throwable e) {
				faceView.reqGetStsTokenResult(null, "NET_ERROR");
			}

			@Override
			public void onComplete() {
				
			}
    	});
    }
    
    
    /**
     * accountId goes in unchanged under account_id; a null accountId is stored as a null value.
     */
    public void reqGetFaceUrl(String accountId) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        faceModel.reqGetFaceUrl(map).subscribe(new Observer<GetFaceUrlBean>() {
    		
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onNext(GetFaceUrlBean getFaceUrlBean) {
				if (getFaceUrlBean.getCode() == 200){
                    faceView.reqGetFaceUrlResult(getFaceUrlBean, "NET_SUCCESS");
                }else{
                    faceView.reqGetFaceUrlResult(getFaceUrlBean, "NET_FAIL");
                }
			}

			@Override
			public void onError(Throwable e) {
				faceView.reqGetFaceUrlResult(null, "NET_ERROR");
			}

			@Override
			public void onComplete() {
				
			}
    	});
    }

    
    /**
     * Both values are added unconditionally under account_id and face_url, even when null or
     * empty.
     */
    public void reqSetFaceUrl(String accountId, String faceUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        map.put("face_url", faceUrl);
        faceModel.reqSetFaceUrl(map).subscribe(new Observer<SetFaceUrlBean>() {
    		
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onNext(SetFaceUrlBean setFaceUrlBean) {
				if (setFaceUrlBean.getCode() == 200){
                    faceView.reqSetFaceUrlResult(setFaceUrlBean, "NET_SUCCESS");
                }else{
                    faceView.reqSetFaceUrlResult(setFaceUrlBean, "NET_FAIL");
                }
			}

			@Override
			public void onError(Throwable e) {
				// A stream error produces no response object, so null is paired with NET_ERROR.
				faceView.reqSetFaceUrlResult(null, "NET_ERROR");
			}

			@Override
			public void onComplete() {
				
			}
    	});
    }
    
}
