/*
 * Pairs a paid flag given at construction with a boxed total that stays null until setTotal;
 * unboxing getTotal before then throws a NullPointerException.
 */
package com.qualeto.android.goddess.model.event2;

public class CountNotice extends EventPayload {
    public boolean paid;
    public Long total;

    public CountNotice(int code, String name, boolean paid) {
        super(code, name);
        this.paid = paid;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public boolean isPaid() {
        return paid;
    }
}
