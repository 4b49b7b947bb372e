/*
 * Requests one notice's detail for an H5 page. It builds an account_id and data_id map, subscribes
 * to NewNoticeDetailH5Model, and hands each emitted bean straight to the view without checking any
 * status. It shows no loading indicator and logs nothing, and errors are not forwarded.
 */
package com.fenlelia.ikindergarten.presenter.home;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.NewNoticeDetailH5Bean;
import com.fenlelia.ikindergarten.model.home.NewNoticeDetailH5Model;
import com.fenlelia.ikindergarten.view.home.impl.INewNoticeDetailH5View;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class NewNoticeDetailH5Presenter extends BasePresenter<INewNoticeDetailH5View> {

    private NewNoticeDetailH5Model noticeDetailH5Model;
    private INewNoticeDetailH5View noticeDetailH5View;

    public NewNoticeDetailH5Presenter(INewNoticeDetailH5View noticeDetailH5View) {
        this.noticeDetailH5View = noticeDetailH5View;
        this.noticeDetailH5Model = new NewNoticeDetailH5Model();
    }

    /**
     * Both ids go into the map exactly as given.
     */
    public void reqNoticeDetail(String account_id, String data_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("account_id", account_id);
        params.put("data_id", data_id);

        noticeDetailH5Model.reqNoticeDetail(params).subscribe(new Observer<NewNoticeDetailH5Bean>() {

            @Override
            public void onNext(NewNoticeDetailH5Bean newNoticeDetailH5Bean) {
                // There is no success check, so the view receives the bean whatever its code or
                // type and must judge the result itself.
                noticeDetailH5View.reqNoticeDetailResult(newNoticeDetailH5Bean);
            }

            @Override
            public void onComplete() {

            }

            // Errors are dropped here, so on failure the view receives no callback at all.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

}
