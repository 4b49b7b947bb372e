/*
 * Holds the class notice list reply: the result code and message, then a DataBean whose list has
 * one ListBean per notice, each carrying only its creation time.
 */
package com.fenlelia.ikindergarten.bean.home;

import java.util.List;

/**
 * 班级通知列表 (notice/classlist). type 1 is success; created_at holds unix seconds as text.
 */
public class ClassNoticeBean {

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
             * Seconds are kept as text here, unlike the long in NoticeListBean, so the value must
             * be parsed and then multiplied by 1000 for Java's millisecond clock; "90" becomes
             * 90000 ms.
             */
            private String created_at;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
