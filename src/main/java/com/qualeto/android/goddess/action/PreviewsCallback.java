/*
 * Passes the all-previews response to handlePreviewsResponse to fill the stores, then posts a
 * BaseNoticeB with the response's code and message. Listeners are notified on success and on
 * failure, and only after the stores have been written.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.event2.BaseNoticeB;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;

class PreviewsCallback implements ResponseCallback {

    final ChatSessionManager chatManager;

    PreviewsCallback(ChatSessionManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public void onResponse(ApiResponse resp) {
        chatManager.handlePreviewsResponse(resp);
        chatManager.postEvent(new BaseNoticeB(resp.getCode(),resp.getMessage()));
    }
}
