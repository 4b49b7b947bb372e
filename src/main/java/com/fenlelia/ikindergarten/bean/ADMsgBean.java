/*
 * Holds the start-page advertisement reply as a status, a message and a data object wrapping a
 * single advertisement. Read type first: an absent int stays 0 and an absent object stays null, so
 * data may be null whenever type is not 1.
 */
package com.fenlelia.ikindergarten.bean;

/**
 * Reply of the start-page advertisement ("getbootpage"); type 1 carries one advertisement in data.list.
 */
public class ADMsgBean {

    /**
     * An absent value leaves 0, which is not 1, so it reads as no advertisement.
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
         * A single ListBean object rather than a collection.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            /**
             * Address of the image to show.
             */
            private String img_url;
            // page opened by a tap when is_jump is 1
            private String url;
            private int is_jump;
            // seconds the advertisement stays
            private int second;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * There are no setters for is_jump and second, so this class never changes them.
             */
            public int getIs_jump() {
                return is_jump;
            }

            /**
             * An absent value gives 0 seconds.
             */
            public int getSecond() {
                return second;
            }
        }
    }
}
