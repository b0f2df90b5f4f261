/*
 * Shows one question record passed in the launch arguments: its title, time, body and image grid,
 * followed by the department's reply or a pending notice. initView fills everything once from the
 * record. The presenter is created, but doBusiness is empty, so this screen loads nothing itself.
 * Tapping an image builds full file addresses from the stored ids and opens a preview, and Glide
 * loads the department logo.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.data.AskBean;
import com.pelvelin.media.ui.contract.IssueDetailContract;
import com.pelvelin.media.ui.presenter.IssueDetailPresenter;
import com.pelvelin.media.widget.NineGridImageView;
import com.lorrovik.core.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import app.util.PhotoUtils;

import com.bumptech.glide.Glide;
import common.lib.utils.ActivityUtils;
import common.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;

public class IssueDetailActivity extends AbstractMvpActivity<IssueDetailPresenter> implements IssueDetailContract.View {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;

    @BindView(R.id.tv_title)
    public AppCompatTextView tvTitle;
    @BindView(R.id.tv_question_time)
    public AppCompatTextView tvQuestionTime;
    @BindView(R.id.tv_question)
    public AppCompatTextView tvQuestion;
    @BindView(R.id.grid_image)
    public NineGridImageView gridImage;
    @BindView(R.id.iv_department)
    public AppCompatImageView ivDepartment;
    @BindView(R.id.tv_department)
    public AppCompatTextView tvDepartment;
    @BindView(R.id.tv_answer_time)
    public AppCompatTextView tvAnswerTime;
    @BindView(R.id.tv_answer)
    public AppCompatTextView tvAnswer;
    @BindView(R.id.tv_state)
    public AppCompatTextView tvState;
    @BindView(R.id.ll_reply)
    public ConstraintLayout llReply;

    /**
     * Source of every displayed value; the image click listener still reads it after initView
     * returns.
     */
    public AskBean.RecordsBean record;

    @Override
    public int getLayoutId() {
        return R.layout.activity_issue_detail;
    }

    @Override
    public void initParams(@Nullable Bundle arguments) {
        // record must be present, because initView reads it with no null check.
        record = (AskBean.RecordsBean) arguments.getSerializable("data");
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View contentView) {
        titleBar.setListener((v, action, extra) -> {
            // Action 2 closes the screen; other title bar actions are ignored.
            if (action == 2) {
                ActivityUtils.finishActivity(activity, true);
            }
        });

        tvTitle.setText(record.getQuestionTitle());
        // Replaces the T between date and time with two spaces for display.
        tvQuestionTime.setText(record.getQuestionTime().replace("T", "  "));
        tvQuestion.setText(record.getQuestionContent());

        gridImage.setImagesData(record.getImages());
        gridImage.setItemImageClickListener((context, imageView, index, list) -> {
            ArrayList<String> photoUrls = new ArrayList<>();
            // Rebuilds the address list on each tap by appending each image id to a fixed
            // file-access prefix, so index still points at the tapped cell.
            for (int i = 0; i < record.getImages().size(); i++) {
                photoUrls.add("http://files.example/file/sys/accessory/open?id=" + record.getImages().get(i));
            }

            PhotoUtils.previewPhotos(activity, index, photoUrls);
        });

        // An empty reply counts as still open: the state shows the department name plus 处理中, the
        // time is the current time, and a standard holding reply is shown.
        if (TextUtils.isEmpty(record.getContent())) {
            tvState.setText(record.getOrgName() + "处理中");
            tvAnswerTime.setText(TimeUtils.date2String(new Date()));
            tvAnswer.setText("您好，您反馈的问题正在核实办理中，尽快会进行回复。");
        } else {
            tvState.setText("已处理");
            // Uses updateTime as the reply time and falls back to the current time when it is
            // empty.
            tvAnswerTime.setText(TextUtils.isEmpty(record.getUpdateTime()) ? TimeUtils.date2String(new Date()) : record.getUpdateTime().replace("T", "  "));
            tvAnswer.setText(record.getContent());
        }

        tvDepartment.setText(record.getOrgName());

        // The logo is cropped to a circle, and the default avatar shows while loading and if
        // loading fails.
        Glide.with(this)
                .load("http://files.example/file/sys/accessory/open?id=" + record.getLogoImage())
                .circleCrop()
                .error(R.mipmap.avatar_default)
                .placeholder(R.mipmap.avatar_default)
                .into(ivDepartment);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public IssueDetailPresenter createPresenter() {
        return new IssueDetailPresenter();
    }

    @Override
    public void showError(Object tag, String message) {
        // Only shows a toast; nothing here closes the screen.
        ToastUtils.show(message);
    }
}
