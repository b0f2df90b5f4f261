package app.util;

import app.model.TagHolder;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    //发送消息
    public static void postMessage(String msg) {
        // The text is carried as the tag of a new `TagHolder`, not posted as a bare string.
        TagHolder t = new TagHolder();
        t.setTag(msg);
        EventBus.getDefault().post(t);
    }

    public static void register(Object o) {
        // Registering only when absent keeps repeated calls, such as every `onStart`, harmless.
        if (!EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().register(o);
        }
    }

    public static void unregister(Object o) {
        // Objects that are not registered are left alone.
        if (EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().unregister(o);
        }
    }
}
