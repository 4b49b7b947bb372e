package com.fenlelia.ikindergarten.bean.newhome;

import com.fenlelia.ikindergarten.bean.BaseBean;

/**
 * 周边商圈鉴权 (saas/auth). code 200 is success; the token is appended to the shop page address.
 */
public class AroundShopTokenBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
