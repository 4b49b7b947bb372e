/*
 * Holds the reply to posting a comment: type, msg and a data level nesting comment_object, the
 * comment as stored. Its fields match DataCommentBean except that account_id is a string, so a
 * caller turning it into a post's comment entry must convert that id. Every field is read-only
 * through this class.
 */
package com.fenlelia.ikindergarten.bean.newclasscircle;

/**
 * Reply of a comment (class/circle/comment): the stored comment.
 */
public class CommentBean {

    private int type;
    private String msg;
    private DataBean data;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CommentObjectBean comment_object;

        public CommentObjectBean getComment_object() {
            return comment_object;
        }

        public static class CommentObjectBean {

            private int id;
            /**
             * Sent as a string; callers parse it.
             */
            private String account_id;
            private String account_name;
            private int account_type;
            private String reply_pname;
            private String content;

            public int getId() {
                return id;
            }

            public String getAccount_id() {
                return account_id;
            }

            public String getAccount_name() {
                return account_name;
            }

            public int getAccount_type() {
                return account_type;
            }

            public String getReply_pname() {
                return reply_pname;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
