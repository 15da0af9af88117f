package cn.jpush.im.android.eventbus;

/**
 * Stand-in for JMessage's own EventBus: nothing in this app subscribes to it, so posts are accepted.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
    }
}
