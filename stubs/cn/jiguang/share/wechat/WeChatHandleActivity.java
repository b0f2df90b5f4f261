package cn.jiguang.share.wechat;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the share SDK's callback activity of the messenger share: the messenger is a host
 * that is not here, so there is no answer to handle; it closes itself.
 */
public class WeChatHandleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It finishes without reading the intent, so no share result is passed on, unlike the
        // SDK's activity.
        finish();
    }
}
