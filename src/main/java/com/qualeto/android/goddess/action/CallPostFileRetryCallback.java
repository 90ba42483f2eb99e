package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseCallPost;
import com.qualeto.android.goddess.model.event2.NoteHolder;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.common.json.JsonException;

import java.io.File;

/**
 * Posts one NoteHolder for every response, success or failure. Only a decoded success sets the
 * note to the call id and passes the file to FileUtils.deleteQuietly. A decode error reaches
 * fillDataError before the post.
 */
class CallPostFileRetryCallback implements ResponseCallback {
    final CallRequester uploadHandler;
    final File file;

    CallPostFileRetryCallback(CallRequester uploadHandler, File file) {
        this.uploadHandler = uploadHandler;
        this.file = file;
    }

    @Override
    public void onResponse(ApiResponse response) {
        NoteHolder noteHolder = new NoteHolder(response.getCode(), response
                .getMessage());
        if (response.isSuccess()) {
            try {
                ResponseCallPost rsp = JsonUtils.fromJson(response.getData().toString(),
                        ResponseCallPost.class);
                noteHolder.setNote(rsp.getCallId());
                org.apache.commons.io.FileUtils.deleteQuietly(file);
            } catch (JsonException e) {
                CallRequester.logger.error(e.toString(), e);
                uploadHandler.fillDataError(noteHolder);
            }
        }
        EventBus.post(noteHolder);
    }
}
