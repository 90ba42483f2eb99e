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
 * Posts one NoteHolder for every response. Only a decoded success sets the note to the call id and
 * passes the first file, then the second, to FileUtils.deleteQuietly. A decode error reaches
 * fillDataError before the post.
 */
class CallPostTwoFilesCallback implements ResponseCallback {
    final CallRequester uploadHandler;
    final File firstFile;
    final File secondFile;

    CallPostTwoFilesCallback(CallRequester uploadHandler, File firstFile, File
            secondFile) {
        this.uploadHandler = uploadHandler;
        this.firstFile = firstFile;
        this.secondFile = secondFile;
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
                org.apache.commons.io.FileUtils.deleteQuietly(firstFile);
                org.apache.commons.io.FileUtils.deleteQuietly(secondFile);
            } catch (JsonException e) {
                CallRequester.logger.error(e.toString(), e);
                uploadHandler.fillDataError(noteHolder);
            }
        }
        EventBus.post(noteHolder);
    }
}
