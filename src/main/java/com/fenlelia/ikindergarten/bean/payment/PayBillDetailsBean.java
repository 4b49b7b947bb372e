/*
 * Holds one bill's details reply: type and message at the top, data wrapping a single info object,
 * and info holding the bill's identity, amount, status, the student, parent and school it belongs
 * to, its period and the itemised fee lines in form_list. The amounts and dates arrive as Strings,
 * so any arithmetic or date handling needs parsing first. Most info fields have setters, but
 * price_zh, start_date, end_date, other and form_list can only be read.
 */
package com.fenlelia.ikindergarten.bean.payment;

import java.util.List;

/**
 * Reply of "fee/show": one bill with its fee items.
 */
public class PayBillDetailsBean {

    private int type;
    private String message;
    /**
     * Null when the reply has no data, and the nested info can also be null, so both levels need a
     * check.
     */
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

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            /**
             * Numeric id of the bill; sn below is a separate String value.
             */
            private int id;
            private String sn;
            private String title;
            // amount as decimal text
            private String price;
            // amount in Chinese words
            private String price_zh;
            // 0 closed, 1 paid, 3 to pay
            private int status;
            /**
             * The ids here tie the bill to its student, parent and school, and each is 0 if the
             * reply leaves it out.
             */
            private int type_id;
            private int student_id;
            private int parent_id;
            private int school_id;
            /**
             * Display names and phone for the bill, each null when absent.
             */
            private String student_name;
            private String phone;
            private String school_name;
            private String class_name;
            /**
             * Period bounds kept as Strings and read-only here.
             */
            private String start_date;
            private String end_date;
            private String other;
            // epoch seconds
            private String created_at;
            /**
             * Fee lines of the bill; null or empty when none are listed, so guard before
             * iterating.
             */
            private List<FormListBean> form_list;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * price stays a String, so its decimal text reaches the screen as received; parse it
             * before any sum, for example "120.50" becomes 120.50.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice_zh() {
                return price_zh;
            }

            /**
             * An unfilled status reads 0, the same code as closed, so a missing key cannot be told
             * apart from a closed bill.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType_id() {
                return type_id;
            }

            public void setType_id(int type_id) {
                this.type_id = type_id;
            }

            public int getStudent_id() {
                return student_id;
            }

            public void setStudent_id(int student_id) {
                this.student_id = student_id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public int getSchool_id() {
                return school_id;
            }

            public void setSchool_id(int school_id) {
                this.school_id = school_id;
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

            public String getSchool_name() {
                return school_name;
            }

            public void setSchool_name(String school_name) {
                this.school_name = school_name;
            }

            public String getClass_name() {
                return class_name;
            }

            public void setClass_name(String class_name) {
                this.class_name = class_name;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public String getOther() {
                return other;
            }

            /**
             * Epoch seconds as text; multiply by 1000 for a Java millisecond time, for example
             * "60" gives 60000 ms.
             */
            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public List<FormListBean> getForm_list() {
                return form_list;
            }

            public static class FormListBean {

                private String project_name;
                /**
                 * Amount of one fee line as a String, like price above; nothing in this class
                 * checks that the lines add up to price.
                 */
                private String price_one;

                public String getProject_name() {
                    return project_name;
                }

                public String getPrice_one() {
                    return price_one;
                }
            }
        }
    }
}
