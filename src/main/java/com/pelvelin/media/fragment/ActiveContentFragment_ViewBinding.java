/*
 * Binds the two views that ActiveContentFragment marks with @BindView and clears them again, in
 * ButterKnife's Unbinder form.
 */
package com.pelvelin.media.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.pelvelin.media.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActiveContentFragment_ViewBinding implements Unbinder {
  public ActiveContentFragment target;

  @UiThread
  public ActiveContentFragment_ViewBinding(ActiveContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another class, so a
    // layout mismatch fails at bind time.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of nulling the fields twice.
    this.target = null;

    target.rvContent = null;
    target.smartRefreshLayout = null;
  }
}
