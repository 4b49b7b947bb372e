/*
 * Holds one coupon reply as three nested Serializable levels: message and type at the top, data
 * below them, and a coupon detail of five String fields at the bottom.
 */
package com.fenlelia.ikindergarten.bean.home;

import java.io.Serializable;

/**
 * 领取体验课优惠券
 */
public class CouponInfoBean implements Serializable {

    private String message;
    private int type;
    /**
     * Java serialization writes referenced objects too, so writing this object with a non-null
     * data would throw NotSerializableException if DataBean and CouponDetailBean did not also
     * implement Serializable.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only the coupon detail, so reading any detail field takes getData and then
     * getCoupon_detail, and either step can give null.
     */
    public static class DataBean implements Serializable {

        private CouponDetailBean coupon_detail;

        public CouponDetailBean getCoupon_detail() {
            return coupon_detail;
        }

        public void setCoupon_detail(CouponDetailBean coupon_detail) {
            this.coupon_detail = coupon_detail;
        }

        /**
         * Every detail field is a String, even those whose names read like flags or amounts, so
         * callers compare or parse text rather than use numbers directly.
         */
        public static class CouponDetailBean implements Serializable {

            private String is_get;
            private String is_ling;
            private String balance;
            private String first_thirty;
            private String alert;

            public String getIs_get() {
                return is_get;
            }

            public void setIs_get(String is_get) {
                this.is_get = is_get;
            }

            public String getIs_ling() {
                return is_ling;
            }

            public void setIs_ling(String is_ling) {
                this.is_ling = is_ling;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getFirst_thirty() {
                return first_thirty;
            }

            public void setFirst_thirty(String first_thirty) {
                this.first_thirty = first_thirty;
            }

            public String getAlert() {
                return alert;
            }

            public void setAlert(String alert) {
                this.alert = alert;
            }
        }
    }
}
