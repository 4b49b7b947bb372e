/*
 * Presenter that fetches one student's attendance detail for a date, using a
 * StudentAttendInfoModel it creates itself, and hands the result to the IStudentAttendInfoView
 * given at construction.
 */
package com.fenlelia.ikindergarten.presenter.newhome;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.newhome.StudentMonthAttendDetailBean;
import com.fenlelia.ikindergarten.model.newhome.StudentAttendInfoModel;
import com.fenlelia.ikindergarten.view.newhome.impl.IStudentAttendInfoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class StudentAttendInfoPresenter extends BasePresenter<IStudentAttendInfoView> {

    private IStudentAttendInfoView studentAttendInfoView;
    /**
     * Created with the presenter and used for every request it makes.
     */
    private StudentAttendInfoModel studentAttendInfoModel;


    public StudentAttendInfoPresenter(IStudentAttendInfoView studentAttendInfoView){
        this.studentAttendInfoView = studentAttendInfoView;
        this.studentAttendInfoModel = new StudentAttendInfoModel();
    }

    /**
     * The date string and student id go out as given. Only a non-null bean with type 200 is
     * NET_SUCCESS; anything else, null included, is NET_FAIL. The view can therefore get a null
     * bean with NET_FAIL as well as with NET_ERROR, which a request error produces.
     */
    public void reqStdAttendInfo(String userId, String date, String studentId){
        Map paramsMap = new HashMap();
        paramsMap.put("account_id", userId);
        paramsMap.put("date", date);
        paramsMap.put("student_id", studentId);

        studentAttendInfoModel.reqStdAttendInfo(paramsMap)
                .subscribe(new Observer<StudentMonthAttendDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(StudentMonthAttendDetailBean result) {
                        if (result != null && result.getType() == 200) {
                            studentAttendInfoView.reqStdAttendInfoResult(result, "NET_SUCCESS");
                        } else {
                            studentAttendInfoView.reqStdAttendInfoResult(result, "NET_FAIL");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        studentAttendInfoView.reqStdAttendInfoResult(null, "NET_ERROR");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
