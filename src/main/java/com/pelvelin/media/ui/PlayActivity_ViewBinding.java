/*
 * Binds PlayActivity's title bar and video player from a view tree and clears both on unbind,
 * which is allowed only once.
 */
package com.pelvelin.media.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.pelvelin.media.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PlayActivity_ViewBinding implements Unbinder {
    public PlayActivity target;

    @UiThread
    public PlayActivity_ViewBinding(PlayActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        // Throws if jz_video is missing or is not a JzvdStd, just as the title bar lookup above
        // does for its own id.
        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayActivity target = this.target;
        // target is nulled first so that a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.jzVideo = null;
    }
}
