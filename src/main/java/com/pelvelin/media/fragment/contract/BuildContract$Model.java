package com.pelvelin.media.fragment.contract;

import app.mvp.core.base.IModel;

/**
 * Declares no methods, so BuildModel has nothing to implement.
 */
public interface BuildContract$Model extends IModel {

}
