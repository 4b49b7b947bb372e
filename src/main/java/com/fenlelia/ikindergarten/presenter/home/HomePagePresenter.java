/*
 * Loads four kinds of home-screen data (page info, coupons, banner activities and a message count)
 * by subscribing to observables from a HomePageModel and passing each outcome to the IHomePageView
 * given to the constructor. Every request follows the same path. It logs its parameters and
 * subscribes. For each emitted bean it picks "NET_SUCCESS" when the bean's type is 1 and
 * "NET_FAIL" otherwise. On an error it calls the same view method with a null bean and
 * "NET_ERROR". Three methods pass the caller's map back to the view with the result, while the
 * coupon request builds its own map from UserManager.
 */
package com.fenlelia.ikindergarten.presenter.home;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.home.CouponInfoBean;
import com.fenlelia.ikindergarten.bean.home.HomeActivityListBean;
import com.fenlelia.ikindergarten.bean.home.HomePageInfoBean;
import com.fenlelia.ikindergarten.bean.home.MessageCountBean;
import com.fenlelia.ikindergarten.model.home.HomePageModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.home.impl.IHomePageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class HomePagePresenter extends BasePresenter<IHomePageView> {

    /**
     * Created once in the constructor and shared by all four requests.
     */
    private HomePageModel mHomePageModel;
    /**
     * Every result and status string goes to this view; it is set only in the constructor, and
     * each callback dereferences it, so it must not be null.
     */
    private IHomePageView mIHomePageView;

    public HomePagePresenter(IHomePageView iHomePageView) {
        this.mIHomePageView = iHomePageView;
        mHomePageModel = new HomePageModel();
    }


    /**
     * 获取首页信息
     *
     */
    public void getHomePageData(HashMap map) {
        LogUtils.d("获取首页信息-P-接参数map——<", map + ">");
        // The Disposable handed to onSubscribe is not kept, so nothing in this class cancels the
        // request; the callbacks run on whatever thread the model's observable delivers on.
        mHomePageModel.getHomePageData(map).subscribe(new Observer<HomePageInfoBean>() {

            @Override
            public void onNext(HomePageInfoBean result) {
                LogUtils.d("获取首页信息-P-", "onNext--->result" + result.toString());
                int type = result.getType();
                LogUtils.d("获取首页信息-P-result-", "-type->" + type + "/-message->" + result.getMessage());
                // Only type 1 counts as success. Any other value, such as 0, still hands the bean
                // to the view, tagged "NET_FAIL", so the view can read the server's message.
                if (type == 1) {
                    // type=1 调用成功
                    mIHomePageView.getHomePageData(result, map, "NET_SUCCESS");
                } else {
                    // 调用失败
                    mIHomePageView.getHomePageData(result, map, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("获取首页信息-P-", "onError--e.getMessage()=" + e.getMessage());
                // An error emits no bean, so the view receives null and must check the status
                // string before touching the result.
                mIHomePageView.getHomePageData(null, map, "NET_ERROR");
            }

            @Override
            public void onComplete() {
                // Only logged; the view was already told the outcome in onNext, and RxJava never
                // calls onComplete after onError.
                LogUtils.d("获取首页信息-P-", "onCompleted");
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });

    }

    /**
     * 获取用户代金券
     *
     */
    public void getCouponData() {
        // The values are read from the UserManager singleton at call time, so the request reflects
        // whichever user is current then; unlike the other requests, this map is not passed back
        // to the view.
        HashMap map = new HashMap();
        map.put("account_id", UserManager.getInstance().getAccountId());//账号id
        map.put("parent_id", UserManager.getInstance().getUserId());//家长账号
        map.put("old_id", UserManager.getInstance().getOld_id());
        map.put("school_type", UserManager.getInstance().getSchool_type());

        LogUtils.d("获取用户代金券-P-参数-map", "" + map);
        // Same success rule as the page-info request: type 1 gives "NET_SUCCESS" and any other
        // type gives "NET_FAIL".
        mHomePageModel.getCouponData(map).subscribe(new Observer<CouponInfoBean>() {

            @Override
            public void onNext(CouponInfoBean result) {
                int type = result.getType();
                LogUtils.d("获取用户代金券-P-result-", "-type->" + type + "/-message->" + result.getMessage());
                if (type == 1) {
                    //type=1 调用成功
                    mIHomePageView.getCouponData(result, "NET_SUCCESS");
                } else {
                    // 调用失败
                    mIHomePageView.getCouponData(result, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("获取代金券-P-", "onError--e.getMessage()=" + e.getMessage());
                // Errors report a null coupon bean with "NET_ERROR".
                mIHomePageView.getCouponData(null, "NET_ERROR");
            }

            @Override
            public void onComplete() {
                LogUtils.d("获取代金券-P-", "onCompleted");
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });

    }


    /**
     * 获取首页banner活动列表数据
     *
     */
    public void getHomeActivityListData(HashMap map) {
        LogUtils.d("获取首页banner活动列表数据-P-接参数map——<", map + ">");
        // The caller's map is handed back with every outcome, so the view can see which parameters
        // produced a given banner list.
        mHomePageModel.getHomeActivityListData(map).subscribe(new Observer<HomeActivityListBean>() {

            @Override
            public void onNext(HomeActivityListBean result) {
                LogUtils.d("获取首页banner活动列表数据-P-", "onNext--->result" + result.toString());
                int type = result.getType();
                LogUtils.d("获取首页banner活动列表数据-P-result-", "-type->" + type + "/-message->" + result.getMessage());
                if (type == 1) {
                    // type=1 调用成功
                    mIHomePageView.getHomeActivityListView(result, map, "NET_SUCCESS");
                } else {
                    // 调用失败
                    mIHomePageView.getHomeActivityListView(result, map, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("获取首页banner活动列表数据-P-", "onError--e.getMessage()=" + e.getMessage());
                // On error the original map still goes back alongside the null bean.
                mIHomePageView.getHomeActivityListView(null, map, "NET_ERROR");
            }

            @Override
            public void onComplete() {
                LogUtils.d("获取首页banner活动列表数据-P-", "onCompleted");
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });

    }

    /**
     * 获取首页消息条数
     *
     */
    public void getMessageCountData(HashMap map) {
        LogUtils.d("获取消息条数-P-接参数map——<", map + ">");
        // Follows the banner request's flow exactly, reporting through getMessageCountView with
        // the caller's map.
        mHomePageModel.getMessageCountModel(map).subscribe(new Observer<MessageCountBean>() {

            @Override
            public void onNext(MessageCountBean result) {
                LogUtils.d("获取消息条数-P-", "onNext--->result" + result.toString());
                int type = result.getType();
                LogUtils.d("获取消息条数-P-result-", "-type->" + type + "/-message->" + result.getMessage());
                if (type == 1) {
                    // type=1 调用成功
                    mIHomePageView.getMessageCountView(result, map, "NET_SUCCESS");
                } else {
                    // 调用失败
                    mIHomePageView.getMessageCountView(result, map, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("获取消息条数-P-", "onError--e.getMessage()=" + e.getMessage());
                // A null bean with "NET_ERROR" means no count arrived; the view must not read a
                // count from it.
                mIHomePageView.getMessageCountView(null, map, "NET_ERROR");
            }

            @Override
            public void onComplete() {
                LogUtils.d("获取消息条数-P-", "onCompleted");
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });

    }

}
