package com.pelvelin.media.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelvelin.media.R;

import e.l.b.l_2;

import j.d.d.b;
import j.d.d.c_2;

import razerdp.basepopup.BaseLazyPopupWindow;

/**
 * 底部dialog
 *
 */
public class ShareBottomSheet extends BaseLazyPopupWindow {

    /**
     * These views are looked up in N and are null before the content view exists.
     */
    public LinearLayoutCompat favoritesButton;
    public LinearLayoutCompat wechatFriendsButton;
    public LinearLayoutCompat wechatCircleButton;
    public AppCompatTextView favoritesText;
    public Builder builder;

    /**
     * builder must be non-null, because N reads favorite and listener from it.
     */
    public ShareBottomSheet(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public Animation B() {
        b animationBuilder = c_2.a();
        animationBuilder.d(j.d.d.g_2.v);
        return ((c_2.a) animationBuilder).g();
    }

    @Override
    public View w() {
        return d(R.layout.widget_bottom_sheet);
    }

    @Override
    public void N(@NonNull View view) {
        favoritesButton = (LinearLayoutCompat) h(R.id.btn_favorites);
        wechatFriendsButton = (LinearLayoutCompat) h(R.id.btn_wechat_friends);
        wechatCircleButton = (LinearLayoutCompat) h(R.id.btn_wechat_circle);
        favoritesText = (AppCompatTextView) h(R.id.tv_state_favorites);
        // The label reflects the favorite state at open time. It is never refreshed, since every
        // handled click closes the sheet.
        favoritesText.setText(builder.favorite ? "取消收藏" : "添加收藏");
        // Each button calls the listener and then dismisses. With no listener set, a click does
        // nothing and the sheet stays open.
        l_2.g(favoritesButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onFavoritesClick();
                    e();
                }
            }
        });
        l_2.g(wechatFriendsButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onWechatFriendsClick();
                    e();
                }
            }
        });
        l_2.g(wechatCircleButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onWechatCircleClick();
                    e();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // These run after super.h0(). The sheet is anchored to the bottom edge and centered
        // horizontally.
        U(false);
        X(false);
        e0(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public Animation x() {
        b animationBuilder = c_2.a();
        animationBuilder.d(j.d.d.g_2.w);
        return ((c_2.a) animationBuilder).e();
    }

    public static class Builder {
        public Context context;
        public boolean favorite;
        public ShareActionListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFavorite(boolean favorite) {
            this.favorite = favorite;
            return this;
        }

        public Builder setListener(ShareActionListener listener) {
            this.listener = listener;
            return this;
        }

        public ShareBottomSheet build() {
            return new ShareBottomSheet(context, this);
        }
    }

    /**
     * Each callback runs before the sheet is dismissed, so the popup still exists when it fires.
     */
    public interface ShareActionListener {
        void onFavoritesClick();

        void onWechatFriendsClick();

        void onWechatCircleClick();
    }
}
