package com.fenlelia.ikindergarten.bean.mine;

/**
 * A feedback category picked on the feedback screen.
 */
public class FeedBackItemBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
