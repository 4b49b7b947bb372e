/*
 * Holds the message type list reply: the result code and message, then a DataBean whose list has
 * one ListBean per type with its id, name, unread count and latest time.
 */
package com.fenlelia.ikindergarten.bean.home;

import java.util.List;

/**
 * 消息类型列表 (notice/types). type 1 is success; created_at is unix seconds as text, or empty.
 */
public class SystemMsgTypeBean {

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

            private int id;
            private String name;
            /**
             * Has only a getter and defaults to 0, so a missing count reads as nothing unread.
             */
            private int unread_num;
            /**
             * Can be empty, and parsing an empty string with Long.parseLong throws
             * NumberFormatException, so check for empty before converting to a time.
             */
            private String created_at;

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

            public int getUnread_num() {
                return unread_num;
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
