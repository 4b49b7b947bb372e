/*
 * Holds one page of a child's bills: a status, a message, the total number of bills and this
 * page's bill rows. Each row keeps price and created_at as text, and status as a code paired with
 * its label. Comparing the rows loaded so far with all_count shows whether more pages remain: with
 * all_count 25 and pages of 10, the third page adds 5 and the count reaches 25.
 */
package com.fenlelia.ikindergarten.bean.fee;

import java.util.List;

/**
 * Reply of "fee/parent": one page of the bills of a child.
 */
public class FeeBean {

    /**
     * Stays 0 when absent.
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

        // bills in the whole list, not just this page
        private int all_count;
        /**
         * Null when absent; its size is this page's count, not all_count.
         */
        private List<FeeListBean> fee_list;

        /**
         * 0 when absent, which makes any loaded page look complete.
         */
        public int getAll_count() {
            return all_count;
        }

        public List<FeeListBean> getFee_list() {
            return fee_list;
        }

        public static class FeeListBean {

            private int id;
            // bill number
            private String sn;
            // amount as decimal text
            private String price;
            // epoch seconds
            private String created_at;
            private String student_name;
            private String phone;
            // 0 closed, 1 paid, 3 to pay
            private int status;
            /**
             * Display text sent alongside the status code, so no code-to-label mapping is needed.
             */
            private String status_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getStudent_name() {
                return student_name;
            }

            public void setStudent_name(String student_name) {
                this.student_name = student_name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatus_name() {
                return status_name;
            }
        }
    }
}
