/*
 * A class with no state; only a no-argument constructor is declared.
 */
package com.fenlelia.ikindergarten.bean.classcircle;

public class PushSuccesEB {

    public PushSuccesEB() {

    }
}
