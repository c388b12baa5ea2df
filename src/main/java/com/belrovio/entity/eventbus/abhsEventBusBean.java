package com.belrovio.entity.eventbus;

/**
 * An app-wide event on EventBus: its type ("login", "login_out", "address_choose_success", ...)
 * and what it carries, if anything.
 */
public class abhsEventBusBean {
    private final String type;
    private final Object bean;

    /**
     * No payload: getBean answers null.
     */
    public abhsEventBusBean(String type) {
        this(type, null);
    }

    public abhsEventBusBean(String type, Object bean) {
        this.type = type;
        this.bean = bean;
    }

    public String getType() {
        return type;
    }

    /**
     * Typed Object: a subscriber casts it to whatever the poster of this type put in.
     */
    public Object getBean() {
        return bean;
    }
}
