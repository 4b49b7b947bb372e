package com.fenlelia.ikindergarten.bean.face;

import com.fenlelia.ikindergarten.bean.BaseBean;

/**
 * Reply to saving the face photo address: code and message only.
 */
public class SetFaceUrlBean extends BaseBean {
}
