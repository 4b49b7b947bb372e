/*
 * Holds the payment methods reply: type and message at the top, then data whose payment_list has
 * one entry per method with its type_id, name and description. Unlike the newer beans it names its
 * text field message, not msg, and gives setters to all its top-level fields.
 */
package com.fenlelia.ikindergarten.bean.payment;

import java.util.List;

/**
 * Reply of "fee/paylist": the ways of paying the school accepts.
 */
public class GetPaymentListBean {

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
         * Null or empty when no method is offered, so check the list before it is shown.
         */
        private List<PaymentListBean> payment_list;

        public List<PaymentListBean> getPayment_list() {
            return payment_list;
        }

        public static class PaymentListBean {

            // 1 WeChat Pay, 2 Alipay
            private int type_id;
            /**
             * Display name, and the one PaymentListBean field with no setter.
             */
            private String type_name;
            private String description;

            public int getType_id() {
                return type_id;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public String getType_name() {
                return type_name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
