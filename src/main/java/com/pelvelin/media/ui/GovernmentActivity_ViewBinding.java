/*
 * Fills the government picker's title bar, list and refresh layout fields from views found by id
 * under the given root; unbind nulls them. Each lookup throws when its id is absent or the view is
 * of another class, so these ids and types must stay in the layout.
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

public class GovernmentActivity_ViewBinding implements Unbinder {
    public GovernmentActivity target;

    @UiThread
    public GovernmentActivity_ViewBinding(GovernmentActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GovernmentActivity target = this.target;
        // target doubles as a bound flag: null means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvContent = null;
        target.smartRefreshLayout = null;
    }
}
