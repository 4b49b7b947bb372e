/*
 * Submits a password change through ModifyPasswordModel and reports back to IModifyPasswordView
 * through getModityPasswordView. The response bean is paired with NET_SUCCESS or NET_FAIL, or null
 * is paired with NET_ERROR. The request shows loading first and closes it on result, error and
 * completion.
 */
package com.fenlelia.ikindergarten.presenter.mine;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.mine.ModifyPasswordBean;
import com.fenlelia.ikindergarten.model.mine.ModifyPasswordModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.mine.impl.IModifyPasswordView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * 修改密码page层
 */

public class ModifyPasswordPresenter extends BasePresenter<IModifyPasswordView> {
    private IModifyPasswordView iModifyPasswordView;

    /**
     * Built in the constructor, so a presenter is ready to send requests as soon as it is created.
     */
    private ModifyPasswordModel modifyPasswordModel;

    public ModifyPasswordPresenter(IModifyPasswordView iModifyPasswordView) {
        this.iModifyPasswordView = iModifyPasswordView;
        modifyPasswordModel = new ModifyPasswordModel();
    }

    public void getModifyPasswordRequest(HashMap params) {
        LogUtils.d("修改密码-P-接参数map—<", params + ">");
        iModifyPasswordView.showLoading();
        modifyPasswordModel.getModifyPasswordModel(params).subscribe(new Observer<ModifyPasswordBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ModifyPasswordBean result) {
                int type = result.getType();
                // A response with type 1 yields NET_SUCCESS, while type 0 or -1 yields NET_FAIL
                // with the same bean.
                if (type == 1) {
                    // 成功
                    iModifyPasswordView.getModityPasswordView(result, "NET_SUCCESS");
                } else {
                    // 失败
                    iModifyPasswordView.getModityPasswordView(result, "NET_FAIL");
                }
                // Also closed in onComplete, so closeLoading may run twice after a normal
                // response.
                iModifyPasswordView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("修改密码-P-", "onError--e.getMessage()=" + e.getMessage());
                // The null bean marks a failed stream, so the view must check for NET_ERROR before
                // reading it.
                iModifyPasswordView.getModityPasswordView(null, "NET_ERROR");
                iModifyPasswordView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("修改密码-P-", "onCompleted");
                iModifyPasswordView.closeLoading();
            }
        });
    }
}
