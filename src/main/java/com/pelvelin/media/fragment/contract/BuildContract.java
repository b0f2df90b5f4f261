/*
 * Empty model and view contracts for the build screen, present only so it fits the shared IModel
 * and IView structure.
 */
package com.pelvelin.media.fragment.contract;

import app.mvp.core.base.IModel;

import app.mvp.core.base.IView;

public interface BuildContract {
    /**
     * Declares no methods, so BuildModel has nothing to implement.
     */
    interface Model extends IModel {

    }

    /**
     * Adds no callbacks beyond those inherited from IView.
     */
    interface View extends IView {

    }
}
