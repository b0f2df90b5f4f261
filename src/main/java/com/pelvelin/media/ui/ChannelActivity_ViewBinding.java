/*
 * Connects a ChannelActivity to its views: the constructor looks up the title bar, banner, both
 * lists and the refresh layout by id under a root view and assigns them. unbind sets each of them
 * back to null. Every lookup is required, so a missing or wrongly typed view makes construction
 * fail instead of leaving a field null. The activity is held in target until unbind, which can run
 * successfully only once.
 */
package com.pelvelin.media.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.pelvelin.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;

public class ChannelActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public ChannelActivity target;

    @UiThread
    public ChannelActivity_ViewBinding(ChannelActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // Both RecyclerViews are looked up as plain RecyclerView; the activity sets their layout
        // managers and adapters later, in initView.
        target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChannelActivity target = this.target;
        // A repeated unbind throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five fields are set to null, so the activity no longer holds its views, including
        // the refresh layout that Gloading wrapped.
        target.titleBar = null;
        target.banner = null;
        target.rvChannel = null;
        target.rvContent = null;
        target.smartRefreshLayout = null;
    }
}
