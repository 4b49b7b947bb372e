/*
 * Presenter for the home page: each public method puts its arguments into a parameter map, passes
 * it to a NewHomePageModel request and subscribes an observer that reports to the INewHomePageView
 * given at construction. Several methods report a status string with the bean: NET_SUCCESS or
 * NET_FAIL depending on a value in the response, and NET_ERROR with a null bean when the request
 * errors. The requests do not depend on one another, and this class keeps no state besides its
 * view and model.
 */
package com.fenlelia.ikindergarten.presenter.newhome;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.mine.ParentUserInfoBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.CommentBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.DeleteResultBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.NewClassCircleListBean;
import com.fenlelia.ikindergarten.bean.newclasscircle.PraiseResultBean;
import com.fenlelia.ikindergarten.bean.newhome.AroundShopTokenBean;
import com.fenlelia.ikindergarten.bean.newhome.NewHomePageBean;
import com.fenlelia.ikindergarten.model.newhome.NewHomePageModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.newhome.impl.INewHomePageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页
 */
public class NewHomePagePresenter extends BasePresenter<INewHomePageView> {

    /**
     * Every callback in this class calls this view directly; it is the one passed to the
     * constructor.
     */
    private INewHomePageView newHomePageView;

    /**
     * One model is created per presenter and used by all requests. The streams it returns are
     * subscribed straight away with no schedulers added here, so the callbacks run on whatever
     * thread the model's stream emits on.
     */
    private NewHomePageModel newHomePageModel;

    public NewHomePagePresenter(INewHomePageView newHomePageView) {
        this.newHomePageView = newHomePageView;
        this.newHomePageModel = new NewHomePageModel();
    }

