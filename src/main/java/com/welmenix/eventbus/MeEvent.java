/*
 * Carries one reply string from Https to EventBus subscribers, read through getMsg.
 */
package com.welmenix.eventbus;

/**
 * EventBus事件类
 *
 */
public class MeEvent {
    public String message;

    public  MeEvent(String str) {
        message = str;
    }

    public String getMsg() {
        return message;
    }
}
