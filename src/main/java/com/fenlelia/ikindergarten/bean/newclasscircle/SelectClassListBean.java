/*
 * Holds the class picker reply: type, msg and a data object whose list has one entry per class the
 * teacher can choose, each with its id, name and current-class flag.
 */
package com.fenlelia.ikindergarten.bean.newclasscircle;

import java.util.List;

/**
 * Reply of the class list for the class picker (teacher/class/list). type 200 means success.
 */
public class SelectClassListBean {

    private int type;
    private String msg;
    private DataBean data;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One class; is_major 1 marks the current class.
         */
        public static class ListBean {

            private int id;
            private String class_name;
            /**
             * Any value other than 1 leaves the class unmarked, and 0 is also what an unfilled int
             * holds.
             */
            private int is_major;

            public int getId() {
                return id;
            }

            public String getClass_name() {
                return class_name;
            }

            public int getIs_major() {
                return is_major;
            }
        }
    }
}
