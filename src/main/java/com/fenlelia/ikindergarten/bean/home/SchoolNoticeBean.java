/*
 * Holds the school notice list reply: the result code and message, then a DataBean whose list
 * holds empty ListBean rows.
 */
package com.fenlelia.ikindergarten.bean.home;

import java.util.List;

/**
 * 学校通知列表 (notice/schoollist). type 1 is success.
 */
public class SchoolNoticeBean {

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
         * Rows carry no fields, so only the row count can be read from this list, and it is null
         * when absent.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One school notice; the screen keeps the rows without reading them.
         */
        public static class ListBean {
        }
    }
}
