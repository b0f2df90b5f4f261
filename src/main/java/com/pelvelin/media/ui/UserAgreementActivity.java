/*
 * Shows either the privacy policy or the user agreement in an AgentWeb view placed inside
 * webContent. initParams reads type, initView turns it into a title and a local asset url, and
 * doBusiness loads the url. The pause, resume, destroy and key hooks then forward to that same
 * agentWeb instance, so they rely on doBusiness having created it.
 */
package com.pelvelin.media.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;

import com.pelvelin.media.R;
import com.pelvelin.media.core.AbstractActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import com.just.agentweb.AgentWeb;
import common.lib.utils.ActivityUtils;

public class UserAgreementActivity extends AbstractActivity {

    public String url;
    public String title;
    @BindView(R.id.title_bar)
    public CommonTitleBar titleBar;
    @BindView(R.id.web_content)
    public LinearLayoutCompat webContent;
    public int type;
    public AgentWeb agentWeb;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initParams(@Nullable Bundle bundle) {
        // Bundle.getInt returns 0 when the key is missing, and initView treats 0 as the privacy
        // policy.
        type = bundle.getInt("type");
    }

    @Override
    public void doBusiness() {
        // The web view fills webContent in both directions, and url is only assigned in initView.
        agentWeb = AgentWeb.with(activity).setAgentWebParent(webContent,
                new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator().createAgentWeb().ready()
                .go(TextUtils.isEmpty(url) && !url.startsWith("file") ? "https://www.baidu.com" : url);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState, @Nullable View view) {
        // Type 0 shows the privacy policy from privacy.html, and every other value shows the user
        // agreement from rules.html.
        if (type == 0) {
            title = "隐私政策";
            url = "file:///android_asset/privacy.html";
        } else {
            title = "用户协议";
            url = "file:///android_asset/rules.html";
        }
        titleBar.getCenterTextView().setText(title);
        titleBar.setListener((v, action, extra) -> {
            // Only title bar action code 2 closes the page, and other actions are ignored.
            if (action == 2) {
                ActivityUtils.finishActivity(activity, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        // agentWeb is assigned only in doBusiness, so these lifecycle hooks depend on it having run
        // first.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, and only keys it does not consume reach the default
        // activity handling.
        if (agentWeb.handleKeyEvent(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
