/*
 * Poster payload: a list of template beans, a default photo string and a web address string, each
 * returned as stored.
 */
package com.fenlelia.ikindergarten.bean.growthposter;

import java.util.List;

public class GrowthPosterDataBean {

    /**
     * The getter returns this list object itself, so changes made through getList affect this
     * bean.
     */
    private List<GrowthPosterTemplateBean> list;
    private String default_photo;
    private String web_url;

    public List<GrowthPosterTemplateBean> getList() {
        return list;
    }

    public void setList(List<GrowthPosterTemplateBean> list) {
        this.list = list;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getDefault_photo() {
        return default_photo;
    }

    public void setDefault_photo(String default_photo) {
        this.default_photo = default_photo;
    }
}
