/*
 * Holds the class circle list reply as read-only values: type and msg at the top, then data with
 * the posts, the class name and the user's totals nested under it. The classes offer getters only,
 * so none of these values can be changed through them.
 */
package com.fenlelia.ikindergarten.bean.newclasscircle;

import java.util.List;

/**
 * Reply of the class circle list (class/circle/list). type 200 means success.
 */
public class NewClassCircleListBean {

    private int type;
    private String msg;
    /**
     * Null when the reply carries no data, so check it before reading the list or the totals.
     */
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

        private List<ClassCircleItemBean> list;
        private String class_name;
        /**
         * The current user's totals: posts published and likes received.
         */
        private UserCountBean user_count;

        public List<ClassCircleItemBean> getList() {
            return list;
        }

        public String getClass_name() {
            return class_name;
        }

        public UserCountBean getUser_count() {
            return user_count;
        }

        public static class UserCountBean {

            private int hub;
            private int hub_zan;

            public int getHub() {
                return hub;
            }

            public int getHub_zan() {
                return hub_zan;
            }
        }
    }
}
