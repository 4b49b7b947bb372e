/*
 * Fetches one page of a student's examination list for the examination list view. It reports
 * NET_SUCCESS for code 200, NET_FAIL with the bean for any other code, or NET_ERROR with a null
 * bean when the stream errors.
 */
package com.fenlelia.ikindergarten.presenter.growthtime;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.growthtime.ExaminationListBean;
import com.fenlelia.ikindergarten.model.growthtime.ExaminationListModel;
import com.fenlelia.ikindergarten.view.growthtime.impl.IExaminationListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ExaminationListPresenter extends BasePresenter<IExaminationListView> {
    private IExaminationListView examinationListView;
    private ExaminationListModel examinationListModel;

    
    public ExaminationListPresenter(IExaminationListView examinationListView){
        this.examinationListView = examinationListView;
        examinationListModel = new ExaminationListModel();
    }

    
    /**
     * account, student and paging values all go into the map under fixed keys; page and limit are
     * passed through without checks, so the caller keeps them valid.
     */
    public void reqTimeGroupExamination(String accountId, int studentId, int page, int limit) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        map.put("student_id", studentId);
        map.put("page", page);
        map.put("limit", limit);

        examinationListModel.reqTimeGroupExamination(map).subscribe(new Observer<ExaminationListBean>() {
    		
			@Override
			public void onSubscribe(Disposable d) {
				
			}

			@Override
			public void onNext(ExaminationListBean examinationListBean) {
				// Only a code of exactly 200 is success; any other code, including other 2xx
				// values, is NET_FAIL.
				if (examinationListBean.getCode() == 200){
                    examinationListView.reqTimeGroupExaminationResult(examinationListBean, "NET_SUCCESS");
                }else{
                    examinationListView.reqTimeGroupExaminationResult(examinationListBean, "NET_FAIL");
                }
			}

			@Override
			public void onError(Throwable e) {
				// The view gets null here and must rely on the NET_ERROR status rather than the
				// bean.
				examinationListView.reqTimeGroupExaminationResult(null, "NET_ERROR");
			}

			@Override
			public void onComplete() {
				
			}
    	});
    }
}
