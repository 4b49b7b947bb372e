/*
 * Fetches one page of evaluation records for a student, selected by a type value, and passes the
 * response to the evaluation record view with NET_SUCCESS, NET_FAIL or NET_ERROR. The response is
 * read as TimeGroupListBean, the same type GrowthTimePresenter uses for its time group list.
 */
package com.fenlelia.ikindergarten.presenter.growthtime;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.growthtime.TimeGroupListBean;
import com.fenlelia.ikindergarten.model.growthtime.EvaluationRecordModel;
import com.fenlelia.ikindergarten.view.growthtime.impl.IEvaluationRecordView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class EvaluationRecordPresenter extends BasePresenter<IEvaluationRecordView> {
    private IEvaluationRecordView evaluationRecordView;
    private EvaluationRecordModel evaluationRecordModel;

    
    public EvaluationRecordPresenter(IEvaluationRecordView evaluationRecordView){
        this.evaluationRecordView = evaluationRecordView;
        evaluationRecordModel = new EvaluationRecordModel();
    }

    
    /**
     * All five values are stored under fixed keys with no range checks, so the caller must keep
     * page and limit in range; a type of any value is sent as is.
     */
    public void reqEvaluationRecordList(String accountId, int studentId, int type, int page, int limit) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        map.put("student_id", studentId);
        map.put("type", type);
        map.put("page", page);
        map.put("limit", limit);

        evaluationRecordModel.reqEvaluationRecordList(map).subscribe(new Observer<TimeGroupListBean>() {
    		
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onNext(TimeGroupListBean timeGroupListBean) {
				// Only code 200 is success; every other code forwards the bean with NET_FAIL.
				if (timeGroupListBean.getCode() == 200){
                    evaluationRecordView.reqEvaluationRecordListResult(timeGroupListBean, "NET_SUCCESS");
                }else{
                    evaluationRecordView.reqEvaluationRecordListResult(timeGroupListBean, "NET_FAIL");
                }
			}

			@Override
			public void onError(Throwable e) {
				// A null bean comes only with NET_ERROR; the other two statuses always carry the
				// response.
				evaluationRecordView.reqEvaluationRecordListResult(null, "NET_ERROR");
			}

			@Override
			public void onComplete() {
				
			}
    	});
    	
    	
    }
}
