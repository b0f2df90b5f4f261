package app.util;

import app.model.TagHolder;

import i.a.a.c_2;

public class EventBusHelper {

    //发送消息
    public static void postMessage(String msg) {
        // The text is carried as the tag of a new `TagHolder`, not posted as a bare string.
        TagHolder t = new TagHolder();
        t.setTag(msg);
        c_2.c().l(t);
    }

    public static void register(Object o) {
        // Registering only when absent keeps repeated calls, such as every `onStart`, harmless.
        if (!c_2.c().j(o)) {
            c_2.c().p(o);
        }
    }

    public static void unregister(Object o) {
        // Objects that are not registered are left alone.
        if (c_2.c().j(o)) {
            c_2.c().r(o);
        }
    }
}
