/*
 * Lists the hooks a screen implements so that BaseFragment and LazyFragment can build it in a
 * fixed order, plus a click callback and a status-bar preference that defaults to dark text.
 */
package lib.base.core.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The screen hooks, in the order the bases call them: initParams (extras or arguments), getLayoutId,
 * initView (after the content view exists), doBusiness (start loading).
 */
public interface IBaseView {
    void initParams(Bundle bundle);

    /**
     * A layout resource id that the bases inflate as the screen's content.
     */
    int getLayoutId();

    void initView(Bundle savedInstanceState, View contentView);

    void doBusiness();

    void onThomasClick(@NonNull View view);

    /**
     * True when the screen has a dark status bar background and wants light status bar text.
     */
    default boolean isLightStatusBarText() {
        return false;
    }
}
