/*
 * Holds the parent home page reply: BaseBean supplies the status fields, and data carries the page
 * content, from the school's name and domain to the poster and menu lists, the unread message
 * count and the birthday card flag.
 */
package com.fenlelia.ikindergarten.bean.newhome;

import com.fenlelia.ikindergarten.bean.BaseBean;
import java.util.List;

/**
 * 家长首页 (v1/parent/index): school, posters, menu icons, unread count and the birthday card.
 * code 200 is success.
 */
public class NewHomePageBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String domain;
        private String school_name;
        private List<PosterDataBean> poster_data;
        private List<IconDataBean> icon_data;
        /**
         * Count of unread messages; it is 0 both when there are none and when the reply leaves the
         * key out.
         */
        private int msg_count;
        /**
         * Null when the reply has no card, so check it before calling getIs_show.
         */
        private AlertCartBean alert_cart;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }

        public List<PosterDataBean> getPoster_data() {
            return poster_data;
        }

        public List<IconDataBean> getIcon_data() {
            return icon_data;
        }

        public int getMsg_count() {
            return msg_count;
        }

        public AlertCartBean getAlert_cart() {
            return alert_cart;
        }
    }
}
