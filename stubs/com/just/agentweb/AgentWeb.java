package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the in-app browser: {@code with(activity).setAgentWebParent(parent, params)
 * .useDefaultIndicator(..).createAgentWeb()} gives a {@link PreAgentWeb}; its {@code go(url)} puts a
 * platform {@link WebView} (with a thin progress bar as indicator) into the parent and loads the
 * url. {@code getWebLifeCycle()} is the web view's life cycle, {@code handleKeyEvent(..)} steps
 * back in the web history.
 */
public class AgentWeb {
    private final WebView webView;
    private final View container;
    private final WebLifeCycle lifeCycle = new WebLifeCycle();

    AgentWeb(WebView webView, View container) {
        this.webView = webView;
        this.container = container;
    }

    /** Starts building a browser for an activity. */
    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /** The web view's life cycle. */
    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    /** Back key: goes back in the web history; true when it went back. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Chooses the parent the browser goes into. */
    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            return new IndicatorBuilder(activity, parent, params);
        }
    }

    /**
     * Chooses the progress indicator: {@code useDefaultIndicator(color)} tinted,
     * {@code useDefaultIndicator()} default colour.
     */
    public static final class IndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams params;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params) {
            this.activity = activity;
            this.parent = parent;
            this.params = params;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            return new CommonBuilder(this, ColorStateList.valueOf(color));
        }

        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(this, null);
        }
    }

    /** Builds the browser. */
    public static final class CommonBuilder {
        private final IndicatorBuilder setup;
        private final ColorStateList tint;

        CommonBuilder(IndicatorBuilder setup, ColorStateList tint) {
            this.setup = setup;
            this.tint = tint;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(setup.activity, setup.parent, setup.params, tint);
        }
    }

    /** A browser ready to load its first url. */
    public static final class PreAgentWeb {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams params;
        private final ColorStateList tint;

        PreAgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams params,
                ColorStateList tint) {
            this.activity = activity;
            this.parent = parent;
            this.params = params;
            this.tint = tint;
        }

        /** Ready: nothing to prepare beforehand. */
        public PreAgentWeb ready() {
            return this;
        }

        /** Puts the web view into the parent and loads the url. */
        public AgentWeb go(String url) {
            FrameLayout container = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // A plain WebViewClient keeps every link inside this WebView. Unlike AgentWeb's
            // default client, nothing here hands tel: or intent: links to other apps, so those
            // links just fail to load.
            webView.setWebViewClient(new WebViewClient());
            container.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final ProgressBar progress = new ProgressBar(activity, null,
                    android.R.attr.progressBarStyleHorizontal);
            progress.setMax(100);
            if (tint != null) {
                progress.setProgressTintList(tint);
            }
            int height = Math.round(3 * activity.getResources().getDisplayMetrics().density);
            container.addView(progress, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progress.setProgress(newProgress);
                    progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
            parent.addView(container, params);
            webView.loadUrl(url);
            return new AgentWeb(webView, container);
        }
    }

    /** Life cycle of the web view: {@code onDestroy()} destroys it. */
    public final class WebLifeCycle {
        WebLifeCycle() {
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                parent.removeView(container);
            }
            webView.destroy();
        }

        public void onPause() {
            // Only this WebView is paused in this stub. AgentWeb's life cycle also calls
            // pauseTimers(), which halts JavaScript timers for every WebView in the process.
            webView.onPause();
        }

        public void onResume() {
            // This stub does not call resumeTimers(), which AgentWeb's life cycle does.
            webView.onResume();
        }
    }
}
