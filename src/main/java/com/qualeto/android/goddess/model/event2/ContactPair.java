/*
 * Holds a sender and a receiver string alongside the result code and message; both are set only in
 * the constructor, and there are no setters to change them.
 */
package com.qualeto.android.goddess.model.event2;

public class ContactPair extends EventPayload {
    private String sender;
    private String receiver;

    public ContactPair(int code, String name, String sender, String receiver) {
        super(code, name);
        this.sender = sender;
        this.receiver = receiver;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }
}
