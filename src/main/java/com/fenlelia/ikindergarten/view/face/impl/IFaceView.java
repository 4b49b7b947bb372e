/*
 * Callback contract for face-related requests: each method receives the parsed response bean and a
 * network status message describing how the request ended.
 */
package com.fenlelia.ikindergarten.view.face.impl;

import com.fenlelia.ikindergarten.bean.face.GetFaceUrlBean;
import com.fenlelia.ikindergarten.bean.face.SetFaceUrlBean;
import com.fenlelia.ikindergarten.bean.face.StsTokenBean;

public interface IFaceView {
    void reqSetFaceUrlResult(SetFaceUrlBean bean, String netMessage);
    void reqGetFaceUrlResult(GetFaceUrlBean bean, String netMessage);
    void reqGetStsTokenResult(StsTokenBean bean, String netMessage);
}
