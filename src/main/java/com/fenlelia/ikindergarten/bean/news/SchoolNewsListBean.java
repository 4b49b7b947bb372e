package com.fenlelia.ikindergarten.bean.news;

import java.util.List;

/**
 * Reply of the old school news list (newlist_parent). type 1 means success.
 */
public class SchoolNewsListBean {

    private int type;
    private DataBean data;

    public int getType() {
        return type;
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
         * One news item; czrm is the name of who published it.
         */
        public static class ListBean {

            private String title;
            private String created_at;
            private String czrm;

            public String getTitle() {
                return title;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getCzrm() {
                return czrm;
            }
        }
    }
}
