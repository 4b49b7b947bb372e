package com.fenlelia.ikindergarten.bean.home;

/**
 * 线上缴费地址 (schoolInfo/getUrl): the pay code image, the poster to share and the fee teacher's
 * phone. type 1 is success.
 */
public class PayOnlineBean {

    private int type;
    private DataBean data;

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

    public static class DataBean {

        private String pay_code_url;
        private String poster;
        private String phone;

        public String getPay_code_url() {
            return pay_code_url;
        }

        public String getPoster() {
            return poster;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
