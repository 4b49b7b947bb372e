/*
 * View contract for the second registration step, with callbacks for the registration result, the
 * school info lookup and the SMS code request.
 */
package com.fenlelia.ikindergarten.view.login.impl;

import com.fenlelia.ikindergarten.bean.login.GetPhoneSmsCodeBean;
import com.fenlelia.ikindergarten.bean.login.RegisterNextBean;
import com.fenlelia.ikindergarten.bean.login.SerialGetSchoolInfoBean;

/**
 * 注册接口
 */
public interface IRegisterNextView {
    void getRegisterNextView(RegisterNextBean registerNextBean, String msg);

    /**
     * Returns the school info fetched during registration, with its own status message.
     */
    void getGetSchoolInfoView(SerialGetSchoolInfoBean serialGetSchoolInfoBean, String msg);


    void getGetSmsCodeView(GetPhoneSmsCodeBean getPhoneSmsCodeBean, String msg);

    void showLoading();
    void closeLoading();
}
