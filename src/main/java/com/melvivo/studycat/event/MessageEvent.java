package com.melvivo.studycat.event;

/**
 * EventBus message of the old question screens: a type code and an optional body (33 = an
 * option chosen, 34 = move on, 35 = jump to a card position).
 */
public class MessageEvent<T> {

    private final int type;
    /**
     * Not final; it stays null when the type-only constructor is used.
     */
    private T messageBody;

    public MessageEvent(T messageBody, int type) {
        this.messageBody = messageBody;
        this.type = type;
    }

    /**
     * For events that carry no body, such as 34; getMessageBody then returns null.
     */
    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public T getMessageBody() {
        return messageBody;
    }
}
