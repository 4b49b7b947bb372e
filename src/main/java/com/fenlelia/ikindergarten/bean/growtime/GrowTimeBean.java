package com.fenlelia.ikindergarten.bean.growtime;

/**
 * Reply of the old growtime_body call. Nothing reads its fields.
 */
public class GrowTimeBean {
}
