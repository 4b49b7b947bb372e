package com.fenlelia.ikindergarten.view.home.impl;

import com.fenlelia.ikindergarten.bean.home.SaveStudentInfoBean;
import com.fenlelia.ikindergarten.bean.home.StudentInfoBean;
import com.fenlelia.ikindergarten.bean.mine.UploadHeadBean;

/**
 * The child's profile: loading it, saving the edited fields and uploading a new head image.
 */
public interface IChildMsgView {

    void getChildMsgView(StudentInfoBean data, String msg);

    void getSaveStudentInfoView(SaveStudentInfoBean data, String msg);

    void getUploadHeadView(UploadHeadBean data, String msg);

    void showLoading();

    void closeLoading();
}
