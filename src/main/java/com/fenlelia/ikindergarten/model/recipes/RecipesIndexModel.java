/*
 * Wraps the recipe-list fetch and the recipe-reminder setting as Observables. Each performs its
 * service call on the IO scheduler and delivers results on the Android main thread.
 */
package com.fenlelia.ikindergarten.model.recipes;

import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.recipes.RecipesIndexBean;
import com.fenlelia.ikindergarten.http.RetrofitHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class RecipesIndexModel {


    //获取家长食谱--model层
    public Observable<RecipesIndexBean> reqRecipesIndex(Map<String, Object> params) {
        return RetrofitHelper.getInstance().getService().reqRecipesIndex("v1/recipes/index",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //设置食谱提醒
    public Observable<BaseBean> reqRecipesRemind(Map<String, Object> params) {
        // Returns the generic BaseBean rather than RecipesIndexBean, so changing the reminder
        // yields no recipe data of its own.
        return RetrofitHelper.getInstance().getService().reqRecipesRemind("v1/recipes/remind",params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
