/*
 * Pairs the inherited result code and message with an address string that only the constructor
 * sets and getAddress reads.
 */
package com.qualeto.android.goddess.model.event2;

public class AddressNotice extends EventPayload {
    private String address;

    public AddressNotice(int code, String name, String address) {
        super(code, name);
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
