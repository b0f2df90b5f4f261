/*
 * Only binds the build screen's contract to a BuildModel through createModel, and adds no loading
 * methods of its own.
 */
package com.pelvelin.media.fragment.presenter;

import com.pelvelin.media.fragment.contract.BuildContract;
import com.pelvelin.media.fragment.model.BuildModel;

import frame.lib.base.mvp.BasePresenter;

public class BuildPresenter extends BasePresenter<BuildContract.Model, BuildContract.View> {

    @Override
    public BuildContract.Model createModel() {
        return new BuildModel();
    }

}
