package com.fenlelia.ikindergarten.bean.growthtime;

/**
 * One entry of the sex options. The profile screen uses its own fixed labels and reads no field of
 * it.
 */
public class SexArrBean {
}
