/*
 * Wraps the class list in a data level; both getters return null when unset, and the list holds
 * ClassBean entries as given.
 */
package com.fenlelia.ikindergarten.bean.newclasscircle;

import java.util.List;

/**
 * Reply of the teacher's class list (teacher/class/list).
 */
public class ClassListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ClassBean> list;

        public List<ClassBean> getList() {
            return list;
        }
    }
}
