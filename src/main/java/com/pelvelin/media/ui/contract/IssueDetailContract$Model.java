package com.pelvelin.media.ui.contract;

import e.l.a.c.b;

/**
 * Model contract for the issue detail screen. It declares no methods of its own.
 */
public interface IssueDetailContract$Model extends b {
}
