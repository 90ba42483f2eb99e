/*
 * Carries a result code and message with a string list attached later; getItems returns null until
 * setItems is called.
 */
package com.qualeto.android.goddess.model.event2;

import java.util.List;

public class StringList extends EventPayload {
    private List<String> items;

    public StringList(int code, String name) {
        super(code, name);
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

}
