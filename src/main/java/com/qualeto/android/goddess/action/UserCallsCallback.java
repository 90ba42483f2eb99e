/*
 * Handles a page of one user's calls. On success it parses the calls and maps them to ids through
 * CallIdFunction. A refresh saves the ids as that user's list in the user call store, and a
 * load-more appends them to it. It then saves the call entities through the relation DAO. A
 * TaggedHidden carrying the user id, code, message and loadMore flag is posted after every
 * response.
 */
package com.qualeto.android.goddess.action;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.api.response.ResponseMyCalls;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.model.event2.TaggedHidden;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

class UserCallsCallback implements ResponseCallback {

    final CallRequester requester;
    final String userId;
    final boolean loadMore;

    UserCallsCallback(CallRequester requester, String userId, boolean loadMore) {
        this.requester = requester;
        this.userId = userId;
        this.loadMore = loadMore;
    }

    @Override
    public void onResponse(ApiResponse response) {
        TaggedHidden hidden = new TaggedHidden(userId, response.getCode(), response.getMessage(), loadMore);
        if (response.isSuccess()) {
            try {
                ResponseMyCalls responseMyCalls = JsonUtils.fromJson(response.getData().toString(),
                        ResponseMyCalls.class);
                List<GoddessCall> cs = GoddessCall.parse(responseMyCalls.getCalls());
                // A Lists.transform view over the parsed calls, mapped when the list is read.
                List<String> ids = Lists.transform(cs, new CallIdFunction(this));
                if (!loadMore) {
                    requester.model.getUserCallStore().saveList(userId, ids);
                } else {
                    // Hidden is set only on load more. It is true when the page returned any ids;
                    // an empty page sets it false.
                    hidden.setHidden(CommonUtils.isNullOrEmpty(ids) ? false : true);
                    requester.model.getUserCallStore().appendList(userId, ids);
                }
                requester.model.getRelationDao().saveCalls(cs);
            } catch (JsonException e) {
                // Only printed. fillDataError is not called, so the event keeps the response's
                // own code.
                e.printStackTrace();
            }
        }
        requester.postEvent(hidden);
    }

}
