/*
 * Lists a student's time group entries page by page and deletes single entries for the growth time
 * view. Listing reports NET_SUCCESS for code 200, NET_FAIL otherwise, or NET_ERROR with a null
 * bean. Deleting reads a plain BaseBean and returns the list position the caller passed, so the
 * view can act on the matching row. On a stream error that position is replaced by -1.
 */
package com.fenlelia.ikindergarten.presenter.growthtime;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.growthtime.TimeGroupListBean;
import com.fenlelia.ikindergarten.model.growthtime.GrowthTimeModel;
import com.fenlelia.ikindergarten.view.growthtime.impl.IGrowthTimeView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class GrowthTimePresenter extends BasePresenter<IGrowthTimeView> {
    private IGrowthTimeView growthTimeView;
    private GrowthTimeModel growthTimeModel;

    public GrowthTimePresenter(IGrowthTimeView growthTimeView){
        this.growthTimeView = growthTimeView;
        growthTimeModel = new GrowthTimeModel();
    }

    
    /**
     * page and limit are sent as given; the caller is responsible for advancing page between
     * calls.
     */
    public void reqTimeGroupList(String accountId, int studentId, int page, int limit) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        map.put("student_id", studentId);
        map.put("page", page);
        map.put("limit", limit);

        growthTimeModel.reqTimeGroupList(map).subscribe(new Observer<TimeGroupListBean>() {
    		
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onNext(TimeGroupListBean timeGroupListBean) {
				if (200 == timeGroupListBean.getCode()){
                    growthTimeView.reqTimeGroupListResult(timeGroupListBean,"NET_SUCCESS");
                }else{
                    growthTimeView.reqTimeGroupListResult(timeGroupListBean, "NET_FAIL");
                }
				
			}

			@Override
			public void onError(Throwable e) {
				growthTimeView.reqTimeGroupListResult(null, "NET_ERROR");
			}

			@Override
			public void onComplete() {
				
			}
    	});

    }

    
    /**
     * position is final so the anonymous observer can read it; it is not put in the map, only
     * returned with the result. Example: deleting dataId 42 at position 3 yields
     * reqTimeGroupDeleteResult(bean, 3, "NET_SUCCESS") on code 200.
     */
    public void reqTimeGroupDelete(String accountId, int dataId, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        map.put("data_id", dataId);
        
        growthTimeModel.reqTimeGroupDelete(map).subscribe(new Observer<BaseBean>() {
    		
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onNext(BaseBean baseBean) {
				if (baseBean.getCode() == 200){
                    growthTimeView.reqTimeGroupDeleteResult(baseBean, position, "NET_SUCCESS");
                }else{
                    // A non-200 delete still returns the original position, so the view knows
                    // which row was not removed.
                    growthTimeView.reqTimeGroupDeleteResult(baseBean, position, "NET_FAIL");
                }
				
			}

			@Override
			public void onError(Throwable e) {
				// The position is -1 here rather than the captured value, so a NET_ERROR callback
				// does not identify a row.
				growthTimeView.reqTimeGroupDeleteResult(null, -1, "NET_ERROR");
			}

			@Override
			public void onComplete() {
				
			}
    	});
    }

}
