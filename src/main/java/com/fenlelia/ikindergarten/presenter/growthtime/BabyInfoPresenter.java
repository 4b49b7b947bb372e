/*
 * Loads and partially updates one student's profile and uploads a head image, forwarding each
 * model response to the baby info view. Reads and updates judge success by a response code of 200,
 * while the upload judges it by a type field equal to 1. Each path reports NET_SUCCESS or NET_FAIL
 * with the bean, or NET_ERROR with a null bean. The three requests share no state here, so they
 * can be called in any order.
 */
package com.fenlelia.ikindergarten.presenter.growthtime;

import android.text.TextUtils;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.growthtime.BabyInfoBean;
import com.fenlelia.ikindergarten.bean.mine.UploadHeadBean;
import com.fenlelia.ikindergarten.model.growthtime.BabyInfoModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.growthtime.impl.IBabyInfoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BabyInfoPresenter extends BasePresenter<IBabyInfoView> {
    private IBabyInfoView babyInfoView;
    private BabyInfoModel babyInfoModel;

    public BabyInfoPresenter(IBabyInfoView babyInfoView){
        this.babyInfoView = babyInfoView;
        babyInfoModel = new BabyInfoModel();
    }

    
    /**
     * studentId is boxed and stored as an Integer, next to the String account id.
     */
    public void reqStudentInfo(String accountId, int studentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        map.put("student_id", studentId);
        babyInfoModel.reqStudentInfo(map).subscribe(new Observer<BabyInfoBean>() {
    		
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onNext(BabyInfoBean babyInfoBean) {
				if (babyInfoBean.getCode() == 200){
                    babyInfoView.reqStudentInfoResult(babyInfoBean, "NET_SUCCESS");
                }else{
                    babyInfoView.reqStudentInfoResult(babyInfoBean, "NET_FAIL");
                }
			}

			@Override
			public void onError(Throwable e) {
				babyInfoView.reqStudentInfoResult(null, "NET_ERROR");
			}

			@Override
			public void onComplete() {
				
			}
    	});
    }

    
    /**
     * Partial update: a value of -1 for sex or relationship, or a null or empty birth, leaves that
     * field out of the map, while account_id and student_id are always included. Example: (acc, 5,
     * 1, "", -1) puts only account_id, student_id and sex.
     */
    public void reqStudentUpdate(String accountId, int studentId, int sex, String birth, int relationship) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        map.put("student_id", studentId);
        if(sex != -1){
            map.put("sex", sex);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either one skips birth.
        if(!TextUtils.isEmpty(birth)){
            map.put("birth", birth);
        }
        if(relationship != -1){
            map.put("relationship", relationship);
        }

        babyInfoModel.reqStudentUpdate(map).subscribe(new Observer<BabyInfoBean>() {
    		
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onNext(BabyInfoBean babyInfoBean) {
				// The update response is read as a BabyInfoBean, the same type the info request
				// returns.
				if (babyInfoBean.getCode() == 200){
                    babyInfoView.reqStudentUpdateResult(babyInfoBean, "NET_SUCCESS");
                }else{
                    babyInfoView.reqStudentUpdateResult(babyInfoBean, "NET_FAIL");
                }
			}

			@Override
			public void onError(Throwable e) {
				babyInfoView.reqStudentUpdateResult(null, "NET_ERROR");
			}

			@Override
			public void onComplete() {
				
			}
    	});
    }
    
    
    /**
     * The caller prepares the whole map and it is passed through unchanged; nothing here adds
     * account or student ids.
     */
    public void getUploadHeadRequest(HashMap map){
		
    	LogUtils.d("上传头像-P-接参数map—<", map +">");
    	
    	babyInfoModel.getUploadHeadModel(map).subscribe(new Observer<UploadHeadBean>() {
    		
			@Override
			public void onSubscribe(Disposable d) {
				
			}
			
			@Override
			public void onNext(UploadHeadBean result) {
				LogUtils.d("上传头像-P-", "onNext--->result"+result.toString());
				// Success here is decided by type == 1 rather than by a code of 200; any other
				// type, including 0, reports NET_FAIL.
				int type=result.getType();
				LogUtils.d("上传头像-P-result-","-type->"+type +"/-message->"+result.getMessage());
				if (type==1) {
					
					babyInfoView.getUploadHeadView(result,"NET_SUCCESS");

				} else {

					babyInfoView.getUploadHeadView(result, "NET_FAIL");
				}
				
				
			}
			
			@Override
			public void onError(Throwable e) {
				// The error message is logged before the view receives a null bean.
				LogUtils.d("上传头像-P-", "onError--e.getMessage()="+e.getMessage());
				
				babyInfoView.getUploadHeadView(null, "NET_ERROR");
				
			}
			
			@Override
			public void onComplete() {
				// Only logs; the view was already notified in onNext or onError.
				LogUtils.d("上传头像-P-", "onCompleted");
				
				
				
			}
		});
    	
    }
    
}
