/*
 * Loads classes together with their students for the child selection view and reports the result
 * through one callback. The constructor makes its own SelectStudentsListModel.
 * requestSelectClassList passes the caller's map to it unchanged and subscribes. A type 200 reply
 * goes to getSelectStudentsListView as it is. A reply of any other type and a failed request both
 * end in a toast and a null call, so the view handles both outcomes in one place.
 */
package com.fenlelia.ikindergarten.presenter.newclasscircle;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.newclasscircle.SelectStudentsListBean;
import com.fenlelia.ikindergarten.model.newclasscircle.SelectStudentsListModel;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.newclasscirlce.impl.ISelectStudentsListView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 选择宝贝列表
 */
public class SelectStudentsListPresenter extends BasePresenter<ISelectStudentsListView> {

    private ISelectStudentsListView selectStudentsListView;
    private SelectStudentsListModel selectStudentsListModel;

    public SelectStudentsListPresenter(ISelectStudentsListView selectStudentsListView) {
        this.selectStudentsListView = selectStudentsListView;
        this.selectStudentsListModel = new SelectStudentsListModel();
    }

    /**
     * The view gets the classes with their students on success (type 200), or null when the
     * request fails.
     */
    public void requestSelectClassList(Map<String, Object> map) {
        // Nothing is added to the map, so every key the server needs must already be in it.
        selectStudentsListModel.selectStudentsListModel(map)
                .subscribe(new Observer<SelectStudentsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SelectStudentsListBean result) {
                        // Success is type 200 only; e.g. a reply of type 0 takes the else branch.
                        if (result.getType() == 200) {
                            selectStudentsListView.getSelectStudentsListView(result);
                        } else {
                            // The server's own msg is shown before the view gets null, so the user
                            // sees the reason the list is not filled.
                            ToastUtil.getInstance().showToast(result.getMsg());
                            selectStudentsListView.getSelectStudentsListView(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors both land here; the view gets the same null as
                        // for a rejected reply.
                        ToastUtil.getInstance().showToast("请检查网络重试");
                        selectStudentsListView.getSelectStudentsListView(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
