package com.pelvelin.media.ui.model;

import com.pelvelin.media.ui.contract.MessageListContract;

/**
 * Empty MessageListContract.Model implementation with no members or requests.
 */
public class MessageListModel implements MessageListContract.Model {
}
