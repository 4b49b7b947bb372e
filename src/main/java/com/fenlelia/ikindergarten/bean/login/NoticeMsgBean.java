/*
 * Holds the fee notice reply in three levels: an outer type and message, a data object, and a fee
 * detail whose count tells whether bills are outstanding. Callers reach the count through getData,
 * getFee_detail, then getIs_fee, and the first two return null when their level was never set.
 */
package com.fenlelia.ikindergarten.bean.login;

/**
 * Reply of "getfeeinfo": whether the parent has bills to pay.
 */
public class NoticeMsgBean {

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
         * No setter exists, so only code in this class or reflection can fill it.
         */
        private FeeDetailBean fee_detail;

        public FeeDetailBean getFee_detail() {
            return fee_detail;
        }

        public static class FeeDetailBean {

            // number of unpaid bills
            private int is_fee;

            /**
             * Reads 0 when never set, the same value as no unpaid bills.
             */
            public int getIs_fee() {
                return is_fee;
            }

            public void setIs_fee(int is_fee) {
                this.is_fee = is_fee;
            }
        }
    }
}
