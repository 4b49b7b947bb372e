/*
 * Topic detail payload: a CountBean of three tallies, a title, a web address, and the list of
 * EvaluationTopicInfoListBean rows. All four are plain references returned as stored, so a nested
 * read such as getCount().getNeng() needs a null check when count was never set.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

import java.util.List;

public class EvaluationTopicInfoDataBean {

    private CountBean count;
    private String data_title;
    private String web_url;
    private List<EvaluationTopicInfoListBean> list;

    public CountBean getCount() {
        return count;
    }

    public void setCount(CountBean count) {
        this.count = count;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getData_title() {
        return data_title;
    }

    public void setData_title(String data_title) {
        this.data_title = data_title;
    }

    public List<EvaluationTopicInfoListBean> getList() {
        return list;
    }

    public void setList(List<EvaluationTopicInfoListBean> list) {
        this.list = list;
    }
}
