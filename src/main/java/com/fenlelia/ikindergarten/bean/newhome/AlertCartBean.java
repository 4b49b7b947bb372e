package com.fenlelia.ikindergarten.bean.newhome;

/**
 * Birthday card of the home page; is_show 1 shows it.
 */
public class AlertCartBean {

    private int is_show;

    public int getIs_show() {
        return is_show;
    }
}
