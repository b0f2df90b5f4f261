/*
 * Empty model and view contracts for the message list screen, declaring nothing beyond IModel and
 * IView.
 */
package com.pelvelin.media.ui.contract;

import app.mvp.core.base.IModel;

import app.mvp.core.base.IView;

public interface MessageListContract {
    /**
     * Model contract for the message list screen. It declares no methods of its own.
     */
    interface Model extends IModel {
    }

    /**
     * View contract for the message list screen. It declares no methods of its own.
     */
    interface View extends IView {
    }
}
