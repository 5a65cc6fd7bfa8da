/*
 * Wraps one message string, set through the constructor or left null.
 */
package com.melvivo.studycat.event;

public class OldCustomMsgEvent {
    public OldCustomMsgEvent(String msg) {
        this.msg = msg;
    }

    public OldCustomMsgEvent() {
    }

    private String msg;
}
