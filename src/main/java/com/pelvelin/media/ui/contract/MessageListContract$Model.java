package com.pelvelin.media.ui.contract;

import e.l.a.c.b;

/**
 * Model contract for the message list screen. It declares no methods of its own.
 */
public interface MessageListContract$Model extends b {
}
