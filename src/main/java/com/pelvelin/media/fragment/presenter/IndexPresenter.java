package com.pelvelin.media.fragment.presenter;

import com.pelvelin.media.fragment.contract.IndexContract;
import com.pelvelin.media.fragment.model.IndexModel;

import frame.lib.base.mvp.BasePresenter;

public class IndexPresenter extends BasePresenter<IndexContract.Model, IndexContract.View> {

    @Override
    public IndexContract.Model createModel() {
        return new IndexModel();
    }

}
