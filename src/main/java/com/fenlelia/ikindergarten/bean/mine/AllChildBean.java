/*
 * Holds the child-list reply: a type, a message and a data object whose students_detail list has
 * one entry per child. Each entry carries the child's id, name, class, school, picture address and
 * a current flag. The list getter hands back the stored list itself, so changes made through it
 * change this object, and it returns null when the list was never set.
 */
package com.fenlelia.ikindergarten.bean.mine;

import java.util.List;

/**
 * Reply of "getallchildren": every child of the parent.
 */
public class AllChildBean {

    private int type;
    private String message;
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * No setter exists, so only this class or reflection can fill it, and getStudents_detail
         * returns null until then.
         */
        private List<StudentsDetailBean> students_detail;

        public List<StudentsDetailBean> getStudents_detail() {
            return students_detail;
        }

        public static class StudentsDetailBean {

            private int id;
            private String name;
            private String class_name;
            private String school_name;
            private String img_url;
            // 1 for the current child
            private int is_current;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getSchool_name() {
                return school_name;
            }

            public void setSchool_name(String school_name) {
                this.school_name = school_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            /**
             * Returns 0 when unset, which a check for 1 treats as not current; there is no setter,
             * so the flag can't be changed through this class.
             */
            public int getIs_current() {
                return is_current;
            }
        }
    }
}
