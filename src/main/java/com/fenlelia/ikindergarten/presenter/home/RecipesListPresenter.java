/*
 * Requests the campus recipe list through RecipesListModel and passes the bean, or null on error,
 * to IRecipesListView, wrapping the call in showLoading and closeLoading.
 */
package com.fenlelia.ikindergarten.presenter.home;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.home.RecipesListBean;
import com.fenlelia.ikindergarten.model.home.RecipesListModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.home.impl.IRecipesListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class RecipesListPresenter extends BasePresenter<IRecipesListView> {

    private RecipesListModel model ;
    private IRecipesListView iRecipesListView ;

    public RecipesListPresenter(IRecipesListView iRecipesListView) {
        this.iRecipesListView = iRecipesListView;
        model = new RecipesListModel();
    }

    public void getRecipesListRequest(HashMap params) {
        LogUtils.d("校园食谱-P-接参数map—<",params+">");
        // Loading is shown before subscribing; closeLoading is called from onNext, onError and
        // onComplete, so after a success it runs twice and the view must allow that.
        iRecipesListView.showLoading();
        model.getRecipesListModel(params).subscribe(new Observer<RecipesListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecipesListBean result) {
                // Unlike the notice presenters, the result's type is not checked here; every
                // emitted bean goes to the view.
                iRecipesListView.getRecipesListView(result);
                iRecipesListView.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("校园食谱-P-","onError--e.getMessage()="+e.getMessage());
                // null tells the view that the request failed.
                iRecipesListView.getRecipesListView(null);
                iRecipesListView.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("校园食谱-P-","onCompleted");
                iRecipesListView.closeLoading();
            }
        });
    }

}
