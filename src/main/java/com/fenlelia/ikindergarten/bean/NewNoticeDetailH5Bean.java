/*
 * Adds to BaseBean's code and message a data object holding one notice's title and its HTML body.
 * Check getCode() for 200 first, as data stays null when absent.
 */
package com.fenlelia.ikindergarten.bean;

/**
 * 新版公告详情 (notice/info). code 200 is success; content is the notice body as HTML.
 */
public class NewNoticeDetailH5Bean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
