package com.belrovio.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events, on EventBus.getDefault().
 */
public class abhsEventBusManager {

    /**
     * One instance; every call goes to EventBus.getDefault().
     */
    private static final abhsEventBusManager INSTANCE = new abhsEventBusManager();

    public static abhsEventBusManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the subscriber unless it already is.
     */
    public void register(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so this guard makes register() safe
        // to call again.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        // The guard makes unregister() do nothing for a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** Posts the event and keeps it for subscribers that register later. */
    public void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }
}
