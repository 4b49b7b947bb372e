package com.fenlelia.ikindergarten.bean.newclasscircle;

import java.util.List;

/**
 * Reply of a like or unlike (class/circle/zan): the new state and the post's likes.
 */
public class PraiseResultBean {

    private int type;
    private String msg;
    private DataBean data;

    public int getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int is_zan;
        private List<DataZanBean> zan_arr;

        public int getIs_zan() {
            return is_zan;
        }

        public List<DataZanBean> getZan_arr() {
            return zan_arr;
        }
    }
}
