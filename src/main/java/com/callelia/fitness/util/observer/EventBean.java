package com.callelia.fitness.util.observer;

/** An event for ClassConcrete: its type, the id of the view that caused it and its data. */
public class EventBean {

    private int type;
    private int clickId;
    private Object obj;

    public EventBean(int type, int clickId, Object obj) {
        this.type = type;
        this.clickId = clickId;
        this.obj = obj;
    }

    public EventBean(int type, int clickId) {
        this(type, clickId, null);
    }

    public int getType() {
        return type;
    }

    public int getClickId() {
        return clickId;
    }

    public Object getObj() {
        return obj;
    }
}
