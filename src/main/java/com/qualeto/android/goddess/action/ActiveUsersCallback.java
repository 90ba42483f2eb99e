/*
 * Handles the active-users response. It builds a CountNotice from the response code, message and
 * loadMore flag. On success it parses the users, caches them through the gift DAO and stores them
 * in the user cache: a refresh replaces the cached list and a load-more appends to it. The page
 * mark goes into the notice through setTotal. The notice is posted on success, on failure and
 * after a parse error.
 */
package com.qualeto.android.goddess.action;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.api.response.ResponseActiveUsers;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.CountNotice;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

class ActiveUsersCallback implements ResponseCallback {

    final CallRequester requester;
    final boolean loadMore;

    ActiveUsersCallback(CallRequester requester, boolean loadMore) {
        this.requester = requester;
        this.loadMore = loadMore;
    }

    @Override
    public void onResponse(ApiResponse response) {
        CountNotice notice = new CountNotice(response.getCode(), response.getMessage(), loadMore);
        if (response.isSuccess()) {
            try {
                ResponseActiveUsers responseActiveUsers = JsonUtils.fromJson(response.getDataText(),
                        ResponseActiveUsers.class);
                List<User> us = User.parse(responseActiveUsers.getUsers());
                requester.model.getGiftDao().cacheUsers(us);
                if (!loadMore) {
                    requester.model.getUserCache().setActiveUsers(us);
                } else {
                    // The cached list is copied into a new list before the append, so the list the
                    // cache returned is not itself changed. For example, 20 cached users plus 10
                    // new ones give a 30-user list, which is then set back.
                    List<User> list = Lists.newArrayList(requester.model.getUserCache().getActiveUsers());
                    list.addAll(us);
                    requester.model.getUserCache().setActiveUsers(list);
                }
                notice.setTotal(responseActiveUsers.getPageMark());
            } catch (JsonException e) {
                CallRequester.logger.error(e.getMessage(), e);
                requester.fillDataError(notice);
            }
        }
        requester.postEvent(notice);
    }

}
