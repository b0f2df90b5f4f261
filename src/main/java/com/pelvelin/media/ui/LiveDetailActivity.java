/*
 * Plays a live stream for the television record passed in the arguments and shows its description.
 * initView puts the title in the title bar and shows either the description or an empty state.
 * doBusiness hands the play URL and title to the player and starts it. Back, pause, resume and
 * destroy are passed on to Jzvd's static controls, so playback follows the activity lifecycle.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.allen.library.SuperTextView;
import com.billy.android.loading.Gloading;
import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractActivity;
import com.pelvelin.media.data.TelevisionBean;
import com.pelvelin.media.widget.LivePlayer;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import common.lib.utils.ActivityUtils;

/**
 * 直播详情
 */
public class LiveDetailActivity extends AbstractActivity {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.player)
    public LivePlayer player;
    @BindView(R.id.stv_desc_title)
    public SuperTextView stvTitle;
    @BindView(R.id.tv_description)
    public AppCompatTextView tvDescription;

    public TelevisionBean.RecordsBean record;
    public JZDataSource dataSource;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    @Override
    public void initParams(@Nullable Bundle arguments) {
        record = (TelevisionBean.RecordsBean) arguments.getSerializable("data");
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View contentView) {
        titleBar.getCenterTextView().setText(record.getTitle());
        titleBar.setListener((v, action, extra) -> {
            // Action 2 closes the screen; other title bar actions are ignored.
            if (action == 2) {
                ActivityUtils.finishActivity(activity, true);
            }
        });
        // The loading holder is created only if none exists yet, and it wraps the description view
        // alone.
        if (loadHolder == null) {
            loadHolder = Gloading.getDefault().wrap(tvDescription);
        }
        if (TextUtils.isEmpty(record.getDescription())) {
            loadHolder.showEmpty();
        } else {
            loadHolder.showLoadSuccess();
            tvDescription.setText(record.getDescription());
        }
    }

    @Override
    public void doBusiness() {
        // Built from the record's play URL and title and started right away, with no user action.
        dataSource = new JZDataSource(record.getPlayUrl(), record.getTitle());
        player.setUp(dataSource, 0);
        player.startVideo();
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, for example by leaving full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player, not only this one.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback while the activity is in the background; onResume continues it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        Jzvd.goOnPlayOnResume();
        super.onResume();
    }
}
