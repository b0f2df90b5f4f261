/*
 * Builds the Gloading status overlays as LoadingStatusView instances. When Gloading passes back an
 * earlier view of that class, that view is reused instead of a new one being created.
 */
package app.adapter;

import android.view.View;

import app.widget.LoadingStatusView;
import com.billy.android.loading.Gloading;

public class StatusViewFactory implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        // reuse the previous status view when possible
        LoadingStatusView view = null;
        if (convertView != null
                && convertView instanceof LoadingStatusView) {
            view = (LoadingStatusView) convertView;
        }
        if (view == null) {
            view = new LoadingStatusView(holder.getContext(), holder.getData(), holder.getRetryTask());
        }
        // A reused view still holds the data and status it was last given, so both are refreshed
        // on every call. The retry task is passed only when a view is first created.
        view.setData(holder.getData());
        view.setStatus(status);
        return view;
    }
}
