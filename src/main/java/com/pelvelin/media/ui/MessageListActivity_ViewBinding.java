/*
 * Binds MessageListActivity's title bar, list and refresh layout from a view tree and clears all
 * three on unbind. Unbinding can happen only once per instance.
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

public class MessageListActivity_ViewBinding implements Unbinder {
    public MessageListActivity target;

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view is not of the named class, so the
        // layout must contain all three views.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListActivity target = this.target;
        // Clearing target first means a repeated unbind throws here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvContent = null;
        target.smartRefreshLayout = null;
    }
}
