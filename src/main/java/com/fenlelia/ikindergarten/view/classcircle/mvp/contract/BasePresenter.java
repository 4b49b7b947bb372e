/*
 * Marker type that presenter contracts extend; it declares no methods.
 */
package com.fenlelia.ikindergarten.view.classcircle.mvp.contract;

public interface BasePresenter {
}
