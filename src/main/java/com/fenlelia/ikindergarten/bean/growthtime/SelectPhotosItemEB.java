/*
 * A class with no fields; only a no-argument constructor is declared.
 */
package com.fenlelia.ikindergarten.bean.growthtime;

public class SelectPhotosItemEB {

    public SelectPhotosItemEB() {

    }
}
