/*
 * Callback contract for a screen that receives the list of all children, gets a child-switch
 * result with a message, and shows or hides a loading indicator.
 */
package com.fenlelia.ikindergarten.view.mine.impl;

import com.fenlelia.ikindergarten.bean.mine.AllChildBean;
import com.fenlelia.ikindergarten.bean.mine.SwitchCurrentChildBean;

public interface IAllChildView {

    void getAllChildView(AllChildBean data);

    void switchChildView(SwitchCurrentChildBean data, String msg);

    void showLoading();

    void closeLoading();
}
