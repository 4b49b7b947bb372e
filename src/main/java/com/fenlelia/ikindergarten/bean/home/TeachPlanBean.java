/*
 * Holds the teaching plan reply: the result code and message, then a DataBean with a list of
 * LessonPalnMsgBean plans. Each plan carries a header, the teacher's name, a display time, a url
 * and a url_type that chooses how the url is opened.
 */
package com.fenlelia.ikindergarten.bean.home;

import java.util.List;

/**
 * 教学计划列表 (getlessonplan). type 1 is success. Each plan opens its url; url_type 1 is a
 * document file and any other value a web page.
 */
public class TeachPlanBean {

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
         * Has a getter but no setter, so the list can only be read, and it is null when absent.
         */
        private List<LessonPalnMsgBean> lessonPalnMsg;

        public List<LessonPalnMsgBean> getLessonPalnMsg() {
            return lessonPalnMsg;
        }

        public static class LessonPalnMsgBean {

            private String header;
            /**
             * teacher_name and view_created_at have only getters; view_created_at is already text
             * ready to show.
             */
            private String teacher_name;
            private String view_created_at;
            private String url;
            /**
             * Has only a getter and defaults to 0 when absent, which is not 1, so such a plan
             * opens as a web page.
             */
            private int url_type;

            public String getHeader() {
                return header;
            }

            public void setHeader(String header) {
                this.header = header;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getView_created_at() {
                return view_created_at;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getUrl_type() {
                return url_type;
            }
        }
    }
}
