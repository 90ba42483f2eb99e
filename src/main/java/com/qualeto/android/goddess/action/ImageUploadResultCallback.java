/*
 * Reports an image upload's outcome to the JavaScript bridge's ImageUploadCallback. On success,
 * the webPageParameters field of the reply data is passed to onSuccess as text. A missing field or
 * any error in that step calls onFailed with a fixed message, and a server failure passes the
 * server's message to onFailed.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.js.GoddessJsInterface.ImageUploadCallback;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;

class ImageUploadResultCallback implements ResponseCallback {
    final CityConfigManager owner;
    final ImageUploadCallback callback;

    ImageUploadResultCallback(CityConfigManager owner, ImageUploadCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResponse response) {
        if (response.isSuccess()) {
            try {
                // If onSuccess itself throws, the catch below also calls onFailed.
                String imageKey = response.getData().get("webPageParameters").toString();
                callback.onSuccess(imageKey);
            } catch (Exception e) {
                callback.onFailed("解析ResponseUploadImage失败");
                CityConfigManager.logger.error("parse ResponseUploadImage response : " + response.getMessage(), e);
            }
        } else {
            callback.onFailed(response.getMessage());
        }
    }
}
