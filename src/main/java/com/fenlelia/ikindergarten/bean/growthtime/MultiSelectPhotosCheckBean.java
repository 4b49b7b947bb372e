/*
 * Tracks photo selections through one lazily created instance. Adding appends to the end, removal
 * and lookup scan by photo id, and the count is the list size. Because the list is a static field,
 * every caller of getInstance and getArrayList works on the same selection.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

import java.util.ArrayList;

/**
 * 多选照片，已选照片的记录，按选择先后排列
 */

public class MultiSelectPhotosCheckBean {

    /**
     * Static and created on first access through getArrayList, so it reads null until something
     * calls that method.
     */
    private static ArrayList<CheckItemPhotosBean> list;
    private static MultiSelectPhotosCheckBean instant;

    public static MultiSelectPhotosCheckBean getInstance() {
        if (instant == null) {
            instant = new MultiSelectPhotosCheckBean();
        }
        return instant;
    }

    public ArrayList<CheckItemPhotosBean> getArrayList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void setArrayList() {

    }

    /**
     * 清空已选列表
     */
    public void cleanArray() {
        // The guard avoids creating the list just to clear it. The list object is kept, so a
        // reference obtained earlier from getArrayList still stays valid and now sees it empty.
        if (list != null) {
            list.clear();
        }
    }

    /**
     * 添加对象
     *
     * @param checkItemPhotosBean
     */
    public void addSelectedItemBean(CheckItemPhotosBean checkItemPhotosBean) {
        // No duplicate check is made: adding the same id twice leaves two entries, and
        // removeSelectedItemBean then drops only the first of them.
        getArrayList().add(checkItemPhotosBean);
    }

    /**
     * 先查找，再删除
     * 查找已选列表中是否存在当前对象
     *
     * @param photoId
     */
    public void removeSelectedItemBean(int photoId) {
        ArrayList<CheckItemPhotosBean> selectBeanList = getArrayList();
        // Stops at the first match. Removing index i shifts later items left, which is harmless
        // because the method returns at once; for ids 3, 7, 9, removing 7 takes index 1 and leaves
        // 3, 9. An id that is not in the list changes nothing.
        for (int i = 0; i < selectBeanList.size(); i++) {
            if (photoId == selectBeanList.get(i).getId()) {
                getArrayList().remove(i);
                return;
            }
        }
    }

    /**
     * 得到已经选中的个数
     *
     * @return int
     */
    public int getCount() {
        return getArrayList().size();
    }

    /**
     * 查找已选列表中是否存在当前对象
     *
     * @param photoId
     * @return boolean
     */
    public boolean isContents(int photoId) {
        // A linear scan by id, so its cost grows with the number of photos selected.
        ArrayList<CheckItemPhotosBean> selectBeanList = getArrayList();
        for (int i = 0; i < selectBeanList.size(); i++) {
            if (photoId == selectBeanList.get(i).getId()) {
                return true;
            }
        }
        return false;
    }

}
