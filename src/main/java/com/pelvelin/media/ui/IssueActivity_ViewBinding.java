/*
 * Butter Knife binding for IssueActivity. The constructor looks up each @BindView view in the
 * inflated layout and assigns it to the matching public field. unbind later clears those fields
 * and the target reference.
 */
package com.pelvelin.media.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.pelvelin.media.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IssueActivity_ViewBinding implements Unbinder {
  public IssueActivity target;

  @UiThread
  public IssueActivity_ViewBinding(IssueActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.stvDepartment = Utils.findRequiredViewAsType(source, R.id.stv_department, "field 'stvDepartment'", SuperTextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", AppCompatEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvFilterTips = Utils.findRequiredViewAsType(source, R.id.tv_filter_tips, "field 'tvFilterTips'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueActivity target = this.target;
    // Calling unbind twice fails at once rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no views after unbinding.
    target.titleBar = null;
    target.stvDepartment = null;
    target.etTitle = null;
    target.etContent = null;
    target.rvPhoto = null;
    target.tvFilterTips = null;
  }
}
