package com.fenlelia.ikindergarten.bean.growtime;

/**
 * Reply of the old growtime_header call. Nothing reads its fields.
 */
public class GrowTimeHeaderBean {
}
