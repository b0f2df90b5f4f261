package com.pelvelin.media.ui.contract;

import e.l.a.c.c_2;

/**
 * View contract for the forgotten-password screen. It declares no methods of its own.
 */
public interface ForgetPwdContract$View extends c_2 {
}
