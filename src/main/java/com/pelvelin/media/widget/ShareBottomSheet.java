/*
 * Shows a bottom sheet with three actions: a favorite toggle and two share targets. It slides up
 * from the bottom edge and slides back down on dismissal. The Builder holds the current favorite
 * state and a ShareActionListener, then passes itself to the constructor. onViewCreated looks up
 * the buttons, sets the favorite label from that state and attaches debounced click handlers. Each
 * handler calls the matching listener method and then dismisses the sheet.
 */
package com.pelvelin.media.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.pelvelin.media.R;

import razerdp.basepopup.BaseLazyPopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 底部dialog
 *
 */
public class ShareBottomSheet extends BaseLazyPopupWindow {

    /**
     * These views are looked up in onViewCreated and are null before the content view exists.
     */
    public LinearLayoutCompat favoritesButton;
    public LinearLayoutCompat wechatFriendsButton;
    public LinearLayoutCompat wechatCircleButton;
    public AppCompatTextView favoritesText;
    public Builder builder;

    /**
     * builder must be non-null, because onViewCreated reads favorite and listener from it.
     */
    public ShareBottomSheet(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    public View onCreateContentView() {
        // widget_bottom_sheet must contain every id looked up in onViewCreated, with matching view
        // types, or the casts fail.
        return createPopupById(R.layout.widget_bottom_sheet);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        favoritesButton = (LinearLayoutCompat) findViewById(R.id.btn_favorites);
        wechatFriendsButton = (LinearLayoutCompat) findViewById(R.id.btn_wechat_friends);
        wechatCircleButton = (LinearLayoutCompat) findViewById(R.id.btn_wechat_circle);
        favoritesText = (AppCompatTextView) findViewById(R.id.tv_state_favorites);
        // Shows the remove text when favorite is true and the add text otherwise.
        favoritesText.setText(builder.favorite ? "取消收藏" : "添加收藏");
        // Debouncing ignores rapid repeat taps, so one burst of taps fires the action once. The
        // listener runs before dismiss(). With no listener set, a tap does nothing and the sheet
        // stays open.
        ClickUtils.applySingleDebouncing(favoritesButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onFavoritesClick();
                    dismiss();
                }
            }
        });
        // Same pattern as the favorites button: callback first, then close.
        ClickUtils.applySingleDebouncing(wechatFriendsButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onWechatFriendsClick();
                    dismiss();
                }
            }
        });
        ClickUtils.applySingleDebouncing(wechatCircleButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.listener != null) {
                    builder.listener.onWechatCircleClick();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // These run after super.show(). The sheet is anchored to the bottom edge and centered
        // horizontally.
        U(false);
        X(false);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public static class Builder {
        public Context context;
        /**
         * Only used to pick the label; tapping the favorites button does not change it.
         */
        public boolean favorite;
        /**
         * May be null; every click handler checks it before use.
         */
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
            // The sheet keeps this builder itself rather than copying its fields.
            return new ShareBottomSheet(context, this);
        }
    }

    /**
     * Each method is called when its button is tapped, just before the sheet dismisses.
     */
    public interface ShareActionListener {
        void onFavoritesClick();

        void onWechatFriendsClick();

        void onWechatCircleClick();
    }
}
