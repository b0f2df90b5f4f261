package com.pelvelin.media.fragment.contract;

import app.mvp.core.base.IView;

/**
 * Adds no callbacks beyond those inherited from IView.
 */
public interface BuildContract$View extends IView {

}
