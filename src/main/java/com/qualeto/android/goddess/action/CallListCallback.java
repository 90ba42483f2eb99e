/*
 * Handles a page of calls. On success it parses the calls and maps them to their ids. A refresh
 * replaces the stored call ids and a load-more appends to them. It then saves the call entities
 * through the relation DAO. An OnlineFlag carrying the code, message and loadMore flag is posted
 * on success, on failure and after a parse error.
 */
package com.qualeto.android.goddess.action;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.model.api.response.ResponseCalls;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.model.event2.OnlineFlag;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.util.List;

class CallListCallback implements ResponseCallback {

    final CallRequester requester;
    final boolean loadMore;

    CallListCallback(CallRequester requester, boolean loadMore) {
        this.requester = requester;
        this.loadMore = loadMore;
    }

    @Override
    public void onResponse(ApiResponse response) {
        OnlineFlag flag = new OnlineFlag(response.getCode(), response.getMessage(), loadMore);
        if (response.isSuccess()) {
            try {
                ResponseCalls responseCalls = JsonUtils.fromJson(response.getData().toString(), ResponseCalls.class);
                List<GoddessCall> cs = GoddessCall.parse(responseCalls.getCalls());
                // Lists.transform returns a view that maps each call to its id through
                // GoddessCallIdFunction when the list is read.
                List<String> ids = Lists.transform(cs, new GoddessCallIdFunction(this));
                if (!loadMore) {
                    requester.model.getCallStore().setCallIds(ids);
                } else {
                    List<String> idList = requester.model.getCallStore().getAllCallList().getCallIds();
                    idList.addAll(ids);
                    requester.model.getCallStore().setCallIds(idList);
                    // Set only on load more. It is true when the page held at least one call; an
                    // empty page sets it false.
                    flag.setAway(ids.size() > 0 ? true : false);
                }
                requester.model.getRelationDao().saveCalls(cs);
            } catch (JsonException e) {
                CallRequester.logger.error(e.getMessage(), e);
                requester.fillDataError(flag);
            }
        }
        requester.postEvent(flag);
    }

}
