/*
 * Binds AboutActivity's five view fields to views in the given layout and clears them again on
 * unbind.
 */
package com.pelvelin.media.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.pelvelin.media.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AboutActivity_ViewBinding implements Unbinder {

	public AboutActivity target;

	@UiThread
	public AboutActivity_ViewBinding(AboutActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType looks up the id under source and casts it to the given class,
		// failing with the quoted field name in its message if the view is absent.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
		target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", AppCompatImageView.class);
		target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", AppCompatTextView.class);
		target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", SuperButton.class);
		target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", AppCompatTextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AboutActivity target = this.target;
		// A second unbind finds target null and throws; target is nulled before the fields so the
		// binding gives up its reference to the activity.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
		target.ivLogo = null;
		target.tvVersion = null;
		target.btnUpdate = null;
		target.tvCopyright = null;
	}
}
