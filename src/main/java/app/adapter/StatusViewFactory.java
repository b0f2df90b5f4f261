package app.adapter;

import android.view.View;

import app.widget.LoadingStatusView;
import e.c.a.a.a;

/**
 * Returns one view per loading status. convertView is reused only when it is a LoadingStatusView;
 * otherwise a new one is built.
 */
public class StatusViewFactory implements a.b {

    @Override
    public View a(a.c_2 info, View convertView, int status) {
        // reuse the previous status view when possible
        LoadingStatusView view = null;
        if (convertView != null
                && convertView instanceof LoadingStatusView) {
            view = (LoadingStatusView) convertView;
        }
        if (view == null) {
            view = new LoadingStatusView(info.a(), info.b(), info.c());
        }
        // Status and data are applied to reused and new views alike, so a reused view never keeps
        // its previous status.
        view.setData(info.b());
        view.setStatus(status);
        return view;
    }
}
