/*
 * Empty model and view contracts for the About screen, declaring nothing beyond IModel and IView.
 */
package com.pelvelin.media.ui.contract;

import app.mvp.core.base.IModel;

import app.mvp.core.base.IView;

public interface AboutContract {
    /**
     * Model contract for the About screen. It declares no methods of its own.
     */
    interface Model extends IModel {
    }

    /**
     * View contract for the About screen. It declares no methods of its own.
     */
    interface View extends IView {
    }
}
