/*
 * Fetches one page of fee bills for the current member, filtered by fee type, and hands it to
 * IPayBillView. The feeType string travels with every view call, so the view can show and hide
 * loading and place the result for that type.
 */
package com.fenlelia.ikindergarten.presenter.payment;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.fee.FeeBean;
import com.fenlelia.ikindergarten.model.payment.PayBillModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.payment.impl.IPayBillView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class PayBillPresenter extends BasePresenter<IPayBillView> {

    private IPayBillView mPayforView;
    private PayBillModel mPayforModel;

    public PayBillPresenter(IPayBillView mPayforView) {
        this.mPayforView = mPayforView;
        mPayforModel = new PayBillModel();
    }



    /**
     * 获取缴费账单
     */
    public void getPayBillData(final String feeType, int page) {

        // p is the page number and size is sent as the string 3, asking for three bills per page.
        // member_id comes from the UserManager singleton.
        HashMap map = new HashMap();
        map.put("member_id", UserManager.getInstance().getMember_id());
        map.put("p", page);
        map.put("size", "3");
        map.put("status_id", feeType);

        LogUtils.d("缴费账单-P-接参数map—<", map + ">");

        mPayforView.showLoading(feeType);
        mPayforModel.getPayBillData(map).subscribe(new Observer<FeeBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FeeBean bean) {
                LogUtils.e("payfor", "feeType==>" + feeType + ",allFeeBean=-->" + bean);
                // Only a non-null bean reaches the view. No status string is passed, so the view
                // inspects the bean itself.
                if (bean != null) {
                    bean.getMessage();
                    mPayforView.getPayBillView(feeType,bean);
                }

            }

            @Override
            public void onError(Throwable e) {
                // On error the view gets no bill callback, only a hidden indicator and a toast
                // asking the user to retry later.
                mPayforView.dissLoading(feeType);
                ToastUtil.getInstance().showToast("服务器请求失败，请稍候重试");
            }

            @Override
            public void onComplete() {
                mPayforView.dissLoading(feeType);
            }
        });
    }



}
