/*
 * Requests the school calendar list through a model made for this presenter and passes the reply
 * to the view with a status string. showLoading runs before the request, and closeLoading follows
 * each reply or error.
 */
package com.fenlelia.ikindergarten.presenter.home;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.home.CalendarListBean;
import com.fenlelia.ikindergarten.model.home.CalendarlistModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.home.impl.ICalendarListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the school calendar list. type 1 is NET_SUCCESS, any other type NET_FAIL with the
 * bean, and an error NET_ERROR with a null bean.
 */
public class CalendarListPresenter extends BasePresenter<ICalendarListView> {

    private CalendarlistModel model;
    private ICalendarListView view;

    public CalendarListPresenter(ICalendarListView view) {
        this.view = view;
        // A new model for each presenter, unlike the shared model of the growth evaluation
        // presenter.
        this.model = new CalendarlistModel();
    }

    //校历列表
    public void getCalendarListRequest(Map<String, Object> map) {
        LogUtils.d("校历列表-P-接参数map——<", map + ">");
        view.showLoading();
        // The model takes a HashMap, so the caller's map is copied into one.
        model.getCalendarlistModel(new HashMap<>(map)).subscribe(new Observer<CalendarListBean>() {

            @Override
            public void onNext(CalendarListBean result) {
                LogUtils.d("校历列表-P-result-", "-type->" + result.getType() + "/-message->" + result.getMessage());
                // Any other type still passes the bean, so the view can show its message.
                if (result.getType() == 1) {
                    view.getCalendarListView(result, "NET_SUCCESS");
                } else {
                    view.getCalendarListView(result, "NET_FAIL");
                }
                // The loading indicator is closed only here and in onError; onComplete just logs.
                view.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("校历列表-P-", "onError--e.getMessage()=" + e.getMessage());
                // The bean is null with NET_ERROR, so the view must check the status before
                // reading it.
                view.getCalendarListView(null, "NET_ERROR");
                view.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("校历列表-P-", "onCompleted");
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

}
