/*
 * Binds ArticleDetailActivity's title bar and webContent container from the layout, and clears
 * both fields on unbind.
 */
package com.pelvelin.media.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelin.media.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ArticleDetailActivity_ViewBinding implements Unbinder {

	public ArticleDetailActivity target;

	@UiThread
	public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
		this.target = target;

		target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
		// webContent must be a LinearLayoutCompat, since doBusiness hands it to AgentWeb with
		// LinearLayoutCompat layout params.
		target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", LinearLayoutCompat.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ArticleDetailActivity target = this.target;
		// Throws on a second unbind because target was already nulled.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleBar = null;
		target.webContent = null;
	}
}
