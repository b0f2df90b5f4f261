package razerdp.basepopup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Stand-in for the lazy popup window base, shown in a platform {@link Dialog}: the content view
 * ({@link #onCreateContentView()}) is built on the first {@link #show()}, then
 * {@link #onViewCreated(View)} runs and the dialog is shown full width at the popup gravity
 * ({@link #setPopupGravity(int)}, default centre) over the background of
 * {@link #setBackground(int)}, and the show animation ({@link #onCreateShowAnimation()}) starts on
 * the content. {@link #dismiss()} plays the dismiss animation ({@link #onCreateDismissAnimation()})
 * on the content, then dismisses (back key and outside touch go through it too). The overlay
 * settings and the unnamed ones ({@code U}, {@code X}, {@code Z}) are accepted and ignored.
 */
public abstract class BaseLazyPopupWindow {
    private final Context context;
    private Dialog dialog;
    private View contentView;
    private int backgroundRes;
    private int gravity = Gravity.CENTER;

    public BaseLazyPopupWindow(Context context) {
        this.context = context;
    }

    /** Content view, built on the first show (usually {@code return createPopupById(layout)}). */
    public abstract View onCreateContentView();

    /** Called once the content view exists. */
    public void onViewCreated(View contentView) {
    }

    /** Show animation, started on the content view. */
    public Animation onCreateShowAnimation() {
        return null;
    }

    /** Dismiss animation. */
    public Animation onCreateDismissAnimation() {
        return null;
    }

    /** Inflates a layout for the content (its layout params are kept). */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    /** Finds a view in the content. */
    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /** Host activity. */
    public Activity getContext() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Dismisses the popup once its dismiss animation, if any, has played. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            Animation animation = onCreateDismissAnimation();
            if (animation == null) {
                dialog.dismiss();
                return;
            }
            contentView.startAnimation(animation);
            contentView.postDelayed(dialog::dismiss, animation.getDuration());
        }
    }

    /** Shows the popup, building its content on the first call. */
    public void show() {
        if (contentView == null) {
            contentView = onCreateContentView();
            onViewCreated(contentView);
        }
        if (dialog == null) {
            // The popup is shown in a Dialog here, while BasePopup itself builds its popups on a
            // PopupWindow.
            dialog = new Dialog(context) {
                @Override
                public void cancel() {
                    BaseLazyPopupWindow.this.dismiss();
                }
            };
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            if (params != null) {
                dialog.setContentView(contentView, params);
            } else {
                dialog.setContentView(contentView);
            }
        }
        applyWindow();
        dialog.show();
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    /** Background drawable resource of the popup. */
    public void setBackground(int drawableRes) {
        backgroundRes = drawableRes;
        applyWindow();
    }

    public void Z(boolean value) {
    }

    /**
     * Ignored here; in BasePopup this decides whether the popup may cover the navigation bar.
     */
    public void setOverlayNavigationBar(boolean value) {
    }

    /**
     * Ignored here; in BasePopup this decides whether the popup may cover the status bar.
     */
    public void setOverlayStatusbar(boolean value) {
    }

    public void setOverlayStatusbarMode(int flags) {
    }

    public void U(boolean value) {
    }

    public void X(boolean value) {
    }

    /** Gravity of the popup in the screen. */
    public void setPopupGravity(int gravity) {
        this.gravity = gravity;
        applyWindow();
    }

    private void applyWindow() {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (backgroundRes != 0) {
            window.setBackgroundDrawableResource(backgroundRes);
        } else {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        boolean fullHeight = params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                fullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(gravity);
    }
}
