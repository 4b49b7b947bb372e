/*
 * Callbacks a view implements to receive home page results: index data, a nearby-merchant token,
 * parent user info, and class-circle list, like, comment and delete results. Home page results
 * pair a result bean with a message string. The single-entry class-circle callbacks instead carry
 * the list position of the affected entry, so the view can update just that row.
 */
package com.fenlelia.ikindergarten.view.newhome.impl;

import com.fenlelia.ikindergarten.bean.mine.ParentUserInfoBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.CommentBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.DeleteResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.NewClassCircleListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PraiseResultBean;
import com.fenlelia.ikindergarten.bean.newhome.AroundShopTokenBean;
import com.fenlelia.ikindergarten.bean.newhome.NewHomePageBean;

public interface INewHomePageView {
    /**
     * 家庭首页数据
     */
    void reqParentIndexResult(NewHomePageBean newHomePageBean, String msg);

    /**
     * 周边商家鉴权
     */
    void reqAroundShopToken(AroundShopTokenBean aroundShopTokenBean, String msg);

    /**
     * Follows the same shape as the two callbacks above: a result bean plus a message string.
     */
    void getParentUserInfoView(ParentUserInfoBean data, String msg);


    //班级圈列表
    void reqClassCircleListResult(NewClassCircleListBean data, int whichPart, String msg);

    //班级圈点赞
    void reqClassCircleZanResult(PraiseResultBean data, int position);

    //班级圈评论
    void reqClassCircleCommentResult(CommentBean data, int position);

    //班级圈删除 更新
    void reqClassCircleDeleteResult(DeleteResultBean deleteResultBean, int position);
}
