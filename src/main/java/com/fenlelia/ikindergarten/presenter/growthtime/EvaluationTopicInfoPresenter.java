/*
 * Requests one page of topic details for a student's evaluation, scoped by grade, topic and group.
 * Every argument is copied into a parameter map, and the model's observable is subscribed. The
 * result goes to the topic info view as NET_SUCCESS for code 200 or NET_FAIL otherwise. A stream
 * error passes a null bean with NET_ERROR.
 */
package com.fenlelia.ikindergarten.presenter.growthtime;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.growthtime.EvaluationTopicInfoBean;
import com.fenlelia.ikindergarten.model.growthtime.EvaluationTopicInfoModel;
import com.fenlelia.ikindergarten.view.growthtime.impl.IEvaluationTopicInfoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class EvaluationTopicInfoPresenter extends BasePresenter<IEvaluationTopicInfoView> {
    private IEvaluationTopicInfoView evaluationTopicInfoView;
    private EvaluationTopicInfoModel evaluationTopicInfoModel;

    
    public EvaluationTopicInfoPresenter(IEvaluationTopicInfoView evaluationTopicInfoView){
        this.evaluationTopicInfoView = evaluationTopicInfoView;
        evaluationTopicInfoModel = new EvaluationTopicInfoModel();
    }

    
    /**
     * Each of the seven parameters maps onto a fixed snake_case key; none is optional, so every
     * request carries grade, topic, group and paging values whatever they are.
     */
    public void reqEvaluationTopicInfo(String accountId, int studentId, int gradeId, int topicId, int groupId, int page, int limit) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        map.put("student_id", studentId);
        map.put("grade_id", gradeId);
        map.put("topic_id", topicId);
        map.put("group_id", groupId);
        map.put("page", page);
        map.put("limit", limit);

        evaluationTopicInfoModel.reqEvaluationTopicInfo(map).subscribe(new Observer<EvaluationTopicInfoBean>() {
    		
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onNext(EvaluationTopicInfoBean evaluationTopicInfoBean) {
				// The bean is forwarded for both statuses, so the view can read a non-200 response
				// as well as a successful one.
				if (evaluationTopicInfoBean.getCode() == 200){
                    evaluationTopicInfoView.reqEvaluationTopicInfoResult(evaluationTopicInfoBean, "NET_SUCCESS");
                }else{
                    evaluationTopicInfoView.reqEvaluationTopicInfoResult(evaluationTopicInfoBean, "NET_FAIL");
                }
			}

			@Override
			public void onError(Throwable e) {
				// A stream error has no response body, so null is sent and the view must check for
				// NET_ERROR before using the bean.
				evaluationTopicInfoView.reqEvaluationTopicInfoResult(null, "NET_ERROR");
			}

			@Override
			public void onComplete() {
				
			}
    	});
    	
    }
}