    /**
     * The user id goes out as account_id and the student as sid. Code 200 is reported as
     * NET_SUCCESS. Any other code is NET_FAIL, and the bean is still passed so the view can read
     * it. A request error is NET_ERROR with null.
     */
    public void reqParentIndex(String userId, int studentId) {
        Map paramsMap = new HashMap();
        paramsMap.put("account_id", userId);
        paramsMap.put("sid", studentId);

        newHomePageModel.reqParentIndex(paramsMap)
                .subscribe(new Observer<NewHomePageBean>() {
                    // The Disposable is not kept, so this request can't be cancelled from the
                    // presenter.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewHomePageBean newHomePageBean) {
                        if (newHomePageBean.getCode() == 200) {
                            newHomePageView.reqParentIndexResult(newHomePageBean, "NET_SUCCESS");
                        } else {
                            newHomePageView.reqParentIndexResult(newHomePageBean, "NET_FAIL");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        newHomePageView.reqParentIndexResult(null, "NET_ERROR");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends account_id, sid and poster_id and reports nothing back: the response and any error are
     * dropped, so the view gets no callback either way.
     */
    public void reqPosterRecord(String userId, int studentId, int posterId) {

        Map map = new HashMap();
        map.put("account_id", userId);
        map.put("sid", studentId);
        map.put("poster_id", posterId);

        newHomePageModel.reqPosterRecord(map)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //================    班级圈列表
    public void reqClassCircleList(String userId, String studentId, int page, int limit, int type, int loadType) {

        // Page and limit go out unchanged, so the caller counts pages. loadType is not sent; the
        // observer captures it and hands it back with every outcome, so the view knows which load
        // the answer belongs to.
        HashMap paramsMap = new HashMap();
        paramsMap.put("account_id", userId);
        paramsMap.put("student_id", studentId);
        paramsMap.put("page", page);
        paramsMap.put("limit", limit);
        paramsMap.put("list_type", type);

        newHomePageModel.reqClassCircleList(paramsMap)
                .subscribe(new Observer<NewClassCircleListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewClassCircleListBean result) {
                        // Success here is judged by getType() equal to 200 rather than getCode().
                        // For example, a bean with type 200 gives NET_SUCCESS and type 0 gives
                        // NET_FAIL.
                        if (result.getType() == 200) {
                            newHomePageView.reqClassCircleListResult(result, loadType, "NET_SUCCESS");
                        } else {
                            newHomePageView.reqClassCircleListResult(result, loadType, "NET_FAIL");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        newHomePageView.reqClassCircleListResult(null, loadType, "NET_ERROR");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The PraiseResultBean is forwarded without checking any code. The caller's position is echoed
     * back with it so the view can match the answer to its item. A request error reaches no view
     * callback.
     */
    public void reqClassCircleZan(String userId, int studentId, int dataId, int position) {
        Map paramsMap = new HashMap();
        paramsMap.put("account_id", userId);
        paramsMap.put("student_id", studentId);
        paramsMap.put("data_id", dataId); //动态数据id

        newHomePageModel.reqClassCircleZan(paramsMap)
                .subscribe(new Observer<PraiseResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(PraiseResultBean result) {
                        newHomePageView.reqClassCircleZanResult(result, position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Works like reqClassCircleZan with content added: the CommentBean is forwarded unchecked with
     * the same position, and an error produces no view callback.
     */
    public void reqClassCircleComment(String userId, int studentId, int dataId, String content, int position) {
        Map paramsMap = new HashMap();
        paramsMap.put("account_id", userId);
        paramsMap.put("student_id", studentId);
        paramsMap.put("data_id", dataId); //动态数据id
        paramsMap.put("content", content);

        newHomePageModel.reqClassCircleComment(paramsMap)
                .subscribe(new Observer<CommentBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(CommentBean result) {
                        newHomePageView.reqClassCircleCommentResult(result, position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only account_id and data_id are sent, with no student id. The DeleteResultBean is forwarded
     * unchecked along with position, and errors produce no callback.
     */
    public void reqClassCircleDelete(String userId, int dataId, int position) {
        Map paramsMap = new HashMap();
        paramsMap.put("account_id", userId);
        paramsMap.put("data_id", dataId); //动态数据id

        newHomePageModel.reqClassCircleDelete(paramsMap)
                .subscribe(new Observer<DeleteResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(DeleteResultBean result) {
                        newHomePageView.reqClassCircleDeleteResult(result, position);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The caller builds the whole parameter map. Only a non-null bean with code 200 reaches the
     * view, as NET_SUCCESS. Other codes show the server message as a toast instead of calling the
     * view. A request error calls the view with null and NET_ERROR.
     */
    public void reqAroundShopToken(Map map) {
        newHomePageModel.reqAroundShopToken(map).subscribe(new Observer<AroundShopTokenBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AroundShopTokenBean aroundShopTokenBean) {
                if (aroundShopTokenBean != null && aroundShopTokenBean.getCode() == 200) {
                    newHomePageView.reqAroundShopToken(aroundShopTokenBean, "NET_SUCCESS");
                } else {
                    ToastUtil.getInstance().showToast(aroundShopTokenBean.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                newHomePageView.reqAroundShopToken(null, "NET_ERROR");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // 请求UserInfo个人用户信息
    public void getParentUserInfoRequest(HashMap pMap) {
        // Here success is type 1, not 200: type 1 gives NET_SUCCESS, any other type (200 included)
        // gives NET_FAIL with the bean, and an error gives NET_ERROR with null.
        newHomePageModel.getParentUserInfoModel(pMap)
                .subscribe(new Observer<ParentUserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ParentUserInfoBean result) {
                        // Logs the whole bean through its toString before the type is checked.
                        LogUtils.d("\u767b\u5f55-P-", "onNext--->result" + result.toString());
                        if (result.getType() == 1) {
                            newHomePageView.getParentUserInfoView(result, "NET_SUCCESS");
                        } else {
                            newHomePageView.getParentUserInfoView(result, "NET_FAIL");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        newHomePageView.getParentUserInfoView(null, "NET_ERROR");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
