/*
 * Wraps class circle network calls in callback-style methods, so callers receive one loadSuccess
 * call instead of handling an Observable. Each public method forwards to a private request method.
 * Most of those build a parameter map from the logged-in user in UserManager plus the call's own
 * arguments, then subscribe once. No state is kept between calls, so the methods can be called in
 * any order and at the same time. The observer holds the listener until the response arrives. The
 * result comes as Object, so the caller casts it to the bean type that request produces.
 */
package com.fenlelia.ikindergarten.view.classcircle.mvp.modle;

import com.fenlelia.ikindergarten.bean.classcircle.AddCommentListBean;
import com.fenlelia.ikindergarten.bean.classcircle.AddFavortBean;
import com.fenlelia.ikindergarten.bean.classcircle.ClassCircleDetailsBean;
import com.fenlelia.ikindergarten.bean.classcircle.ClassCircleListBean;
import com.fenlelia.ikindergarten.bean.classcircle.DeleteCircleBean;
import com.fenlelia.ikindergarten.model.classcircle.ClassCircleModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.classcircle.bean.CommentConfig;
import com.fenlelia.ikindergarten.view.classcircle.listener.IDataRequestListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * Sends class circle requests through a new ClassCircleModel each time. Each response bean goes to
 * the given IDataRequestListener from onNext; a failed request shows a toast instead.
 */
public class CircleModel {

    /**
     * Passes the paging window to requestCircleListData; only start and limit reach the request
     * parameters.
     */
    public void loadData(IDataRequestListener listener, int type, int start, int limit) {
        requestCircleListData(listener, start, limit);
    }

    public void loadCRMData(IDataRequestListener listener, int type, int start, int limit) {
        requestCircleCRMListData(listener, start, limit);
    }

    /**
     * On success the listener receives a DeleteCircleBean.
     */
    public void deleteCircle(IDataRequestListener listener, String id) {
        requestDeleteData(listener, id);
    }

    /**
     * On success the listener receives an AddFavortBean; id is sent as the data_id of the liked
     * post.
     */
    public void addFavort(IDataRequestListener listener, String id) {
        requestAddFavortData(listener, id);
    }

    public void deleteFavort(IDataRequestListener listener, int id) {
        requestServer(listener, id);
    }

    /**
     * Delivers a ClassCircleDetailsBean through getClassCircleDetailsData.
     */
    public void loadDetails(IDataRequestListener listener, String id) {
        requestCircleDetailsData(listener, id);
    }
    /**
     * Delivers the same ClassCircleDetailsBean type as loadDetails, but fetched through
     * getGrowTimeDetailsData.
     */
    public void loadGrowTimeDetails(IDataRequestListener listener, String id) {
        requestGrowTimeDetailsData(listener, id);
    }

    /**
     * On success the listener receives an AddCommentListBean; the post being commented on comes
     * from commentConfig, not from id.
     */
    public void addComment(IDataRequestListener listener, int id, String content,CommentConfig commentConfig) {
        requestAddCommentData(listener, id, content,commentConfig);
    }

    public void deleteComment(IDataRequestListener listener, int id) {
        requestServer(listener, id);
    }

    /**
     * Example: loadData(listener, 0, 20, 10) sends account_id, account_type 2, start 20 and limit
     * 10.
     */
    private void requestCircleListData(IDataRequestListener listener, int start, int limit) {
        // A new ClassCircleModel per request, so concurrent requests share no model state.
        ClassCircleModel mModle = new ClassCircleModel();
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_id", UserManager.getInstance().getMember_id());
        // account_type is the same fixed 2 used in the other parameter maps built in this class.
        params.put("account_type", 2);
        params.put("start", start);
        params.put("limit", limit);
        // No scheduler is set here, so the thread that runs the callbacks is whichever one
        // getClassCircleListData's Observable uses.
        mModle.getClassCircleListData(params).subscribe(new Observer<ClassCircleListBean>() {

            // The Disposable is not kept, so the request cannot be cancelled; onNext still reaches
            // the listener after the caller's screen has gone.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ClassCircleListBean result) {
                // The listener is called before the logging, so a listener that throws skips both
                // log lines.
                listener.loadSuccess(result);
                LogUtils.d("获取朋友圈列表数据-P-", "onNext--->result" + result.toString());
                LogUtils.d("获取朋友圈列表数据-P-result-", "-type->" + result.getType() + "/-message->" + result.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                // On failure only a toast appears and the listener is never called, so the caller
                // gets no failure callback and any loading state it shows stays as it is.
                ToastUtil.getInstance().showToast("请检查网络重试");
            }

            @Override
            public void onComplete() {
                LogUtils.d("获取朋友圈列表数据-P-", "onCompleted");
            }
        });
    }

