/*
 * Plays one video given by a title and url in the launch bundle. initParams reads both values,
 * initView puts the title in the title bar and sets up the player, and doBusiness starts playback.
 * This order means the player is configured before it starts. Lifecycle and back-key callbacks
 * hand control to Jzvd's static helpers for pausing, resuming, back handling and release.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import common.lib.utils.ActivityUtils;

public class PlayActivity extends AbstractActivity {
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.jz_video)
    public JzvdStd jzVideo;
    public String title;
    public String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void initParams(@Nullable Bundle extras) {
        // Both values come from the bundle passed to initParams. A missing key yields null for that
        // field.
        title = extras.getString("title");
        url = extras.getString("url");
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View parentView) {
        titleBar.getCenterTextView().setText(title);
        titleBar.setListener((titleView, action, extra) -> {
            if (action == 2) {
                ActivityUtils.finishActivity(activity, true);
            }
        });
        // The url and title must already be set by initParams when this runs; a missing key
        // reaches the player as null.
        jzVideo.setUp(url, title);
    }

    @Override
    public void doBusiness() {
        jzVideo.startVideo();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress returns true the player has handled the press, and the screen stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players tracked by Jzvd's static state, not only jzVideo.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        // The player is resumed before the superclass onResume runs, the reverse of the order in
        // onPause.
        Jzvd.goOnPlayOnResume();
        super.onResume();
    }
}
