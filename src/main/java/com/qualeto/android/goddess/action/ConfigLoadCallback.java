/*
 * Stores the app config returned by the server and updates the shared load state in
 * CityConfigManager. The pending flag is cleared first on every response, so a failed or
 * unparsable reply lets loadConfig try again. configLoaded is set only after the config has been
 * handed to the settings DAO.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.response.ResponseConfig;
import com.qualeto.android.goddess.model.entity.AppConfig;
import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.network.ApiResponse;
import com.qualeto.android.goddess.network.ResponseCallback;
import com.qualeto.android.goddess.util.JsonUtils;

class ConfigLoadCallback implements ResponseCallback {
    final CityConfigManager owner;

    ConfigLoadCallback(CityConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ApiResponse response) {
        CityConfigManager.configLoading = false;
        if (response.isSuccess()) {
            try {
                ResponseConfig responseConfig = JsonUtils.fromJson(
                        response.getData().toString(), ResponseConfig.class);
                // 保存到本地
                AppConfig config = AppConfig.getDefault();
                config.setVersion(responseConfig.getConfigVersion());
                config.setAliPayEnabled(responseConfig.isAliPayEnabled());
                config.setWechatEnabled(responseConfig.isWechatPayEnabled());
                config.setCityUrl(responseConfig.getCityUrl());
                config.setAppShareUrl(responseConfig.getAppShareUrl());
                config.setActivityButton(responseConfig.getActivityButton());
                // Gift items and the two minimum counts are applied only when present, so a null
                // keeps the default. The fields above are copied even when null.
                if (responseConfig.getGiftItems() != null) {
                    config.setGiftItems(GiftItem.parse(responseConfig.getGiftItems()));
                }
                if (responseConfig.getMinCreateCallAlbumCount() != null) {
                    config.setMinCreateCallAlbumCount(responseConfig.getMinCreateCallAlbumCount());
                }
                if (responseConfig.getMinCreateCallLikeCount() != null) {
                    config.setMinCreateCallLikeCount(responseConfig.getMinCreateCallLikeCount());
                }
                // Saving comes before configLoaded is set, so an exception while saving leaves the
                // flag false and allows a retry.
                owner.model.getSettingsDao().setAppConfig(config);

                // 加载成功
                CityConfigManager.configLoaded = true;
            } catch (Exception e) {
                CityConfigManager.logger.error(e.toString(), e);
            }
        }
    }
}
