/*
 * Callback through which an implementer receives a selectable students list.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.impl;

import com.fenlelia.ikindergarten.bean.newclasscircle.SelectStudentsListBean;

public interface ISelectStudentsListView {
    void getSelectStudentsListView(SelectStudentsListBean data);
}
