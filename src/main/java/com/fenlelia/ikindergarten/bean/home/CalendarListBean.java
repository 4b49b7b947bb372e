/*
 * Holds the calendar list reply in three nested levels: the result code and message, a DataBean
 * with one shared url_header and the entry list, and a ListBean per calendar entry. A reader
 * checks type first, then takes data and walks list, using the header from the same DataBean for
 * every entry.
 */
package com.fenlelia.ikindergarten.bean.home;

import java.util.List;

/**
 * 校历列表 (calendar_list). type 1 is success; each file address is url_header + file_url.
 */
public class CalendarListBean {

    /**
     * Stays 0 when the reply carries no type, so a missing code never reads as success.
     */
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
         * Has no setter, so code can only read it; with header "H/" and file_url "a.pdf" the
         * entry's file address is "H/a.pdf".
         */
        private String url_header;
        private List<ListBean> list;

        public String getUrl_header() {
            return url_header;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            /**
             * Only the path part of the address, with no setter; it is not usable on its own
             * without url_header.
             */
            private String file_url;
            private String created_at;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFile_url() {
                return file_url;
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
