/*
 * Loads province, city and district data through ProvinceInfoModel for IProvinceInfoView, using
 * the same show-loading, subscribe and report pattern. The AreaInfoBean goes to
 * getProvinceInfoView tagged NET_SUCCESS for type 1 and NET_FAIL otherwise, or null is sent with
 * NET_ERROR when the stream fails.
 */
package com.fenlelia.ikindergarten.presenter.mine;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.mine.AreaInfoBean;
import com.fenlelia.ikindergarten.model.mine.ProvinceInfoModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.mine.impl.IProvinceInfoView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 省市区
 */

public class ProvinceInfoPresenter extends BasePresenter<IProvinceInfoView> {
    /**
     * Created in the constructor, so each presenter owns its own model.
     */
    private ProvinceInfoModel provinceInfoModel;
    private IProvinceInfoView iProvinceInfoView;

    public ProvinceInfoPresenter(IProvinceInfoView iProvinceInfoView) {
        this.iProvinceInfoView = iProvinceInfoView;
        provinceInfoModel = new ProvinceInfoModel();
    }

    public void getProvinceRequest(HashMap params) {
        LogUtils.d("省市区-P-接参数map—<", params + ">");
        iProvinceInfoView.showLoading();
        provinceInfoModel.getProvinceModel(params).subscribe(new Observer<AreaInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AreaInfoBean areaInfoBean) {
                int type = areaInfoBean.getType();
                // For example, a reply with type 2 still reaches the view, tagged NET_FAIL.
                if (type == 1) {
                    //成功
                    iProvinceInfoView.getProvinceInfoView(areaInfoBean, "NET_SUCCESS");
                } else {
                    //失败
                    iProvinceInfoView.getProvinceInfoView(areaInfoBean, "NET_FAIL");
                }
                // Also closed in onComplete, so closeLoading may run twice per response.
                iProvinceInfoView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("省市区-P-", "onError--e.getMessage()=" + e.getMessage());
                // The view must check for NET_ERROR before using the bean, which is null here.
                iProvinceInfoView.getProvinceInfoView(null, "NET_ERROR");
                iProvinceInfoView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("省市区-P-", "onCompleted");
                iProvinceInfoView.closeLoading();
            }
        });
    }
}
