package com.ixreren.contractor.IView;

/**
 * Declares nothing of its own; implementers only need BaseView's two loading methods.
 */
public interface BeforeConstructionIView extends BaseView {
}
