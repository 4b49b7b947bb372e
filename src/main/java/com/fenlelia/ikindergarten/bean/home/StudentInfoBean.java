/*
 * Holds the child detail reply: the result code and message, then a DataBean with the child's
 * name, photo, address, birth date, sex, height, weight, relationship, status and school name.
 * Every field but sex is text, so a missing value comes back as null rather than a default.
 */
package com.fenlelia.ikindergarten.bean.home;

/**
 * 幼儿信息 (getstudentinfo). type 1 is success; sex is 1 for a boy and 2 for a girl.
 */
public class StudentInfoBean {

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

        private String name;
        private String img_url;
        /**
         * Has only a getter, so an edited address cannot be stored back through this class.
         */
        private String address;
        private String birth;
        /**
         * An int that stays 0 when the reply omits it, which is neither 1 nor 2, so code choosing
         * between the two sexes needs a branch for it.
         */
        private int sex;
        /**
         * Height and weight are text, so they need parsing before any sum or comparison, and
         * parsing fails on null or non-numeric input.
         */
        private String height;
        private String weight;
        /**
         * relationship and status are free text here, not codes.
         */
        private String relationship;
        private String status;
        private String school_name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getAddress() {
            return address;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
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

        public String getRelationship() {
            return relationship;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }
    }
}
