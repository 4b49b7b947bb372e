package com.fenlelia.ikindergarten.bean.newmessage;

import com.fenlelia.ikindergarten.bean.BaseBean;

import java.util.List;

/**
 * Reply of the message centre index (v1/message/index): one page of messages of the asked
 * category, and the categories with their unread counts.
 */
public class MessageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MessageItemBean> list;
        /**
         * The message categories; each id is what a request sends as title_id.
         */
        private List<TitleListBean> title_list;

        public List<MessageItemBean> getList() {
            return list;
        }

        public List<TitleListBean> getTitle_list() {
            return title_list;
        }

        public static class TitleListBean {

            private int id;
            private String name;
            private int unread_count;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getUnread_count() {
                return unread_count;
            }
        }
    }
}
