package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the video player base (no decoding: video is a device here). A player keeps its
 * data source, screen mode and state; {@link #startVideo()} makes it the current player
 * ({@link #CURRENT_JZVD}, resetting the previous one) and moves it through preparing to playing,
 * calling the state hooks on the way. The static helpers act on the current player.
 */
public class Jzvd extends FrameLayout {
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 3;

    /** The player that was started last (null when all are released). */
    public static Jzvd CURRENT_JZVD;

    public int state = STATE_NORMAL;
    public int screen = SCREEN_NORMAL;
    public JZDataSource jzDataSource;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title) {
        setUp(new JZDataSource(url, title), SCREEN_NORMAL);
    }

    public void setUp(String url, String title, int screen) {
        setUp(new JZDataSource(url, title), screen);
    }

    /** Sets the source and screen mode; the player goes back to idle. */
    public void setUp(JZDataSource dataSource, int screen) {
        if (CURRENT_JZVD == this) {
            CURRENT_JZVD = null;
        }
        this.jzDataSource = dataSource;
        this.screen = screen;
        state = STATE_NORMAL;
        onStateNormal();
    }

    /** Starts playing (the previous current player is reset). */
    public void startVideo() {
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = this;
        // Moves to playing at once; the library reaches playing only after its media player
        // reports that it is prepared.
        state = STATE_PREPARING;
        onStatePreparing();
        state = STATE_PLAYING;
        onStatePlaying();
    }

    /** Back to idle. */
    public void reset() {
        state = STATE_NORMAL;
        onStateNormal();
    }

    /** Hook: idle. */
    public void onStateNormal() {
    }

    /** Hook: preparing. */
    public void onStatePreparing() {
    }

    /** Hook: playing. */
    public void onStatePlaying() {
    }

    /** Hook: paused. */
    public void onStatePause() {
    }

    void pause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSE;
            onStatePause();
        }
    }

    void resume() {
        if (state == STATE_PAUSE) {
            state = STATE_PLAYING;
            onStatePlaying();
        }
    }

    /** Resets the current player and forgets it. */
    public static void releaseAllVideos() {
        if (CURRENT_JZVD != null) {
            Jzvd current = CURRENT_JZVD;
            CURRENT_JZVD = null;
            current.reset();
        }
    }

    /** Back key: leaves full screen; true when it did. */
    public static boolean backPress() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.screen == SCREEN_FULLSCREEN) {
            // Only the screen field changes here; the library also moves the player back out of
            // the full-screen window.
            CURRENT_JZVD.screen = SCREEN_NORMAL;
            return true;
        }
        return false;
    }

    /** Pauses the current player if it plays. */
    public static void goOnPlayOnPause() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.pause();
        }
    }

    /** Resumes the current player if it was paused. */
    public static void goOnPlayOnResume() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.resume();
        }
    }
}
