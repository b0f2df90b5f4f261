package com.pelvelin.media.ui.contract;

import e.l.a.c.c_2;

/**
 * View contract for the About screen. It declares no methods of its own.
 */
public interface AboutContract$View extends c_2 {
}
