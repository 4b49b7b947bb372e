/*
 * Callback contract for a class-circle screen, delivering list, class-list, class-setting,
 * comment, praise and delete results to the implementer. Each method takes one result bean, and
 * some also carry extra values that say how the result should be applied.
 */
package com.fenlelia.ikindergarten.view.newclasscirlce.impl;

import com.fenlelia.ikindergarten.bean.newclasscircle.ClassListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.CommentBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.DeleteResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.NewClassCircleListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PraiseResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SetClassResultBean;

public interface INewClassCircleView {
    /**
     * loadType tells whether a pull refresh or a load-more asked for this result.
     */
    void reqClassCircleListResult(NewClassCircleListBean result, int loadType,String status);
    void reqClassListResult( ClassListBean result);
    void reqSetClassResult( SetClassResultBean result);
    /**
     * The comment, praise and delete callbacks pass an int position along with the bean, which the
     * list and class callbacks above do not.
     */
    void reqClassCircleCommentResult(CommentBean result, int position);
    void reqClassCircleZanResult(PraiseResultBean result, int position);
    void reqClassCircleDeleteResult(DeleteResultBean result, int position);
}
