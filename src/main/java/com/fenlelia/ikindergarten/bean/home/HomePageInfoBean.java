/*
 * Holds the home page info reply: the result code and message, then a DataBean that groups the
 * current child, the parent, a coupon flag, the poster list and a domain string. The nested
 * ParentDetailBean and CurrentStudentDetailBean are separate types from the same-named ones in
 * LoginBean and carry different fields, so data from one cannot be passed where the other is
 * expected. Every int field stays 0 and every String or list stays null when the reply leaves it
 * out.
 */
package com.fenlelia.ikindergarten.bean.home;

import java.util.List;

/**
 * 首页信息 (getindexinfo): the current child, the parent, the coupon flag and the posters. type 1 is
 * success.
 */
public class HomePageInfoBean {

    /**
     * 0 when absent, which is not the success value 1.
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

    /**
     * Each detail field may be null when the reply omits that part, so callers need to check it
     * before reading nested values.
     */
    public static class DataBean {

        /**
         * Plain text with a setter; nothing in this class joins it to the image or url fields
         * below.
         */
        private String domain;
        private CurrentStudentDetailBean current_student_detail;
        private CouponDetailBean coupon_detail;
        private ParentDetailBean parent_detail;
        /**
         * Has a getter but no setter, so the poster list can only be read; it is null rather than
         * empty when absent.
         */
        private List<PosterDetailBean> poster_detail;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public CurrentStudentDetailBean getCurrent_student_detail() {
            return current_student_detail;
        }

        public void setCurrent_student_detail(CurrentStudentDetailBean current_student_detail) {
            this.current_student_detail = current_student_detail;
        }

        public CouponDetailBean getCoupon_detail() {
            return coupon_detail;
        }

        public void setCoupon_detail(CouponDetailBean coupon_detail) {
            this.coupon_detail = coupon_detail;
        }

        public ParentDetailBean getParent_detail() {
            return parent_detail;
        }

        public void setParent_detail(ParentDetailBean parent_detail) {
            this.parent_detail = parent_detail;
        }

        public List<PosterDetailBean> getPoster_detail() {
            return poster_detail;
        }

        public static class CurrentStudentDetailBean {

            /**
             * The ids below are ints, so a missing id reads as 0 and cannot be told apart from a
             * real 0.
             */
            private int student_id;
            private String name;
            private String birth;
            /**
             * age, height and weight are kept as text, so any arithmetic on them needs parsing
             * first, which fails on null or non-numeric values.
             */
            private String age;
            private String height;
            private String weight;
            private String img_url;
            private String school_name;
            private int school_id;
            private int old_id;
            private int class_id;
            /**
             * Has only a getter, so it can be read but not assigned through this class.
             */
            private String shipinjiankong;

            public int getStudent_id() {
                return student_id;
            }

            public void setStudent_id(int student_id) {
                this.student_id = student_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBirth() {
                return birth;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getSchool_name() {
                return school_name;
            }

            public void setSchool_name(String school_name) {
                this.school_name = school_name;
            }

            public int getSchool_id() {
                return school_id;
            }

            public void setSchool_id(int school_id) {
                this.school_id = school_id;
            }

            public int getOld_id() {
                return old_id;
            }

            public void setOld_id(int old_id) {
                this.old_id = old_id;
            }

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public String getShipinjiankong() {
                return shipinjiankong;
            }
        }

        public static class CouponDetailBean {

            /**
             * Text rather than a number or boolean; callers compare it as a string.
             */
            private String first_thirty;

            public String getFirst_thirty() {
                return first_thirty;
            }

            public void setFirst_thirty(String first_thirty) {
                this.first_thirty = first_thirty;
            }
        }

        public static class ParentDetailBean {

            /**
             * A String here but an int member_id next to it, so the two ids need different
             * handling.
             */
            private String account_id;
            private int member_id;
            private String img_url;
            /**
             * An int that is 0 when the reply omits it.
             */
            private int is_fee;

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public int getIs_fee() {
                return is_fee;
            }

            public void setIs_fee(int is_fee) {
                this.is_fee = is_fee;
            }
        }

        public static class PosterDetailBean {

            private String title;
            private String img_url;
            private String url;
            /**
             * An int that is 0 when absent, so a missing status reads the same as a status of 0.
             */
            private int status;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
