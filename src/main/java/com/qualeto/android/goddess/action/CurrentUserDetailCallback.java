/*
 * Merges fresh counters for the current user from the server into the locally held current user
 * and persists it. On success the data text is parsed into ResponseUser, each non-null field is
 * copied onto the current user's detail, and the whole user is then saved through the gift DAO.
 * Failed responses and parse errors change nothing, and no event is posted either way.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.common.json.JsonException;
import com.qualeto.android.goddess.model.api.response.ResponseUser;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;

class CurrentUserDetailCallback implements ResponseCallback {

    /**
     * Controller whose model supplies the current user and the DAO used to save it.
     */
    final UserListController hub;

    CurrentUserDetailCallback(UserListController hub) {
        this.hub = hub;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response.isSuccess()) {

            try {
                ResponseUser result = JsonUtils.fromJson(response
                        .getDataText(), ResponseUser.class);

                User currentUser = hub.model.getCurrentUser();

                // Each field is copied only when the server sent it, so a null count keeps the
                // value already held locally.
                if (result.getCallCount() != null) {

                    currentUser.getDetail().setCallCount(result.getCallCount());
                }

                if (result.getEarnestBalance() != null) {

                    // The balance is narrowed with intValue before it is stored.
                    currentUser.getDetail().setEarnestBalance(
                        result.getEarnestBalance().intValue());
                }

                if (result.getFriendCount() != null) {

                    currentUser.getDetail().setFriendCount(result.getFriendCount());
                }

                if (result.getLikedCount() != null) {

                    currentUser.getDetail().setLikedCount(result.getLikedCount());
                }

                if (result.getLikesCount() != null) {

                    // This writes the same liked count as the step above, so when both values are
                    // present this one is what remains.
                    currentUser.getDetail().setLikedCount(result.getLikesCount());
                }

                if (result.getIncVisitMeCount() != null) {

                    currentUser.getDetail().setIncVisitMeCount(result.getIncVisitMeCount());
                }

                if (result.getDailyIncCharmScore() != null) {

                    currentUser.getDetail().setIncCharmScore(result.getDailyIncCharmScore());
                }

                if (result.getCharmScore() != null) {

                    currentUser.getDetail().setCharmScore(result.getCharmScore());
                }

                if (result.getGiftCount() != null) {

                    currentUser.getDetail().setGiftCount(result.getGiftCount());
                }

                // Saving happens only after every field is merged; a JsonException from parsing
                // skips it, so nothing is saved.
                hub.model.getGiftDao().saveUser(currentUser);
            } catch (JsonException ex) {

                ex.printStackTrace();
            }
        }
    }
}
