package com.pelvelin.media.ui.contract;

import e.l.a.c.c_2;

/**
 * View contract for the message list screen. It declares no methods of its own.
 */
public interface MessageListContract$View extends c_2 {
}
