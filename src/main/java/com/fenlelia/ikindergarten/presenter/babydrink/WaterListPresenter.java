/*
 * Loads and saves a child's drinking-water records through WaterListModel and reports each reply
 * to IWaterListView. Each method builds a new parameter map from its string arguments and
 * subscribes to the model's observable. It then gives the view NET_SUCCESS when the reply code is
 * 200, NET_FAIL with the bean for any other code, or NET_ERROR with a null bean when the
 * observable errors. No loading indicator is driven here.
 */
package com.fenlelia.ikindergarten.presenter.babydrink;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.babydrink.WaterListBean;
import com.fenlelia.ikindergarten.model.babydrink.WaterListModel;
import com.fenlelia.ikindergarten.view.babydrink.impl.IWaterListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 宝宝饮水
 */
public class WaterListPresenter extends BasePresenter<IWaterListView> {

    private IWaterListView waterListView;
    private WaterListModel waterListModel;

    public WaterListPresenter(IWaterListView waterListView) {
        this.waterListView = waterListView;
        waterListModel = new WaterListModel();
    }

    /**
     * 请求宝宝饮水列表接口
     */
    public void reqWaterList(String account_id, String date,String student_id ) {
        // The keys are the parameter names the model receives; a null argument is stored as a null
        // value, which HashMap permits.
        Map<String, Object> parse = new HashMap<>();
        parse.put("account_id", account_id);
        parse.put("date", date);
        parse.put("student_id", student_id);
        waterListModel.reqWaterList(parse).subscribe(new Observer<WaterListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(WaterListBean waterListBean) {
                // Success is judged by code == 200 here, not by a type field; a reply with code
                // 500, for example, reaches the view as NET_FAIL with the bean.
                if (waterListBean.getCode() == 200) {
                    waterListView.reqWaterListResult(waterListBean, "NET_SUCCESS");
                } else {
                    waterListView.reqWaterListResult(waterListBean, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The view's list handler must accept a null bean on this path.
                waterListView.reqWaterListResult(null, "NET_ERROR");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 请求宝宝饮水提交接口
     */
    public void reqWaterSave(String account_id, String date, String student_id, String drink_time, String drink_water) {
        // The save map carries the same three keys as the list request plus drink_time and
        // drink_water, both as unchecked strings.
        Map<String, Object> parse = new HashMap<>();
        parse.put("account_id", account_id);
        parse.put("date", date);
        parse.put("student_id", student_id);
        parse.put("drink_time", drink_time);
        parse.put("drink_water", drink_water);
        waterListModel.reqWaterSave(parse).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Same rule as the list reply: only code 200 gives NET_SUCCESS.
                if (baseBean.getCode() == 200) {
                    waterListView.reqWaterSaveResult(baseBean, "NET_SUCCESS");
                } else {
                    waterListView.reqWaterSaveResult(baseBean, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                waterListView.reqWaterSaveResult(null, "NET_ERROR");
            }

            // Completion sends nothing to the view, so it gets one callback per emitted reply or
            // error.
            @Override
            public void onComplete() {

            }
        });
    }
}
