/*
 * Callback through which an implementer receives a selectable class list.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.impl;

import com.fenlelia.ikindergarten.bean.newclasscircle.SelectClassListBean;

public interface ISelectClassListView {
    void getSelectClassListView(SelectClassListBean data);

}
