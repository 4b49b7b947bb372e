/*
 * Describes a video play-authorization response: an int type and a message at the top, plus nested
 * data holding the play auth string, a request id and the video's metadata. It declares its own
 * type and message fields rather than extending BaseBean as the other response wrappers do. Every
 * field is a plain value with a getter and setter pair, so unset strings and objects read null and
 * unset numbers read zero.
 */
package com.fenlelia.ikindergarten.bean.aliyunauth;

public class AliyunVideoAuthBean {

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

    /**
     * Payload under data. Any of its three fields stays null until it is set, so reading
     * getVideoMeta().getTitle() needs a null check first.
     */
    public static class DataBean {

        private String PlayAuth;
        private VideoMetaBean VideoMeta;
        private String RequestId;

        public String getPlayAuth() {
            return PlayAuth;
        }

        public void setPlayAuth(String PlayAuth) {
            this.PlayAuth = PlayAuth;
        }

        public VideoMetaBean getVideoMeta() {
            return VideoMeta;
        }

        /**
         * The field can be assigned without this. because the parameter name differs from it in
         * case, and Java treats those as distinct names.
         */
        public void setVideoMeta(VideoMetaBean videoMeta) {
            VideoMeta = videoMeta;
        }

        public String getRequestId() {
            return RequestId;
        }

        /**
         * As in setVideoMeta, this parameter name differs from the field in case only; keep both
         * spellings as they are so the assignment still targets the field.
         */
        public void setRequestId(String requestId) {
            this.RequestId = requestId;
        }


        /**
         * Metadata for one video: status, id, title, cover address and duration.
         */
        public static class VideoMetaBean {

            private String Status;
            private String VideoId;
            private String Title;
            private String CoverURL;
            /**
             * Duration is a double with no unit stated in this class; it reads 0.0 until set.
             */
            private double Duration;

            public String getStatus() {
                return Status;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public String getVideoId() {
                return VideoId;
            }

            public void setVideoId(String VideoId) {
                this.VideoId = VideoId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getCoverURL() {
                return CoverURL;
            }

            public void setCoverURL(String CoverURL) {
                this.CoverURL = CoverURL;
            }

            public double getDuration() {
                return Duration;
            }

            public void setDuration(double Duration) {
                this.Duration = Duration;
            }
        }
    }
}
