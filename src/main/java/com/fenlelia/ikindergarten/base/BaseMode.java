/*
 * Generic container for a server response: a success flag, status code, error code and message, a
 * payload of type T, a list of ListBean avatar entries, an order_id and an InfoBean of name, title
 * and group-buy fields. Every field is a plain getter/setter pair with no validation, so whatever
 * a caller or deserializer stores comes back unchanged. Primitive fields read as false or 0 and
 * object fields as null when never set.
 */
package com.fenlelia.ikindergarten.base;

import java.util.List;

/**
 * 基类MODE
 */

public class BaseMode<T> {
    //请求数据是否成功
    private boolean success;
    //请求数据所列表,根据开发需求修改字段名称
    private List<ListBean> list;
    //返回状态码
    private int code;
    /**
     * The caller picks the payload type through T, so one class serves responses whose data part
     * differs.
     */
    private T data;

    /**
     * Plain text from the response; null until set.
     */
    private String msg;
    //支付成功存储order_id
    private int order_id;

    /**
     * Kept apart from code, so a response can carry both a status code and an error code; both
     * default to 0.
     */
    private int error_code;

    //操作状态,接口正常返回状态
    public boolean isSuccess() {
        // Returns false both when the response said so and when the flag was never set.
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    /**
     * Returns the stored list itself, not a copy, so changes through it affect this object; null
     * until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns 0 when no order_id was stored, which cannot be told apart from an order id of 0.
     */
    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    /**
     * Declared here beside its accessors rather than with the other fields; null until setInfo is
     * called.
     */
    private InfoBean info;


    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Nested record of descriptive and group-buy fields; like the outer class it only stores
     * values.
     */
    public static class InfoBean {

        private String name;
        private String title;

        /**
         * Like getList, getFj_list hands back this same list instance.
         */
        private List<String> fj_list;
        //拼团信息

        private int cid;

        /**
         * uid and end_time are long, so values beyond the int range fit without overflow, while
         * cid and the counts are int.
         */
        private long uid;

        private int pay_status;

        private String collage_number;

        private long end_time;

        private int sy_num;

        private int collage_num_people;

        /**
         * sale_price, collage_price and head_commission are held as Strings, so any parsing or
         * formatting as numbers is left to callers.
         */
        private String sale_price;

        private String kb_pic;

        private String head_commission;

        private int collage_type;

        /**
         * is_head, is_own, is_join, mx_status and pay_status are ints rather than booleans, so
         * callers compare them to numbers and an unset value reads 0.
         */
        private int is_head;

        private String share_content;

        private String collage_share_img;

        private String collage_price;

        private int is_own;

        private int mx_status;

        private int is_join;

        private String collage_rule;

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public String getCollage_number() {
            return collage_number;
        }

        public void setCollage_number(String collage_number) {
            this.collage_number = collage_number;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getSy_num() {
            return sy_num;
        }

        public void setSy_num(int sy_num) {
            this.sy_num = sy_num;
        }

        public int getCollage_num_people() {
            return collage_num_people;
        }

        public void setCollage_num_people(int collage_num_people) {
            this.collage_num_people = collage_num_people;
        }

        public String getSale_price() {
            return sale_price;
        }

        public void setSale_price(String sale_price) {
            this.sale_price = sale_price;
        }

        public String getKb_pic() {
            return kb_pic;
        }

        public void setKb_pic(String kb_pic) {
            this.kb_pic = kb_pic;
        }

        public String getHead_commission() {
            return head_commission;
        }

        public void setHead_commission(String head_commission) {
            this.head_commission = head_commission;
        }

        public int getCollage_type() {
            return collage_type;
        }

        public void setCollage_type(int collage_type) {
            this.collage_type = collage_type;
        }

        public int getIs_head() {
            return is_head;
        }

        public void setIs_head(int is_head) {
            this.is_head = is_head;
        }

        public String getCollage_share_img() {
            return collage_share_img;
        }

        public void setCollage_share_img(String collage_share_img) {
            this.collage_share_img = collage_share_img;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCollage_price() {
            return collage_price;
        }

        public void setCollage_price(String collage_price) {
            this.collage_price = collage_price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_own() {
            return is_own;
        }

        public void setIs_own(int is_own) {
            this.is_own = is_own;
        }

        public int getMx_status() {
            return mx_status;
        }

        public void setMx_status(int mx_status) {
            this.mx_status = mx_status;
        }

        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public String getCollage_rule() {
            return collage_rule;
        }

        public void setCollage_rule(String collage_rule) {
            this.collage_rule = collage_rule;
        }

        public List<String> getFj_list() {
            return fj_list;
        }

        public void setFj_list(List<String> fj_list) {
            this.fj_list = fj_list;
        }
    }

    //组团者头像
    public static class ListBean {

        private String avatarUrl;
        private int is_head;


        public int getIs_head() {
            return is_head;
        }

        public void setIs_head(int is_head) {
            this.is_head = is_head;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

    }

}
