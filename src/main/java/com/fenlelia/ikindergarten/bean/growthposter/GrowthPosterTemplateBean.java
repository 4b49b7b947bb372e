package com.fenlelia.ikindergarten.bean.growthposter;

/**
 * One poster template: its name, thumbnail (template_url), full image (img_url), the school logo,
 * brand name and its colour ("#RRGGBB"). selected marks the template on screen.
 */
public class GrowthPosterTemplateBean {

    private boolean selected;
    private String name;
    private String template_url;
    private String img_url;
    private String logo_url;
    private String brand_name;
    private String font_color;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTemplate_url() {
        return template_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getFont_color() {
        return font_color;
    }
}
