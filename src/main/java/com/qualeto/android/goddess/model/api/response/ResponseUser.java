/*
 * Holds summary figures for a user: counts of calls, gifts, friends and new visits, two like
 * counts, an earnest balance and two charm scores. Getters return the stored values as they are.
 */
package com.qualeto.android.goddess.model.api.response;

import java.math.BigDecimal;

/**
 * Callback for user.
 *
 */
public class ResponseUser {

    /**
     * Every field is boxed, so each one may be null and needs a check before unboxing. giftCount
     * is a Long, and earnestBalance is a BigDecimal for exact decimal amounts.
     */
    private Integer callCount;
    private Long giftCount;
    private BigDecimal earnestBalance;
    private Integer friendCount;
    private Integer likesCount;
    private Integer likedCount;
    private Integer incVisitMeCount;

    //甜心分相关
    private Integer charmScore;
    private Integer dailyIncCharmScore;


    public Integer getCallCount() {
        return callCount;
    }

    public Long getGiftCount() {
        return giftCount;
    }

    public BigDecimal getEarnestBalance() {
        return earnestBalance;
    }

    public Integer getFriendCount() {
        return friendCount;
    }

    public Integer getLikesCount() {
        return likesCount;
    }

    public Integer getLikedCount() {
        return likedCount;
    }

    public Integer getIncVisitMeCount() {
        return incVisitMeCount;
    }

    public Integer getCharmScore() {
        return charmScore;
    }

    public Integer getDailyIncCharmScore() {
        return dailyIncCharmScore;
    }

}
