/*
 * Binds ActiveDetailActivity's eight view fields to views found under the source view, and nulls
 * them on unbind.
 */
package com.pelvelin.media.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.pelvelin.media.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ActiveDetailActivity_ViewBinding implements Unbinder {

	public ActiveDetailActivity target;

	@UiThread
	public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target, View source) {
		this.target = target;

		// Each lookup both finds the id and casts to the declared class. A layout lacking an id,
		// or holding a different view type, therefore fails at bind time with the field named in
		// the message, not later in initView.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
		target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", AppCompatImageView.class);
		target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
		target.btnState = Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'btnState'", SuperButton.class);
		target.stvTime = Utils.findRequiredViewAsType(source, R.id.stv_time, "field 'stvTime'", SuperTextView.class);
		target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", NestedScrollView.class);
		target.stvBrowse = Utils.findRequiredViewAsType(source, R.id.stv_browse, "field 'stvBrowse'", SuperTextView.class);
		target.stvJoin = Utils.findRequiredViewAsType(source, R.id.stv_join, "field 'stvJoin'", SuperTextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ActiveDetailActivity target = this.target;
		// unbind works once: it nulls target first, so a repeated call hits this check and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields drops the activity's references to its views; a later
		// showActiveDetail would then meet null fields.
		target.titleBar = null;
		target.ivThumbnail = null;
		target.webContent = null;
		target.btnState = null;
		target.stvTime = null;
		target.llContent = null;
		target.stvBrowse = null;
		target.stvJoin = null;
	}
}
