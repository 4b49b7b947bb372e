package com.fenlelia.ikindergarten.view.growevaluation.bean;

/**
 * One row of the evaluation detail list: the group it belongs to (header), the item and its value.
 */
public class Model {

    private String header;
    private String content;
    private String state;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
