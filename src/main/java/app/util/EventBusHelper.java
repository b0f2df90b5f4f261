/*
 * Wraps the default EventBus: posts string messages inside TagHolder events and guards subscriber
 * registration.
 */
package app.util;

import app.model.TagHolder;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    //发送消息
    public static void postMessage(String msg) {
        TagHolder event = new TagHolder();
        event.setTag(msg);
        EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        // The isRegistered checks make repeated register or unregister calls harmless, since both
        // fragment bases can reach them more than once.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
