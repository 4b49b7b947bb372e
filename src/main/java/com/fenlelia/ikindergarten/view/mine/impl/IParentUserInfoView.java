/*
 * Callback contract for a parent profile screen. Four result callbacks each carry their data and a
 * message: profile info, area info, saving the profile and uploading a head image. Loading can
 * also be shown and hidden.
 */
package com.fenlelia.ikindergarten.view.mine.impl;

import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;
import com.fenlelia.ikindergarten.bean.mine.ParentUserInfoBean;
import com.fenlelia.ikindergarten.bean.mine.SaveUserInfoBean;
import com.fenlelia.ikindergarten.bean.mine.UploadHeadBean;

public interface IParentUserInfoView {
    void getParentUserInfoView(ParentUserInfoBean data , String msg);

    void getAreaInfoData(AreaInfoBean data , String msg);

    void getSaveUserInfoView(SaveUserInfoBean data, String msg);

    void getUploadHeadView(UploadHeadBean data , String msg);

    void showLoading();

    void closeLoading();
}
