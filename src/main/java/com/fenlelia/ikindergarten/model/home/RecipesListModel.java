/*
 * Fetches the weekly menu as a RecipesListBean under "recipeslist_kids". The request runs on the
 * IO scheduler and the result arrives on the main thread.
 */
package com.fenlelia.ikindergarten.model.home;

import com.fenlelia.ikindergarten.bean.home.RecipesListBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RecipesListModel {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static RecipesListModel instants;
    public static RecipesListModel getInstance()
    {
        if (instants==null){
            instants=new RecipesListModel();
        }
        return instants;
    }
    /**
     *一周菜单
     * **/
    public Observable<RecipesListBean> getRecipesListModel(HashMap map) {
        return RetrofitHelper.getInstance().getService().getRecipesListData("recipeslist_kids", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
