package com.pelvelin.media.fragment.contract;

import app.mvp.core.base.IModel;

/**
 * Declares no methods, so IndexModel implements it empty.
 */
public interface IndexContract$Model extends IModel {


}
