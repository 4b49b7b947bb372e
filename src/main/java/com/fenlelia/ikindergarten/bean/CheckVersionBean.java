/*
 * Holds the version check reply: a status, a message and a data object with the update flag and
 * details of the newest release. Every getter below the top level is read-only here, and each
 * nested object is null when the reply omits it.
 */
package com.fenlelia.ikindergarten.bean;

/**
 * Reply of the version check ("getversioninfo"); type 1 is a valid answer.
 */
public class CheckVersionBean {

    /**
     * An absent value stays 0, which is not the valid value 1.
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

        // true when this version must be replaced by the newest one
        private boolean update_flag;
        /**
         * Null when absent, so check it before reading its fields.
         */
        private NewestVersionDetailBean newest_version_detail;

        /**
         * An absent flag reads as false, so a missing value does not demand an update.
         */
        public boolean isUpdate_flag() {
            return update_flag;
        }

        public NewestVersionDetailBean getNewest_version_detail() {
            return newest_version_detail;
        }

        public static class NewestVersionDetailBean {

            private String app_name;
            private String client_version;
            // release notes as HTML
            private String update_log;
            private String download_url;

            public String getApp_name() {
                return app_name;
            }

            public String getClient_version() {
                return client_version;
            }

            public String getUpdate_log() {
                return update_log;
            }

            /**
             * Address the newest release is fetched from.
             */
            public String getDownload_url() {
                return download_url;
            }
        }
    }
}
