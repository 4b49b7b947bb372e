/*
 * Runs three network requests for the school news screen: the news list, a paged message list and
 * a read-state update. Each method passes a parameter map to SchoolNewsModel and subscribes an
 * RxJava Observer. That observer reports back through ISchoolNewsView with the result and a status
 * string of NET_SUCCESS, NET_FAIL or NET_ERROR. Only the news list request drives the loading
 * indicator.
 */
package com.fenlelia.ikindergarten.presenter.news;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.BaseBean;
import com.fenlelia.ikindergarten.bean.newmessage.MessageBean;
import com.fenlelia.ikindergarten.bean.news.SchoolNewsListBean;
import com.fenlelia.ikindergarten.model.news.SchoolNewsModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.view.news.impl.ISchoolNewsView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SchoolNewsPresenter extends BasePresenter<ISchoolNewsView> {
    private ISchoolNewsView view;
    private SchoolNewsModel model;
    public SchoolNewsPresenter(ISchoolNewsView view){
        this.view = view;
        model = new SchoolNewsModel();
    }

    /**
     * Shows the loading indicator and forwards the map unchanged. The response's type field then
     * picks the status: type 1 gives NET_SUCCESS and any other value gives NET_FAIL.
     */
    public void getSchoolNewsRequest(HashMap map){
        LogUtils.d("校园新闻-P-接参数map—<",map+">");
        view.showLoading();
        model.getSchoolNewsModel(map).subscribe(new Observer<SchoolNewsListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SchoolNewsListBean result) {
                if(result.getType()==1){
                    view.getSchoolNewsView(result,"NET_SUCCESS");
                }else {
                    view.getSchoolNewsView(result,"NET_FAIL");
                }
                // closeLoading also runs from onComplete, so on a normal response the view
                // receives it twice and must accept repeated calls.
                view.closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.d("校园新闻-P-","onError--e.getMessage()="+e.getMessage());
                // On error the view gets a null result, so its handler must check for null before
                // reading the bean.
                view.getSchoolNewsView(null,"NET_ERROR");
                view.closeLoading();
            }

            @Override
            public void onComplete() {
                LogUtils.d("校园新闻-P-","onCompleted");
                view.closeLoading();
            }
        });
    }


    /**
     * 新闻消息列表（分页）
     */
    public void reqMessageIndex(String account_id, int account_type, int title_id,  int page,  int limit) {
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", account_id);
        map.put("account_type", account_type);
        map.put("title_id", title_id);
        map.put("from", "news");
        map.put("page", page);
        map.put("limit", limit);
        model.reqMessageIndex(map).subscribe(new Observer<MessageBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(MessageBean bean) {
                // Unlike the news list, success here is a code of 200 rather than a type of 1. No
                // loading indicator is shown or closed for this request.
                if (bean.getCode() == 200) {
                    view.reqMessageIndexResult(bean, "NET_SUCCESS");
                } else {
                    view.reqMessageIndexResult(bean, "NET_FAIL");
                }
            }

            @Override
            public void onError(Throwable e) {
                view.reqMessageIndexResult(null,"NET_ERROR");

            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 消息已读/未读 position
     */
    public void reqMessageReadState(String account_id, int msg_id, int position) {
        // Only account_id and msg_id are sent. The observer captures position so the view can
        // update the matching list row.
        Map<String, Object> map = new HashMap<>();
        map.put("account_id", account_id);
        map.put("msg_id", msg_id);
        model.reqMessageReadState(map).subscribe(new Observer<BaseBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean bean) {
                if (bean.getCode() == 200) {
                    view.reqMessageReadStateResult(bean, "NET_SUCCESS",position);
                } else {
                    view.reqMessageReadStateResult(bean, "NET_FAIL",position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Position is returned even on error, with a null bean, so the view knows which
                // row's request failed.
                view.reqMessageReadStateResult(null,"NET_ERROR",position);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
