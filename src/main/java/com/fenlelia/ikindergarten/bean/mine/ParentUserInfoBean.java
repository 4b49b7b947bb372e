/*
 * Holds the parent profile reply: type, message and a data object whose parent_detail has name,
 * phone, address parts, sex, birth date text and picture address. The address appears twice, once
 * as separate province, city and area fields and once as the combined dizhi text. Those four have
 * getters only, while the other profile fields also have setters, so code can change them in
 * place.
 */
package com.fenlelia.ikindergarten.bean.mine;

/**
 * Reply of "getparentinfo": the profile of the parent.
 */
public class ParentUserInfoBean {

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

        private ParentDetailBean parent_detail;

        public ParentDetailBean getParent_detail() {
            return parent_detail;
        }

        /**
         * Replaces the whole detail object, and passing null clears it.
         */
        public void setParent_detail(ParentDetailBean parent_detail) {
            this.parent_detail = parent_detail;
        }

        public static class ParentDetailBean {

            private String name;
            private String phone;
            /**
             * Has no setter, like city, area and dizhi, so the address can't be edited through
             * this object.
             */
            private String province;
            private String city;
            private String area;
            // province, city and area in one text
            private String dizhi;
            // 1 male, 2 female
            private int sex;
            /**
             * Kept as text exactly as given; no date parsing happens here.
             */
            private String birth;
            private String img_url;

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

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getDizhi() {
                return dizhi;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getBirth() {
                return birth;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }
}
