package com.pelvelin.media.ui.contract;

import e.l.a.c.b;

/**
 * Model contract for the About screen. It declares no methods of its own.
 */
public interface AboutContract$Model extends b {
}
