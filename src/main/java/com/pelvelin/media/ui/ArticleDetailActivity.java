/*
 * Shows a web page in an AgentWeb view inside webContent, with a title bar whose right button,
 * shown only for type 1, opens a share sheet. The share flow runs in steps. openShareSheet asks
 * the presenter whether articleId is favourited, and showShareSheet builds the sheet with that
 * state. The favourites item goes through a login guard to call(), which asks the presenter to
 * toggle it, and onFavoriteToggled reports the result. AgentWeb is forwarded pause, resume,
 * destroy and key events.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.login.guard.LoginGuard;
import app.util.LoadingHelper;
import app.util.UserSession;

import butterknife.BindView;

import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractMvpActivity;
import com.pelvelin.media.ui.contract.ArticleDetailContract;
import com.pelvelin.media.ui.presenter.ArticleDetailPresenter;
import com.pelvelin.media.widget.ShareBottomSheet;
import com.just.agentweb.AgentWeb;
import com.lorrovik.core.ToastUtils;
import com.toptechs.libaction.action.Action;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import common.lib.utils.ColorUtils;
import common.lib.utils.ActivityUtils;
import common.nav.core.route.Navigator;

/**
 * Passes itself to Navigator.setTarget in toggleFavoriteAfterLogin, and its call() toggles the
 * favourite.
 */
public class ArticleDetailActivity extends AbstractMvpActivity<ArticleDetailPresenter> implements ArticleDetailContract.View, Action {

    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.web_content)
    public LinearLayoutCompat webContent;

    public String title;
    public String url;
    public String articleId;
    /**
     * type is compared with 1 to show the share button and with 9 to add the user id to url.
     */
    public String type;

    public AgentWeb agentWeb;

    @Override
    public void initParams(@Nullable Bundle args) {
        title = args.getString("title");
        url = args.getString("url");
        articleId = args.getString("id");
        type = args.getString("type");
        // For type 9, the signed-in user's id is appended as a path segment; a url ending in
        // /game/info/42 with user id 7 becomes /game/info/42/7. This needs UserSession to hold
        // user info.
        if (TextUtils.equals(type, "9")) {
            url += "/" + UserSession.getUserInfo().getId();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public ArticleDetailPresenter createPresenter() {
        return new ArticleDetailPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View contentView) {
        titleBar.getCenterTextView().setText(title);
        // Any type other than 1, including null, hides the share button, so action 4 can only
        // occur for type 1.
        titleBar.getRightImageButton().setVisibility(TextUtils.equals(type, "1") ? View.VISIBLE : View.GONE);
        titleBar.setListener((v, action, extra) -> {
            //* 左边按钮
            if (action == 2) {
                ActivityUtils.finishActivity(activity, true);
            }

            //* 右边按钮
            if (action == 4) {
                openShareSheet();
            }
        });
    }


    /***
     *
     *
     * 交互
     */


    public final void openShareSheet() {
        presenter.checkFavorited(articleId, type);
    }

    @Override
    public void onFavoriteToggled(String reply) {
        ToastUtils.show("操作成功");
    }

    @Override
    public void showShareSheet(boolean favorited) {
        // The sheet shows the favourited state passed back from checkFavorited; the two WeChat
        // items only show a toast.
        new ShareBottomSheet.Builder(activity)
                .setFavorite(favorited)
                .setListener(new ShareBottomSheet.ShareActionListener() {
                    @Override
                    public void onFavoritesClick() {
                        //收藏
                        toggleFavoriteAfterLogin();
                    }

                    @Override
                    public void onWechatFriendsClick() {
                        //分享到朋友
                        ToastUtils.show("朋友");


                    }

                    @Override
                    public void onWechatCircleClick() {
                        //分享到朋友圈
                        ToastUtils.show("朋友圈");
                    }
                })
                .build()
                .show();
    }

    // 需登录后再回调 call()
    public final void toggleFavoriteAfterLogin() {
        // Passing this as the target means navigation, once past LoginGuard, lands on call() here.
        Navigator.getInstance()
                .setTarget(this)
                .addGuard(new LoginGuard())
                .navigate();
    }


    /***
     *
     *
     * 请求
     */

    @Override
    public void doBusiness() {

        // A url that is null, empty or not starting with http is replaced by a fixed fallback
        // page. A type-9 bundle without url becomes "null/<id>" after the append and so also falls
        // back.
        agentWeb = AgentWeb.with(activity)
                .setAgentWebParent(webContent, new LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ColorUtils.getColor(R.color.colorAccent))
                .createAgentWeb()
                .ready()
                .go(TextUtils.isEmpty(url) || !url.startsWith("http") ? "https://www.baidu.com" : url);
    }


    /***
     *
     *
     * 回调
     */

    @Override
    public void showError(Object tag, String text) {
        // Closes any progress dialog before showing the error text as a toast.
        LoadingHelper.dismissProgress();
        ToastUtils.show(text);
    }

    @Override
    public void onDestroy() {
        // agentWeb is created in doBusiness, and these lifecycle hooks assume it already ran.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When agentWeb.handleKeyEvent returns true, the key event is consumed and the activity never sees it.
        if(agentWeb.handleKeyEvent(keyCode, event)){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onPause() {
        // The web view is paused before the activity's own onPause so its lifecycle tracks the
        // activity's.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void call() {
        // Sends title, type and articleId; the reply reaches onFavoriteToggled, which shows 操作成功
        // whatever the reply text.
        presenter.toggleFavorite(title,type,articleId);
    }
}
