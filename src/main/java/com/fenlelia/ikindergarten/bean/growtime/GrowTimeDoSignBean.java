package com.fenlelia.ikindergarten.bean.growtime;

/**
 * Reply of the old growtime_dosign call. Nothing reads its fields.
 */
public class GrowTimeDoSignBean {
}
