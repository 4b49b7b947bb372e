/*
 * Holds the parent login reply: the result code and message, then a DataBean with the allow flag,
 * a ParentDetailBean for the account and a CurrentStudentDetailBean for the selected child. The
 * same object is saved and read back for the automatic login, so a change to its fields must still
 * read a copy saved earlier. Every int field defaults to 0, the flag to false, and every String or
 * nested bean to null when the reply omits it.
 */
package com.fenlelia.ikindergarten.bean.login;

/**
 * Reply of the parent login ("gardenParentLogin"); code 200 is a login.
 * Also kept as JSON in SharedPreferences "LoginBean" for the automatic login.
 */
public class LoginBean {

    /**
     * 0 when absent, which is not 200, so a reply without a code is not a login.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

        // true when the parent may go straight to the main screen
        private boolean allow_login;
        /**
         * Either detail may be null when the reply leaves it out, so callers check it before
         * reading ids.
         */
        private ParentDetailBean parent_detail;
        private CurrentStudentDetailBean current_student_detail;

        public boolean isAllow_login() {
            return allow_login;
        }

        public void setAllow_login(boolean allow_login) {
            this.allow_login = allow_login;
        }

        public ParentDetailBean getParent_detail() {
            return parent_detail;
        }

        public void setParent_detail(ParentDetailBean parent_detail) {
            this.parent_detail = parent_detail;
        }

        public CurrentStudentDetailBean getCurrent_student_detail() {
            return current_student_detail;
        }

        public void setCurrent_student_detail(CurrentStudentDetailBean current_student_detail) {
            this.current_student_detail = current_student_detail;
        }

        public static class ParentDetailBean {

            /**
             * All ids are ints, so a missing one reads as 0 and cannot be told from a real 0.
             */
            private int parent_id;
            private int member_id;
            /**
             * Has only a getter, so it keeps whatever the reply held and cannot be assigned
             * through this class.
             */
            private int school_old_id;
            private int school_id;
            private int school_type;
            // 6 is a visitor of the school micro site
            private int identity_id;
            private int sex;
            private String name;
            private String phone;
            private String img_url;
            /**
             * Has only a getter and is text, unlike the int member_id above; the two are separate
             * fields that this class never derives from each other.
             */
            private String md5_member_id;
            /**
             * Text here, as in HomePageInfoBean's parent detail, so the two can be compared as
             * strings.
             */
            private String account_id;
            private String school_name;
            /**
             * Text, not a date type, so any date arithmetic needs parsing first.
             */
            private String birth;

            public int getParent_id() {
                return parent_id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public int getMember_id() {
                return member_id;
            }

            public void setMember_id(int member_id) {
                this.member_id = member_id;
            }

            public int getSchool_old_id() {
                return school_old_id;
            }

            public int getSchool_id() {
                return school_id;
            }

            public void setSchool_id(int school_id) {
                this.school_id = school_id;
            }

            public int getSchool_type() {
                return school_type;
            }

            public void setSchool_type(int school_type) {
                this.school_type = school_type;
            }

            public int getIdentity_id() {
                return identity_id;
            }

            public void setIdentity_id(int identity_id) {
                this.identity_id = identity_id;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getMd5_member_id() {
                return md5_member_id;
            }

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getSchool_name() {
                return school_name;
            }

            public void setSchool_name(String school_name) {
                this.school_name = school_name;
            }

            public String getBirth() {
                return birth;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }
        }

        /**
         * A separate type from HomePageInfoBean's CurrentStudentDetailBean; it carries only the
         * three ids and the push tag.
         */
        public static class CurrentStudentDetailBean {

            private int class_id;
            private int old_id;
            private int student_id;
            // push tag of the child
            private String jiguang;

            public int getClass_id() {
                return class_id;
            }

            public void setClass_id(int class_id) {
                this.class_id = class_id;
            }

            public int getOld_id() {
                return old_id;
            }

            public void setOld_id(int old_id) {
                this.old_id = old_id;
            }

            public int getStudent_id() {
                return student_id;
            }

            public void setStudent_id(int student_id) {
                this.student_id = student_id;
            }

            public String getJiguang() {
                return jiguang;
            }
        }
    }
}
