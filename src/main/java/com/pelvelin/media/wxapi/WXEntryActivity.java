/*
 * Entry activity that passes both its creating intent and any later intent straight to the
 * WeChatHandleActivity parent, with no handling of its own.
 */
package com.pelvelin.media.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.jiguang.share.wechat.WeChatHandleActivity;

/**
 * 微信授权回调
 *
 */
public class WXEntryActivity extends WeChatHandleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
