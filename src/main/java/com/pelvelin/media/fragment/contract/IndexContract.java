/*
 * Empty model and view contracts for the index screen, keeping it within the shared IModel and
 * IView structure.
 */
package com.pelvelin.media.fragment.contract;

import app.mvp.core.base.IModel;

import app.mvp.core.base.IView;

public interface IndexContract {
    /**
     * Declares no methods, so IndexModel implements it empty.
     */
    interface Model extends IModel {


    }

    /**
     * Adds no callbacks beyond those inherited from IView.
     */
    interface View extends IView {


    }
}
