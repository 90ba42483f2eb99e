/*
 * Holds a list of MobileCharmAction entries with two Integer scores, which can be null, unlike the
 * int scores in ResponseCallDisplayCandidates, which read 0.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileCharmAction;

import java.util.List;

public class ResponseMyCharmActions {
    private List<MobileCharmAction> actions;
    private Integer dailyIncCharmScore;
    private Integer charmScore;

    public List<MobileCharmAction> getActions() {
        return actions;
    }

    public Integer getDailyIncCharmScore() {
        return dailyIncCharmScore;
    }

    public Integer getCharmScore() {
        return charmScore;
    }
}
