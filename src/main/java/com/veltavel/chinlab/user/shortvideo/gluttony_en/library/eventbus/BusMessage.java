package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus;

/**
 * The one event object posted on EventBus. The id tells subscribers what happened; the payload
 * (a String, a number, a bean or null) is read by a cast that depends on the id.
 */
public class BusMessage {
    private final int id;
    private final Object msg;

    public BusMessage(int id, Object msg) {
        this.id = id;
        this.msg = msg;
    }

    public int getId() {
        return id;
    }

    public Object getMsg() {
        return msg;
    }
}
