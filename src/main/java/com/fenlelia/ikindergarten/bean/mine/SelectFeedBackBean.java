/*
 * Keeps one shared list of feedback items behind a lazily created instance, with add, remove,
 * count, contains and clear operations that all work on that same static list.
 */
package com.fenlelia.ikindergarten.bean.mine;

import java.util.ArrayList;

public class SelectFeedBackBean {
    /**
     * Static, so every instance shares this single list; it stays null until getArrayList first
     * runs.
     */
    private static ArrayList<FeedBackItemBean> list = null;

    public static SelectFeedBackBean instant = null;

    /**
     * Makes the instance on the first call and returns that same one on later calls.
     */
    public static SelectFeedBackBean getInstant() {
        if (instant == null) {
            instant = new SelectFeedBackBean();
        }
        return instant;
    }

    public void setArrayList() {//这里可以根据需求，自己改写
    }

    public ArrayList<FeedBackItemBean> getArrayList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }


    /**
     * 清空列表
     */
    public void cleanArr() {
        // The null check keeps clearing from creating a list that was never used.
        if (list != null) {
            list.clear();
        }
    }

    //添加到集合
    public void addSelectedItemBean(FeedBackItemBean foldItemBean) {
        getArrayList().add(foldItemBean);
    }

    /**
     * Removes only the first item whose id equals the argument, then stops; for ids a, b, a,
     * removing a leaves b, a. A null argument throws, because equals is called on it.
     */
    public void removeSelectedItemBean(String pick_foldID) {
        ArrayList<FeedBackItemBean> arrayList = getArrayList();
        for (int i = 0; i < arrayList.size(); i++) {
            FeedBackItemBean item = arrayList.get(i);
            if (pick_foldID.equals(item.getId())) {
                getArrayList().remove(i);
                break;
            }
        }
    }

    /**
     * Goes through getArrayList, so on first use it creates the empty list and returns 0.
     */
    public int getCount() {
        return getArrayList().size();
    }

    /**
     * Scans from the start and stops at the first match; an empty list gives false, and a null
     * argument throws as in removeSelectedItemBean.
     */
    public boolean isContents(String pick_foldID) {
        ArrayList<FeedBackItemBean> arrayList = getArrayList();
        boolean isContent = false;
        for (int i = 0; i < arrayList.size(); i++) {
            FeedBackItemBean item = arrayList.get(i);
            if (pick_foldID.equals(item.getId())) {
                isContent = true;
                break;
            }
        }
        return isContent;
    }

}
