/*
 * Carries the follow-up registration reply: a type code, a message, and a data object nesting the
 * member detail with its id. The id is reached through getData, getMember_detail, then getId, and
 * the two outer getters return null when their level was never set.
 */
package com.fenlelia.ikindergarten.bean.login;

/**
 * Reply of "wxregister"; type 1 or 200 is a registered parent, 408 an account that exists already.
 */
public class RegisterNextBean {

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

        private MemberDetailBean member_detail;

        public MemberDetailBean getMember_detail() {
            return member_detail;
        }

        public static class MemberDetailBean {

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
