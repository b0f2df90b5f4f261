/*
 * A status panel for Gloading. It inflates an icon-and-message layout into itself, and setStatus
 * maps a Gloading status code to an icon, a message and a visibility. Only the load-failed state
 * makes the panel clickable, and a tap then runs the clickAction given at construction. The data
 * value, set at construction or through setData, can override the failure message.
 */
package app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billy.android.loading.Gloading;
import com.pelvelin.media.R;

import common.util.NetworkUtils;
import common.util.ObjectUtils;
import common.util.StringUtils;

public class LoadingStatusView extends LinearLayout implements View.OnClickListener {

    public final ImageView iconView;

    public final TextView messageView;

    public final Runnable clickAction;

    public Object data;

    public LoadingStatusView(Context context, Object extra, Runnable clickAction) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.widget_global_loading_status, this, true);
        iconView = findViewById(R.id.image);
        // The inflated layout must hold a view with the id text.
        messageView = findViewById(R.id.text);
        this.clickAction = clickAction;
        data = extra;
        setBackgroundColor(0xfff0f0f0);
    }

    @Override
    public void onClick(View v) {
        if (clickAction != null) {
            clickAction.run();
        }
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMsgViewVisibility(boolean visible) {
        messageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * @param status 1 加载中，2 隐藏，3 加载失败，4 空数据
     */
    public void setStatus(int status) {
        // These defaults apply to any status not matched below: the none string with the loading
        // icon, visible and not clickable.
        String msg = StringUtils.getString(R.string.str_none);
        int icon = R.drawable.loading;
        boolean visible = true;
        boolean clickable = false;

        switch (status) {
            case Gloading.STATUS_LOAD_SUCCESS:
                visible = false;
                break;
            case Gloading.STATUS_LOADING:
                msg = StringUtils.getString(R.string.loading);
                break;
            case Gloading.STATUS_EMPTY_DATA:
                msg = StringUtils.getString(R.string.empty);
                icon = R.drawable.icon_empty;
                break;
            case Gloading.STATUS_LOAD_FAILED:
                // A non-empty data value replaces the generic failure text; because it is cast to
                // String, data must hold a String by this point.
                if (ObjectUtils.isEmpty(data)) {
                    msg = StringUtils.getString(R.string.load_failed);
                } else {
                    msg = (String) data;
                }
                Boolean isNetworkAvailable = NetworkUtils.isAvailable();
                // A null answer from NetworkUtils is treated as a working network. Only an
                // explicit false switches to the no-network icon and message, which also replaces
                // any message taken from data.
                if (isNetworkAvailable == null || isNetworkAvailable) {
                    icon = R.drawable.icon_failed;
                } else {
                    icon = R.drawable.icon_no_wifi;
                    msg = StringUtils.getString(R.string.load_failed_no_network);
                }
                clickable = true;
                break;
        }

        iconView.setImageResource(icon);
        // Passing null removes the listener set by an earlier failed state, so taps in later
        // states no longer run clickAction.
        setOnClickListener(clickable ? this : null);
        messageView.setText(msg);
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
