package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.ui.contract.AboutContract;
import com.pelvelin.media.ui.model.AboutModel;

import e.l.a.c.a;

public class AboutPresenter extends a<AboutContract.Model, AboutContract.View> {

    @Override
    public AboutContract.Model b() {
        return new AboutModel();
    }
}
