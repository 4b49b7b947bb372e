/*
 * Keeps the picked students in pick order in one process-wide list behind a lazily created
 * instance. Adding, removing, counting and lookup all go through getArrayList, so the list exists
 * before any of them touch it, while cleanArray empties it without creating it.
 * addSelectedItemBean appends even when isContents already finds the id, so callers wanting one
 * entry per student must check isContents first.
 */
package com.fenlelia.ikindergarten.bean.newclasscircle;

import java.util.ArrayList;

/**
 * 多选学生，已选学生的记录，按选择先后排列
 */
public class MultiSelectStudentsBean {

    /**
     * Static, so the selection is shared by every screen until it is cleaned.
     */
    private static ArrayList<CheckStudentsBean> list;
    private static MultiSelectStudentsBean instant;

    public static MultiSelectStudentsBean getInstance() {
        if (instant == null) {
            instant = new MultiSelectStudentsBean();
        }
        return instant;
    }

    /**
     * The live list, created on first use.
     */
    public ArrayList<CheckStudentsBean> getArrayList() {
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 清空已选列表
     */
    public void cleanArray() {
        if (list != null) {
            // Clearing keeps the same list object, so any reference taken from getArrayList sees
            // it empty.
            list.clear();
        }
    }

    public void addSelectedItemBean(CheckStudentsBean checkStudentsBean) {
        getArrayList().add(checkStudentsBean);
    }

    /**
     * Removes the first picked student with this id.
     */
    public void removeSelectedItemBean(int studentsId) {
        ArrayList<CheckStudentsBean> selectBeanList = getArrayList();
        for (int i = 0; i < selectBeanList.size(); i++) {
            if (studentsId == selectBeanList.get(i).getStudentsId()) {
                // Returning right after the removal means a duplicated id loses only its earliest
                // entry, and the loop never reads a shifted index.
                selectBeanList.remove(i);
                return;
            }
        }
    }

    /**
     * 得到已经选中的个数
     */
    public int getCount() {
        return getArrayList().size();
    }

    /**
     * 查找已选列表中是否存在该学生
     */
    public boolean isContents(int studentsId) {
        ArrayList<CheckStudentsBean> selectBeanList = getArrayList();
        for (int i = 0; i < selectBeanList.size(); i++) {
            if (studentsId == selectBeanList.get(i).getStudentsId()) {
                return true;
            }
        }
        return false;
    }
}
