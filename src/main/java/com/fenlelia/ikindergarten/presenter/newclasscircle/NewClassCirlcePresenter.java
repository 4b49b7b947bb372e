/*
 * Sends the class circle's requests through one NewClassCircleModel: loading a page of posts,
 * liking, commenting, deleting a post and switching the current class. Each method builds its
 * parameter map from its arguments and subscribes. On type 200 it calls one view callback; any
 * other type shows the server's msg in a toast, and a failed request shows a fixed network toast,
 * so the view is never told of a failure. The values loadType and position are not sent. They are
 * captured by the Observer and returned with the result, so the view can tell which load or which
 * row a result belongs to. None of the methods shows a loading state.
 */
package com.fenlelia.ikindergarten.presenter.newclasscircle;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.newclasscircle.CommentBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.DeleteResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.NewClassCircleListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PraiseResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.SetClassResultBean;
import com.fenlelia.ikindergarten.model.newclasscircle.NewClassCircleModel;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.newclasscirlce.impl.INewClassCircleView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 班级圈
 */
public class NewClassCirlcePresenter extends BasePresenter<INewClassCircleView> {

    /**
     * Every result reaches the view only on success (type 200; the list with "NET_SUCCESS"),
     * because the view reads only a successful page; a failure shows the server's msg.
     */
    private INewClassCircleView newClassCircleView;

    /**
     * Created in the constructor and used by all five requests.
     */
    private NewClassCircleModel newClassCircleModel;

    public NewClassCirlcePresenter(INewClassCircleView newClassCircleView) {
        this.newClassCircleView = newClassCircleView;
        this.newClassCircleModel = new NewClassCircleModel();
    }

    //================    班级圈列表
    public void reqClassCircleList(String userId, String studentId, int page, int limit, int loadType) {
        // page and limit are boxed to Integer. The caller chooses both, so paging state lives
        // outside this class.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("account_id", userId);
        paramsMap.put("student_id", studentId);
        paramsMap.put("page", page);
        paramsMap.put("limit", limit);

        newClassCircleModel.reqClassCircleList(paramsMap)
                .subscribe(new Observer<NewClassCircleListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewClassCircleListBean result) {
                        // loadType is not sent; it comes back so the view knows which load this is.
                        if (result.getType() == 200) {
                            // Only a success calls this callback, so NET_SUCCESS is the only
                            // status it ever gets from here.
                            newClassCircleView.reqClassCircleListResult(result, loadType, "NET_SUCCESS");
                        } else {
                            // The view is not called on failure, so it is not told that the load
                            // with this loadType ended.
                            ToastUtil.getInstance().showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network failure there is a fixed toast and no view callback.
                        ToastUtil.getInstance().showToast("请检查网络重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * position is not sent; it comes back with the result to find the row.
     */
    public void reqClassCircleZan(String userId, int studentId, int dataId, int position) {
        // studentId is an int here but a String in reqClassCircleList; both go into the map as
        // given.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("account_id", userId);
        paramsMap.put("student_id", studentId);
        paramsMap.put("data_id", dataId); //动态数据id

        newClassCircleModel.reqClassCircleZan(paramsMap)
                .subscribe(new Observer<PraiseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PraiseResultBean result) {
                        if (result.getType() == 200) {
                            // position is the one passed in and captured by the Observer, so the
                            // view gets back the row it named when calling.
                            newClassCircleView.reqClassCircleZanResult(result, position);
                        } else {
                            ToastUtil.getInstance().showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.getInstance().showToast("请检查网络重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * content is sent as given, so any check for empty text must happen before this call. position
     * comes back with the result, as it does for a like.
     */
    public void reqClassCircleComment(String userId, int studentId, int dataId, String content, int position) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("account_id", userId);
        paramsMap.put("student_id", studentId);
        paramsMap.put("data_id", dataId); //动态数据id
        paramsMap.put("content", content);

        newClassCircleModel.reqClassCircleComment(paramsMap)
                .subscribe(new Observer<CommentBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommentBean result) {
                        if (result.getType() == 200) {
                            newClassCircleView.reqClassCircleCommentResult(result, position);
                        } else {
                            // On failure the server's msg is toasted and the view keeps its row as
                            // it was.
                            ToastUtil.getInstance().showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.getInstance().showToast("请检查网络重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only the account and the post id are sent.
     */
    public void reqClassCircleDelete(String userId, int dataId, int position) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("account_id", userId);
        paramsMap.put("data_id", dataId); //动态数据id

        newClassCircleModel.reqClassCircleDelete(paramsMap)
                .subscribe(new Observer<DeleteResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DeleteResultBean result) {
                        if (result.getType() == 200) {
                            // The view gets back the position it passed in, alongside the server's
                            // result.
                            newClassCircleView.reqClassCircleDeleteResult(result, position);
                        } else {
                            ToastUtil.getInstance().showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.getInstance().showToast("请检查网络重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //================    切换当前班级
    public void reqSetClass(String userId, String classId) {
        // classId is a String and goes into the map as text.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("account_id", userId);
        paramsMap.put("class_id", classId);

        newClassCircleModel.reqSetClass(paramsMap)
                .subscribe(new Observer<SetClassResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SetClassResultBean result) {
                        if (result.getType() == 200) {
                            // Only the result reaches the view, because a class switch carries no
                            // position or status.
                            newClassCircleView.reqSetClassResult(result);
                        } else {
                            ToastUtil.getInstance().showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network failure there is a fixed toast and no view callback, as for
                        // the other four requests.
                        ToastUtil.getInstance().showToast("请检查网络重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
