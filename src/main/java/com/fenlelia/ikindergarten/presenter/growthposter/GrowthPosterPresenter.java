/*
 * Fetches poster data for one student on behalf of the growth poster view. The account and student
 * ids go into a parameter map, and the model's observable is subscribed. The response comes back
 * with NET_SUCCESS for code 200 or NET_FAIL for other codes. A stream error gives a null bean with
 * NET_ERROR.
 */
package com.fenlelia.ikindergarten.presenter.growthposter;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.growthposter.GrowthPosterBean;
import com.fenlelia.ikindergarten.model.growthposter.GrowthPosterModel;
import com.fenlelia.ikindergarten.view.growthposter.impl.IGrowthPosterView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class GrowthPosterPresenter extends BasePresenter<IGrowthPosterView> {
    private IGrowthPosterView growthPosterView;
    private GrowthPosterModel growthPosterModel;

    
    public GrowthPosterPresenter(IGrowthPosterView growthPosterView){
        this.growthPosterView = growthPosterView;
        growthPosterModel = new GrowthPosterModel();
    }

    
    /**
     * studentId is a String here and is stored as such under student_id, while the growth time
     * presenters take it as an int.
     */
    public void reqPlayBillParent(String accountId, String studentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        map.put("student_id", studentId);

        growthPosterModel.reqPlayBillParent(map).subscribe(new Observer<GrowthPosterBean>() {
    		
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onNext(GrowthPosterBean growthPosterBean) {
				if (growthPosterBean.getCode() == 200){
                    growthPosterView.reqPlayBillParentResult(growthPosterBean, "NET_SUCCESS");
                }else{
                    growthPosterView.reqPlayBillParentResult(growthPosterBean, "NET_FAIL");
                }
			}

			@Override
			public void onError(Throwable e) {
				// The view receives null here, so it must check the status before reading the
				// bean.
				growthPosterView.reqPlayBillParentResult(null, "NET_ERROR");
			}

			@Override
			public void onComplete() {
				
			}
    	});
    	
    }

}
