/*
 * Carries a result code and message plus a BigDecimal price set only by the constructor.
 */
package com.qualeto.android.goddess.model.event2;

import java.math.BigDecimal;

public class PriceHolder extends EventPayload {
    private BigDecimal price;

    public PriceHolder(int code, String name, BigDecimal price) {
        super(code, name);
        this.price = price;
    }
}
