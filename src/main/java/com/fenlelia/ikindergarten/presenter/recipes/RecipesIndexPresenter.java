/*
 * Requests a week's recipes and sets a recipe reminder, reporting each result to the recipes view
 * with a status string. Both methods build their parameter map from the caller's values and
 * subscribe to the matching RecipesIndexModel request. The view is called once: NET_SUCCESS with
 * the bean for code 200, NET_FAIL with the bean for any other code, or NET_ERROR with null when
 * the request fails.
 */
package com.fenlelia.ikindergarten.presenter.recipes;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.recipes.RecipesIndexBean;
import com.fenlelia.ikindergarten.model.recipes.RecipesIndexModel;
import com.fenlelia.ikindergarten.view.recipes.impl.IRecipesIndexView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 校园食谱: loads one week of recipes and sends the parents' reminder. Code 200 is success.
 */
public class RecipesIndexPresenter extends BasePresenter<IRecipesIndexView> {
    /**
     * Given once to the constructor; both result callbacks go to this view.
     */
    private IRecipesIndexView recipesIndexView;
    private RecipesIndexModel recipesIndexModel;

    public RecipesIndexPresenter(IRecipesIndexView recipesIndexView) {
        this.recipesIndexView = recipesIndexView;
        recipesIndexModel = new RecipesIndexModel();
    }

    /**
     * date picks the week (any day of it). id names one recipe from a message and is left out
     * when empty (a query map takes no null value).
     */
    public void reqRecipesIndex(String accountId, String date, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        map.put("date", date);
        // The null check comes first so that length() is never called on null. For example, with
        // id null the map has two entries, and with id "7" it has three.
        if (id != null && id.length() > 0) {
            map.put("id", id);
        }

        recipesIndexModel.reqRecipesIndex(map).subscribe(new Observer<RecipesIndexBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RecipesIndexBean recipesIndexBean) {
                // A NET_FAIL result still carries the bean, so the view keeps the server's reply
                // for code 500 just as for 200.
                if (recipesIndexBean.getCode() == 200) {
                    recipesIndexView.reqRecipesIndexResult(recipesIndexBean, "NET_SUCCESS");
                } else {
                    recipesIndexView.reqRecipesIndexResult(recipesIndexBean, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                // No bean exists on failure, so null goes out and the status string alone tells
                // this case apart.
                recipesIndexView.reqRecipesIndexResult(null, "NET_ERROR");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * date is a week date or a single day; the reminder is set for it.
     */
    public void reqRecipesRemind(String accountId, String date) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", accountId);
        // Both requests send only the account and the date; there is no id here.
        map.put("date", date);

        recipesIndexModel.reqRecipesRemind(map).subscribe(new Observer<BaseBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // The reminder reply is a plain BaseBean: only its code is checked, and the view
                // gets the bean in either case.
                if (baseBean.getCode() == 200) {
                    recipesIndexView.reqRecipesRemindResult(baseBean, "NET_SUCCESS");
                } else {
                    recipesIndexView.reqRecipesRemindResult(baseBean, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in reqRecipesIndex, a failed request reaches the view as a null bean with
                // NET_ERROR.
                recipesIndexView.reqRecipesRemindResult(null, "NET_ERROR");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
