/*
 * Loads the classes a user may pick from and hands them to the class selection view. The caller
 * supplies the whole parameter map, and the presenter subscribes to SelectClassListModel's
 * request. Every outcome becomes one call of getSelectClassListView: the bean when the type is
 * 200, otherwise null after a toast. Because any failure arrives as null, the view needs no
 * separate error callback.
 */
package com.fenlelia.ikindergarten.presenter.newclasscircle;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.newclasscircle.SelectClassListBean;
import com.fenlelia.ikindergarten.model.newclasscircle.SelectClassListModel;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.newclasscirlce.impl.ISelectClassListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 选择班级列表
 */
public class SelectClassListPresenter extends BasePresenter<ISelectClassListView> {

    private ISelectClassListView selectClassListView;
    private SelectClassListModel selectClassListModel;

    public SelectClassListPresenter(ISelectClassListView selectClassListView) {
        this.selectClassListView = selectClassListView;
        this.selectClassListModel = new SelectClassListModel();
    }

    /**
     * The view gets the classes on success (type 200), or null when the request fails.
     */
    public void requestSelectClassList(Map<String, Object> map) {
        // The map is passed on unchecked, so the keys the server expects must already be in it.
        selectClassListModel.selectClassListModel(map)
                .subscribe(new Observer<SelectClassListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SelectClassListBean result) {
                        // A reply with another type, e.g. 401, shows its msg as a toast and is
                        // then reported as null, just like a network failure.
                        if (result.getType() == 200) {
                            selectClassListView.getSelectClassListView(result);
                        } else {
                            ToastUtil.getInstance().showToast(result.getMsg());
                            selectClassListView.getSelectClassListView(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception is not shown; the user sees only a general retry hint, and
                        // the view still gets its null result.
                        ToastUtil.getInstance().showToast("请检查网络重试");
                        selectClassListView.getSelectClassListView(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
