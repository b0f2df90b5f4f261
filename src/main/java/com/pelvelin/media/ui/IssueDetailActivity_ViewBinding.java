/*
 * Butter Knife binding for IssueDetailActivity. It assigns all eleven @BindView fields, from the
 * title bar through the reply layout, by looking up their ids in the inflated view. unbind
 * releases them again. Each lookup requires the view to exist with the declared type, so a layout
 * change that drops or retypes one of these ids fails at binding time rather than later in
 * initView.
 */
package com.pelvelin.media.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.pelvelin.media.R;
import com.pelvelin.media.widget.NineGridImageView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IssueDetailActivity_ViewBinding implements Unbinder {
  public IssueDetailActivity target;

  @UiThread
  public IssueDetailActivity_ViewBinding(IssueDetailActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the exception thrown when the id is missing or has the
    // wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestionTime'", AppCompatTextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", AppCompatTextView.class);
    target.gridImage = Utils.findRequiredViewAsType(source, R.id.grid_image, "field 'gridImage'", NineGridImageView.class);
    target.ivDepartment = Utils.findRequiredViewAsType(source, R.id.iv_department, "field 'ivDepartment'", AppCompatImageView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", AppCompatTextView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", AppCompatTextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", AppCompatTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", AppCompatTextView.class);
    target.llReply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueDetailActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the views are no longer referenced through the activity.
    target.titleBar = null;
    target.tvTitle = null;
    target.tvQuestionTime = null;
    target.tvQuestion = null;
    target.gridImage = null;
    target.ivDepartment = null;
    target.tvDepartment = null;
    target.tvAnswerTime = null;
    target.tvAnswer = null;
    target.tvState = null;
    target.llReply = null;
  }
}
