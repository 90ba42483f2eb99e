/*
 * Holds a list of MobileDisplayCallCandidate entries with three int counters.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileDisplayCallCandidate;

import java.util.List;

public class ResponseCallDisplayCandidates {
    private List<MobileDisplayCallCandidate> candidates;
    /**
     * The counters are primitive ints, so a missing value reads as 0 rather than null, unlike the
     * Integer scores in ResponseMyCharmActions.
     */
    private int likedCount;
    private int charmScore;
    private int dailyIncCharmScore;

    public List<MobileDisplayCallCandidate> getCandidates() {
        return candidates;
    }

    public int getLikedCount() {
        return likedCount;
    }

    public int getCharmScore() {
        return charmScore;
    }

    public int getDailyIncCharmScore() {
        return dailyIncCharmScore;
    }
}
