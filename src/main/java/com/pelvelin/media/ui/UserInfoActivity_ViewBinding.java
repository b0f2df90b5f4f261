/*
 * Binds UserInfoActivity's title bar and five SuperTextView rows by id when constructed, and
 * unbind sets them back to null.
 */
package com.pelvelin.media.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.pelvelin.media.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to the bound activity in the constructor and cleared by the first unbind.
   */
  public UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.stvHeader = Utils.findRequiredViewAsType(source, R.id.stv_header, "field 'stvHeader'", SuperTextView.class);
    target.stvName = Utils.findRequiredViewAsType(source, R.id.stv_name, "field 'stvName'", SuperTextView.class);
    target.stvNick = Utils.findRequiredViewAsType(source, R.id.stv_nick, "field 'stvNick'", SuperTextView.class);
    target.stvSign = Utils.findRequiredViewAsType(source, R.id.stv_sign, "field 'stvSign'", SuperTextView.class);
    target.stvRealName = Utils.findRequiredViewAsType(source, R.id.stv_real_name, "field 'stvRealName'", SuperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are cleared, so the activity no longer holds these views.
    target.titleBar = null;
    target.stvHeader = null;
    target.stvName = null;
    target.stvNick = null;
    target.stvSign = null;
    target.stvRealName = null;
  }
}
