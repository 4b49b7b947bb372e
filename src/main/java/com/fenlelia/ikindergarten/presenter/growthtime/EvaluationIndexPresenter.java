/*
 * Requests the evaluation index for one student in one grade and relays the response to the
 * evaluation index view. The status is NET_SUCCESS on code 200 or NET_FAIL on any other code. A
 * stream error passes a null bean with NET_ERROR.
 */
package com.fenlelia.ikindergarten.presenter.growthtime;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.growthtime.EvaluationIndexBean;
import com.fenlelia.ikindergarten.model.growthtime.EvaluationIndexModel;
import com.fenlelia.ikindergarten.view.growthtime.impl.IEvaluationIndexView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class EvaluationIndexPresenter extends BasePresenter<IEvaluationIndexView> {
    private IEvaluationIndexView evaluationIndexView;
    private EvaluationIndexModel evaluationIndexModel;

    
    public EvaluationIndexPresenter(IEvaluationIndexView evaluationIndexView){
        this.evaluationIndexView = evaluationIndexView;
        evaluationIndexModel = new EvaluationIndexModel();
    }

    
    /**
     * All three ids are always sent; studentId and gradeId are boxed as Integer, while account_id
     * stays a String.
     */
    public void reqEvaluationIndex(String accountId, int studentId, int gradeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        map.put("student_id", studentId);
        map.put("grade_id", gradeId);

        evaluationIndexModel.reqEvaluationIndex(map).subscribe(new Observer<EvaluationIndexBean>() {
    		
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onNext(EvaluationIndexBean evaluationIndexBean) {
				// A non-200 response is still forwarded, so the view receives the bean in both
				// NET_SUCCESS and NET_FAIL.
				if (evaluationIndexBean.getCode() == 200){
                    evaluationIndexView.reqEvaluationIndexResult(evaluationIndexBean, "NET_SUCCESS");
                }else{
                    evaluationIndexView.reqEvaluationIndexResult(evaluationIndexBean, "NET_FAIL");
                }
			}

			@Override
			public void onError(Throwable e) {
				// No response exists after a stream error, so the view gets null and must rely on
				// the status string.
				evaluationIndexView.reqEvaluationIndexResult(null, "NET_ERROR");
			}

			@Override
			public void onComplete() {
				
			}
    	});
    	
    	
    }
}
