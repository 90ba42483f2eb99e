package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseCallTemples;
import com.qualeto.android.goddess.model.event2.StringList;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

/**
 * Loads call templates and always posts them as a StringList.
 */
class CallTemplatesCallback implements ResponseCallback {

    final CallRequester requester;

    CallTemplatesCallback(CallRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onResponse(ApiResponse response) {
        StringList notice = new StringList(response.getCode(), response.getMessage());
        if (response.isSuccess()) {
            try {
                ResponseCallTemples responseCallTemples =
                        JsonUtils.fromJson(response.getData().toString(), ResponseCallTemples.class);
                notice.setItems(responseCallTemples.getTemplates());
            } catch (JsonException e) {
                // The exception is passed to the logger and fillDataError is called, so
                // the notice posts as a data error rather than a success with no items.
                CallRequester.logger.error("parse ResponseCallTemples error!", e);
                requester.fillDataError(notice);
            }
        }
        requester.postEvent(notice);
    }
}
