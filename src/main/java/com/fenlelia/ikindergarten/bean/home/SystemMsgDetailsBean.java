/*
 * Holds the system message list reply: the result code and message, then a DataBean whose list has
 * one ListBean per message with a title, an HTML body and a creation time.
 */
package com.fenlelia.ikindergarten.bean.home;

import java.util.List;

/**
 * 系统消息列表 (notice/syslist). type 1 is success; created_at is unix seconds as text and
 * description is HTML.
 */
public class SystemMsgDetailsBean {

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

            private String title;
            /**
             * Markup, not plain text, so it needs an HTML-aware view or converter before display.
             */
            private String description;
            /**
             * Text seconds that need parsing and then multiplying by 1000 for Java milliseconds;
             * "30" becomes 30000.
             */
            private String created_at;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
