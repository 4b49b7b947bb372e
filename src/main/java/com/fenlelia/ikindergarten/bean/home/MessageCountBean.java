/*
 * Holds the unread message count reply: the result code and message, then a DataBean with a single
 * count.
 */
package com.fenlelia.ikindergarten.bean.home;

/**
 * 未读消息条数 (message_list_count). type 1 is success.
 */
public class MessageCountBean {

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
         * 0 when absent, so a missing count and a real zero look alike, and a badge showing it
         * would stay empty either way.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
