/*
 * Models one class circle post: author, text, time, media, the current user's like flag, and lists
 * of likes and comments. Only the like flag and the two lists have setters, so likes and comments
 * can be updated in place while author, text and media stay as first set. img_type decides which
 * media fields hold content. The lists are returned as stored, so edits made through a getter
 * change this post.
 */
package com.fenlelia.ikindergarten.bean.newclasscircle;

import java.util.List;

/**
 * One post of the class circle with its likes and comments.
 */
public class ClassCircleItemBean {

    private int id;
    /**
     * The author. Equal to the current member id when the user may delete the post.
     */
    private int account_id;
    private String account_name;
    private String account_img;
    private String title;
    private String created_at;
    /**
     * 1 photos in img_url, 2 a video at video_url with its cover video_img.
     */
    private int img_type;
    private List<String> img_url;
    private String video_url;
    private String video_img;
    /**
     * 1 when the current user has liked the post.
     */
    private int is_zan;
    private List<DataZanBean> data_zan;
    private List<DataCommentBean> data_comment;

    public int getId() {
        return id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount_img() {
        return account_img;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getImg_type() {
        return img_type;
    }

    public List<String> getImg_url() {
        return img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_img() {
        return video_img;
    }

    public int getIs_zan() {
        return is_zan;
    }

    /**
     * Changing the flag alone leaves data_zan as it was; update both so the flag and the like list
     * agree.
     */
    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public List<DataZanBean> getData_zan() {
        return data_zan;
    }

    /**
     * Replaces the list reference, so passing null makes getData_zan return null.
     */
    public void setData_zan(List<DataZanBean> data_zan) {
        this.data_zan = data_zan;
    }

    public List<DataCommentBean> getData_comment() {
        return data_comment;
    }

    /**
     * Replaces the whole comment list rather than appending; to add a single comment, add it to
     * the list returned by getData_comment.
     */
    public void setData_comment(List<DataCommentBean> data_comment) {
        this.data_comment = data_comment;
    }

    /**
     * One comment; reply_pname names the person answered, empty for a plain comment.
     */
    public static class DataCommentBean {

        private int id;
        /**
         * An int here, while CommentBean's comment object holds the author id as a string, so
         * converting one to the other needs parsing.
         */
        private int account_id;
        private String account_name;
        private int account_type;
        /**
         * An unset value reads null, not empty, so a check for a plain comment must handle both.
         */
        private String reply_pname;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAccount_id() {
            return account_id;
        }

        public void setAccount_id(int account_id) {
            this.account_id = account_id;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public int getAccount_type() {
            return account_type;
        }

        public void setAccount_type(int account_type) {
            this.account_type = account_type;
        }

        public String getReply_pname() {
            return reply_pname;
        }

        public void setReply_pname(String reply_pname) {
            this.reply_pname = reply_pname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
