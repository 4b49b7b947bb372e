/*
 * Index payload made of an InfoBean summary, a web address, and two lists: TopicArrBean entries
 * and GradeArrBean entries. In the sample, each topic and grade entry carries its own is_check
 * flag of 0 or 1. The summary's percentages arrive as formatted strings such as 80.65%, so any
 * arithmetic on them means stripping the sign and parsing first.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

import java.util.List;

public class EvaluationIndexDataBean {

    /**
     * info : {"exceed":"22.58%","total":31,"complete":"80.65%","neng":2,"you_shi":5,"bu_neng":18}
     * topic_arr : [{"topic_id":1,"is_check":1,"topic_name":"今日话题","total":31,"finish":25,"unfinished":1,"neng":2,"you_shi":5,"bu_neng":18},{"topic_id":2,"is_check":0,"topic_name":"本周话题","total":0,"finish":0,"unfinished":0,"neng":0,"you_shi":0,"bu_neng":0}]
     * grade_arr : [{"grade_id":1,"is_check":1,"grade_name":"天气"},{"grade_id":2,"is_check":1,"grade_name":"交通工具"},{"grade_id":3,"is_check":0,"grade_name":"其他"}]
     * web_url : https://api.example/built_real/hybrid.html#/assessItemList
     */

    private InfoBean info;
    /**
     * Kept as a plain string and returned as is; nothing here checks it or builds it.
     */
    private String web_url;
    /**
     * Both lists are stored and returned by reference and read null until set. Check for null
     * before iterating.
     */
    private List<TopicArrBean> topic_arr;
    private List<GradeArrBean> grade_arr;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public List<TopicArrBean> getTopic_arr() {
        return topic_arr;
    }

    public void setTopic_arr(List<TopicArrBean> topic_arr) {
        this.topic_arr = topic_arr;
    }

    public List<GradeArrBean> getGrade_arr() {
        return grade_arr;
    }

    public void setGrade_arr(List<GradeArrBean> grade_arr) {
        this.grade_arr = grade_arr;
    }
}
