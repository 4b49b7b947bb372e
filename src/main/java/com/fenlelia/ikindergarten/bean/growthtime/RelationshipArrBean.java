package com.fenlelia.ikindergarten.bean.growthtime;

/**
 * One entry of the relationship options. The profile screen uses its own fixed labels and reads
 * no field of it.
 */
public class RelationshipArrBean {
}
