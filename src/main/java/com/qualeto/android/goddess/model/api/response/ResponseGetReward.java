/*
 * Holds one earnestMoney amount as a long with a setter and a getter, and an unset amount reads 0.
 */
package com.qualeto.android.goddess.model.api.response;

public class ResponseGetReward {
    /**
     * 红包金额
     */
    private long earnestMoney;

    public long getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(long earnestMoney) {
        this.earnestMoney = earnestMoney;
    }
}