    private void requestCircleCRMListData(IDataRequestListener listener, int start, int limit) {
        ClassCircleModel mModle = new ClassCircleModel();
        HashMap<String, Object> params = new HashMap<>();
        mModle.getClassCircleCRMListData(params).subscribe(new Observer<ClassCircleListBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ClassCircleListBean result) {
                listener.loadSuccess(result);
                LogUtils.d("获取朋友圈列表数据-P-", "onNext--->result" + result.toString());
                LogUtils.d("获取朋友圈列表数据-P-result-", "-type->" + result.getType() + "/-message->" + result.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.getInstance().showToast("请检查网络重试");
            }

            @Override
            public void onComplete() {
                LogUtils.d("获取朋友圈列表数据-P-", "onCompleted");
            }
        });
    }

    /**
     * Sends the current user, their student id, the target post and the comment text.
     */
    private void requestAddCommentData(IDataRequestListener listener, int id, String content,CommentConfig commentConfig) {
        ClassCircleModel mModle = new ClassCircleModel();
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_id", UserManager.getInstance().getMember_id());
        params.put("account_type", 2);
        params.put("sid", UserManager.getInstance().getStudent_id());
        // commentConfig must not be null; its circleListId decides which post receives the
        // comment.
        params.put("data_id", commentConfig.circleListId);
        params.put("content", content);
        // content must not be null, because calling toString on it here throws before any request
        // is sent.
        LogUtils.d("获取朋友圈新增评论数据-", "commentContent" + content.toString());
        mModle.getAddCommentData(params).subscribe(new Observer<AddCommentListBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AddCommentListBean result) {
                // The whole AddCommentListBean is passed on; the caller reads its type and message
                // to judge the outcome.
                listener.loadSuccess(result);
                LogUtils.d("获取朋友圈新增评论数据-P-", "onNext--->result" + result.toString());
                LogUtils.d("获取朋友圈新增评论数据-P-result-", "-type->" + result.getType() + "/-message->" + result.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.getInstance().showToast("请检查网络重试");
            }

            @Override
            public void onComplete() {
                LogUtils.d("获取朋友圈新增评论数据-P-", "onCompleted");
            }
        });
    }

    /**
     * Likes the post whose id is sent as data_id, on behalf of the current member and student.
     */
    private void requestAddFavortData(IDataRequestListener listener, String id) {
        ClassCircleModel mModle = new ClassCircleModel();
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_id", UserManager.getInstance().getMember_id());
        params.put("account_type", 2);
        params.put("sid", UserManager.getInstance().getStudent_id());
        params.put("data_id", id);
        // Same observer pattern as the list request: the bean goes to the listener, and failure
        // shows only a toast.
        mModle.getAddFavortData(params).subscribe(new Observer<AddFavortBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AddFavortBean result) {
                listener.loadSuccess(result);
                LogUtils.d("获取朋友圈点赞数据-P-", "onNext--->result" + result.toString());
                LogUtils.d("获取朋友圈点赞数据-P-result-", "-type->" + result.getType() + "/-message->" + result.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.getInstance().showToast("请检查网络重试");
            }

            @Override
            public void onComplete() {
                LogUtils.d("获取朋友圈点赞数据-P-", "onCompleted");
            }
        });
    }

    /**
     * Asks for one post by data_id for the current member.
     */
    private void requestCircleDetailsData(IDataRequestListener listener, String id) {
        ClassCircleModel mModle = new ClassCircleModel();
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_id", UserManager.getInstance().getMember_id());
        params.put("account_type", 2);
        params.put("data_id", id);
        mModle.getClassCircleDetailsData(params).subscribe(new Observer<ClassCircleDetailsBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ClassCircleDetailsBean result) {
                listener.loadSuccess(result);
                LogUtils.d("获取朋友圈详情数据-P-", "onNext--->result" + result.toString());
                LogUtils.d("获取朋友圈详情数据-P-result-", "-type->" + result.getType() + "/-message->" + result.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.getInstance().showToast("请检查网络重试");
            }

            @Override
            public void onComplete() {
                LogUtils.d("获取朋友圈详情数据-P-", "onCompleted");
            }
        });
    }

    /**
     * Sends the same parameters as requestCircleDetailsData and returns the same bean type; only
     * the model method called differs.
     */
    private void requestGrowTimeDetailsData(IDataRequestListener listener, String id) {
        ClassCircleModel mModle = new ClassCircleModel();
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_id", UserManager.getInstance().getMember_id());
        params.put("account_type", 2);
        params.put("data_id", id);
        mModle.getGrowTimeDetailsData(params).subscribe(new Observer<ClassCircleDetailsBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ClassCircleDetailsBean result) {
                listener.loadSuccess(result);
                LogUtils.d("获取成长时光详情数据-P-", "onNext--->result" + result.toString());
                LogUtils.d("获取成长时光详情数据-P-result-", "-type->" + result.getType() + "/-message->" + result.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.getInstance().showToast("请检查网络重试");
            }

            @Override
            public void onComplete() {
                LogUtils.d("获取成长时光详情数据-P-", "onCompleted");
            }
        });
    }


    /**
     * The delete call takes member id and post id as separate arguments instead of a parameter
     * map.
     */
    private void requestDeleteData(IDataRequestListener listener, String id) {
        ClassCircleModel modele = new ClassCircleModel();
        // String concatenation turns the member id into a String whatever its type; a null id
        // becomes the text null.
        String memberId = "" + UserManager.getInstance().getMember_id();
        modele.deleteCircleData(memberId, id).subscribe(new Observer<DeleteCircleBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DeleteCircleBean result) {
                // On success the listener receives the DeleteCircleBean; failure again shows only
                // the toast.
                listener.loadSuccess(result);
                LogUtils.d("获取删除班级圈数据-P-", "onNext--->result" + result.toString());
                LogUtils.d("获取删除班级圈数据-P-result-", "-type->" + result.getType() + "/-message->" + result.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.getInstance().showToast("请检查网络重试");
            }

            @Override
            public void onComplete() {
                LogUtils.d("获取删除班级圈数据-P-", "onCompleted");
            }
        });
    }

    private void requestServer(IDataRequestListener listener, int id) {
    }

}
