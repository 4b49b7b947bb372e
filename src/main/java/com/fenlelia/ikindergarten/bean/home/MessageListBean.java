/*
 * Holds the message list reply on top of BaseBean, which is not shown here. Adds a DataBean whose
 * list has one ListBean per message, with its kind, linked data, title, text, creation time and
 * read state.
 */
package com.fenlelia.ikindergarten.bean.home;

import com.fenlelia.ikindergarten.bean.BaseBean;
import java.util.List;

/**
 * 消息通知列表 (message_list). code 200 is success; read_state 0 marks an unread message.
 */
public class MessageListBean extends BaseBean {

    /**
     * Null when the reply has no data, so callers check it before reading list.
     */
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

            private int id;
            /**
             * A String, unlike the int type of the other replies, because it marks the message
             * kind rather than a result.
             */
            private String type;
            private int data_id;
            /**
             * Has a getter but no setter, so it can only be read.
             */
            private String data_info;
            private String title;
            private String message;
            private String created_at;
            /**
             * An int that defaults to 0, so a message whose reply omits read_state counts as
             * unread.
             */
            private int read_state;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getData_id() {
                return data_id;
            }

            public void setData_id(int data_id) {
                this.data_id = data_id;
            }

            public String getData_info() {
                return data_info;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public int getRead_state() {
                return read_state;
            }

            public void setRead_state(int read_state) {
                this.read_state = read_state;
            }
        }
    }
}
