/*
 * Holds the weekly menu reply: a DataBean whose list has one ListBean per menu with its name and
 * time span. It has no type or message, so no success code can be checked.
 */
package com.fenlelia.ikindergarten.bean.home;

import java.util.List;

/**
 * 一周菜单列表 (recipeslist_kids); time_begin and time_over are unix seconds.
 */
public class RecipesListBean {

    private DataBean data;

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

            private String name;
            /**
             * time_begin and time_over have only getters; both read 0 when absent, which would
             * give an empty span from 0 to 0.
             */
            private long time_begin;
            private long time_over;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getTime_begin() {
                return time_begin;
            }

            public long getTime_over() {
                return time_over;
            }
        }
    }
}
