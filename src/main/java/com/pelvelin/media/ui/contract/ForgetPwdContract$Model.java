package com.pelvelin.media.ui.contract;

import e.l.a.c.b;

/**
 * Model contract for the forgotten-password screen. It declares no methods of its own.
 */
public interface ForgetPwdContract$Model extends b {
}
