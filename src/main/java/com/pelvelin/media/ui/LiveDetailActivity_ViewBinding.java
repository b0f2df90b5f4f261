/*
 * Butter Knife binding for LiveDetailActivity. It assigns the title bar, the player, the
 * description title and the description text from the inflated layout, and unbind clears them
 * once.
 */
package com.pelvelin.media.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.pelvelin.media.R;
import com.pelvelin.media.widget.LivePlayer;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  public LiveDetailActivity target;

  @UiThread
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or has a different view
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", LivePlayer.class);
    target.stvTitle = Utils.findRequiredViewAsType(source, R.id.stv_desc_title, "field 'stvTitle'", SuperTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.player = null;
    target.stvTitle = null;
    target.tvDescription = null;
  }
}
