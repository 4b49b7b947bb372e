package com.fenlelia.ikindergarten.bean.growthtime;

/**
 * One evaluation topic; name is the tab title.
 */
public class TopicArrBean {

    private String name;
    private int topic_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTopic_id() {
        return topic_id;
    }
}
