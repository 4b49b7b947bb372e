/*
 * Groups the view and presenter roles of the class circle screen in one interface. Presenter holds
 * the actions a screen can start: deleting a post or comment, liking, loading a page of posts and
 * loading one post's details. View inherits loading and error display from BaseView and adds
 * update hooks for refreshing the list after such changes, each addressed by a circle position or
 * id. View also toggles the comment input box through a visibility value and a CommentConfig.
 */
package com.fenlelia.ikindergarten.view.classcircle.mvp.contract;

import com.fenlelia.ikindergarten.view.classcircle.bean.CircleItem;
import com.fenlelia.ikindergarten.view.classcircle.bean.CommentConfig;
import com.fenlelia.ikindergarten.view.classcircle.bean.CommentItem;
import com.fenlelia.ikindergarten.view.classcircle.bean.FavortItem;

import java.util.List;

public interface CircleContract {
    interface View extends BaseView {
        void update2DeleteCircle(String circleId);

        void update2DeleteComment(int circleId, String commentId);

        void update2AddComment(CommentConfig config, CommentItem commentItem);

        void update2DeleteFavort(int circlePosition, String favortId);

        void update2AddFavorite(int circlePosition, FavortItem addItem);

        void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);

        /**
         * loadType arrives with the page of CircleItem objects, so the view can tell kinds of load
         * apart, as the presenter's pageAction parameter allows.
         */
        void update2loadData(int loadType, List<CircleItem> datas);

        void loadDetailsData(CircleItem circleItem);
    }

    interface Presenter extends BasePresenter {
        void deleteCircle(String circleId);

        void deleteComment(int circlePosition, String commentId);

        void addFavort(int circlePosition, String circleId);

        void loadData(int pageAction, int start,int limit);

        void loadDetails(String detailsId);

    }

}
