/*
 * Binds the message list contract's view to a new MessageListModel and adds no requests beyond
 * createModel().
 */
package com.pelvelin.media.ui.presenter;

import com.pelvelin.media.ui.contract.MessageListContract;
import com.pelvelin.media.ui.model.MessageListModel;

import frame.lib.base.mvp.BasePresenter;

public class MessageListPresenter extends BasePresenter<MessageListContract.Model, MessageListContract.View> {

    @Override
    public MessageListContract.Model createModel() {
        return new MessageListModel();
    }

}
