/*
 * Holds the banner list reply for the home page: the result code and message, then a DataBean
 * whose list has one ListBean per banner. Each ListBean carries the banner image, two caption
 * lines, a target url and the state that picks what a tap does.
 */
package com.fenlelia.ikindergarten.bean.home;

import java.util.List;

/**
 * 首页活动banner列表 (activity_list). type 1 is success; state 5 opens the activity page.
 */
public class HomeActivityListBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Stays 0 when the reply carries no id.
             */
            private int id;
            private String name;
            /**
             * banner_img, up_title and down_title have getters but no setters, so code can read
             * them but never assign them through this class.
             */
            private String banner_img;
            private String url;
            /**
             * An int that stays 0 when absent; 0 is not 5, so such a banner does not open the
             * activity page.
             */
            private int state;
            private String up_title;
            private String down_title;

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

            public String getBanner_img() {
                return banner_img;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getUp_title() {
                return up_title;
            }

            public String getDown_title() {
                return down_title;
            }
        }
    }
}
