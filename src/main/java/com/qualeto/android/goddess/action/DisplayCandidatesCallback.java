/*
 * Handles the display-candidates response. On success it sets the parsed candidates on a
 * CallCandidateList. It also copies the liked count, charm score and daily charm increase from the
 * response into the current user's detail, then saves that user through the gift DAO. The list is
 * posted in every path, marked through fillDataError if parsing fails.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseCallDisplayCandidates;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.call.DisplayCallCandidate;
import com.qualeto.android.goddess.model.event2.CallCandidateList;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

class DisplayCandidatesCallback implements ResponseCallback {

    final CallRequester requester;

    DisplayCandidatesCallback(CallRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onResponse(ApiResponse response) {
        CallCandidateList notice = new CallCandidateList(response.getCode(), response.getMessage());
        if (response.isSuccess()) {
            try {
                ResponseCallDisplayCandidates responseCallDisplayCandidates = JsonUtils.fromJson(
                        response.getDataText(), ResponseCallDisplayCandidates.class);
                List<DisplayCallCandidate> cs = DisplayCallCandidate.parse(responseCallDisplayCandidates
                        .getCandidates());
                notice.setCandidates(cs);
                // The user returned by getCurrentUser is updated and then saved, so all three
                // figures reach the DAO in one save.
                User user = requester.model.getCurrentUser();
                user.getDetail().setLikedCount(responseCallDisplayCandidates.getLikedCount());
                user.getDetail().setCharmScore(responseCallDisplayCandidates.getCharmScore());
                // The value from getDailyIncCharmScore feeds setIncCharmScore.
                user.getDetail().setIncCharmScore(responseCallDisplayCandidates.getDailyIncCharmScore());
                requester.model.getGiftDao().saveUser(user);
            } catch (JsonException e) {
                // Parse errors go to standard error, not the logger. The notice is still marked
                // through fillDataError.
                e.printStackTrace();
                requester.fillDataError(notice);
            }
        }
        requester.postEvent(notice);
    }

}
