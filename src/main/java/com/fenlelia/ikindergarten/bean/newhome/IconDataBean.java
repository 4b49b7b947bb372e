package com.fenlelia.ikindergarten.bean.newhome;

/**
 * One home menu entry. icon_type_name is the numeric code that picks the screen it opens.
 */
public class IconDataBean {

    private String icon_type_name;
    private String name;
    private String icon_url;
    private String h5_url;

    public String getIcon_type_name() {
        return icon_type_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getH5_url() {
        return h5_url;
    }
}
