/*
 * Wires MineFragment's view fields to the views of a layout and clears them again, as a
 * ButterKnife Unbinder. The constructor looks up each id under the source view and assigns the
 * cast result to the matching public field of the target. unbind nulls those same fields and drops
 * the target, so each binding can be undone once.
 */
package com.pelvelin.media.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.pelvelin.media.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; nulling it in unbind also marks the bindings as
   * gone.
   */
  public MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id, or a view of another type, fails at once with
    // an exception that names the field text passed in, so the layout must hold all eleven of
    // these ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", AppCompatImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", AppCompatTextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", AppCompatTextView.class);
    target.stvUserInfo = Utils.findRequiredViewAsType(source, R.id.stv_user_info, "field 'stvUserInfo'", SuperTextView.class);
    target.stvMessage = Utils.findRequiredViewAsType(source, R.id.stv_message, "field 'stvMessage'", SuperTextView.class);
    target.stvFavorites = Utils.findRequiredViewAsType(source, R.id.stv_favorites, "field 'stvFavorites'", SuperTextView.class);
    target.stvSettings = Utils.findRequiredViewAsType(source, R.id.stv_settings, "field 'stvSettings'", SuperTextView.class);
    target.stvAbout = Utils.findRequiredViewAsType(source, R.id.stv_about, "field 'stvAbout'", SuperTextView.class);
    target.stvFeedback = Utils.findRequiredViewAsType(source, R.id.stv_feedback, "field 'stvFeedback'", SuperTextView.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws instead of passing quietly, because the first call already cleared the
    // target and its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivUserHead = null;
    target.tvNickname = null;
    target.tvSignature = null;
    target.stvUserInfo = null;
    target.stvMessage = null;
    target.stvFavorites = null;
    target.stvSettings = null;
    target.stvAbout = null;
    target.stvFeedback = null;
    target.login = null;
  }
}
