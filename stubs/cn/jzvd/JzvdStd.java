package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for the standard video player view: a poster image (shown while not playing), the
 * title along the top, a centre start button (start / pause / resume) and a full-screen button
 * (bottom right; back leaves full screen, see {@link Jzvd#backPress()}) over the player base.
 */
public class JzvdStd extends Jzvd {
    public ImageView posterImageView;
    private TextView titleTextView;
    private TextView startButton;
    public TextView fullscreenButton;

    public JzvdStd(Context context) {
        super(context);
        build(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    /**
     * Builds four plain views in code; the library inflates a layout that also has a progress bar,
     * a seek bar and other controls.
     */
    private void build(Context context) {
        setBackgroundColor(Color.BLACK);
        posterImageView = new ImageView(context);
        posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(posterImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        titleTextView.setPadding(pad, pad, pad, pad);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new TextView(context);
        startButton.setTextColor(Color.WHITE);
        startButton.setTextSize(32);
        startButton.setText("\u25B6");
        startButton.setOnClickListener(v -> {
            if (state == STATE_PLAYING) {
                pause();
            } else if (state == STATE_PAUSE) {
                resume();
            } else {
                startVideo();
            }
        });
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new TextView(context);
        fullscreenButton.setTextColor(Color.WHITE);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        fullscreenButton.setText("\u26F6");
        // Only sets the screen field; the library's button also moves the player into a
        // full-screen window.
        fullscreenButton.setOnClickListener(v -> screen = SCREEN_FULLSCREEN);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public void setUp(JZDataSource dataSource, int screen) {
        super.setUp(dataSource, screen);
        titleTextView.setText(dataSource == null ? null : dataSource.title);
    }

    @Override
    public void onStateNormal() {
        posterImageView.setVisibility(View.VISIBLE);
        startButton.setText("\u25B6");
        startButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatePreparing() {
        startButton.setVisibility(View.GONE);
    }

    @Override
    public void onStatePlaying() {
        posterImageView.setVisibility(View.GONE);
        startButton.setText("\u275A\u275A");
        startButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatePause() {
        startButton.setText("\u25B6");
        startButton.setVisibility(View.VISIBLE);
    }
}
