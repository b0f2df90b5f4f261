/*
 * Binds the issue detail contract's view to a new IssueDetailModel and adds no requests beyond
 * createModel().
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.ui.contract.IssueDetailContract;
import com.pelvelin.media.ui.model.IssueDetailModel;

import frame.lib.base.mvp.BasePresenter;

public class IssueDetailPresenter extends BasePresenter<IssueDetailContract.Model, IssueDetailContract.View> {

    @Override
    public IssueDetailContract.Model createModel() {
        return new IssueDetailModel();
    }

}
