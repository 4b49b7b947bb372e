/*
 * Holds the student picker reply as a two-level tree: the data list has one entry per class, and
 * each class carries its own list of students with id and name. Reaching a student takes three
 * steps down: getData, getList, then getStudent_list of a class.
 */
package com.fenlelia.ikindergarten.bean.newclasscircle;

import java.util.List;

/**
 * Reply of the student list for the student picker (teacher/student/list): the classes, each with
 * its students. type 200 means success.
 */
public class SelectStudentsListBean {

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
            private int is_major;
            /**
             * Null or empty when a class has no students listed, so check it before iterating.
             */
            private List<StudentListBean> student_list;

            public int getId() {
                return id;
            }

            public String getClass_name() {
                return class_name;
            }

            public int getIs_major() {
                return is_major;
            }

            public List<StudentListBean> getStudent_list() {
                return student_list;
            }

            public static class StudentListBean {

                /**
                 * Student id, kept apart from the enclosing class's id field.
                 */
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
