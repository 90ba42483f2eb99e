/*
 * App-wide preferences not tied to one user, kept through a PreferenceCache over a single
 * SharedPreferences file. Each getter reads one key with a fallback value and each setter writes
 * one key back. setAppConfig also broadcasts the new config on the EventBus, and getGiftItem
 * searches the stored config for a gift.
 */
package com.qualeto.android.goddess.model.cache;

import android.content.Context;

import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.device.PreferenceCache;
import com.qualeto.android.goddess.model.entity.AppConfig;
import com.qualeto.android.goddess.model.entity.AppUserInfo;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.model.event3.AppConfigHolder;
import com.qualeto.android.goddess.network.server.Server;
import com.qualeto.android.goddess.util.AppInfo;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AppSettings {

    private PreferenceCache prefs;

    public AppSettings() {
        // The file is named after the package plus _preferences and is opened with
        // MODE_MULTI_PROCESS, so the same values are read from any process of the app.
        prefs = new PreferenceCache(
                MainApplication.getInstance().getSharedPreferences(
                        AppInfo.getPackageName() + "_preferences",
                        Context.MODE_MULTI_PROCESS));
    }

    public long getLastVerificationRequestTime() {
        return prefs.get(long.class, "last_request_verification_code_timestamp", 0L);
    }

    public void markVerificationRequest() {
        // Stores wall-clock milliseconds; the getter passes 0 as its fallback, which stands for no
        // request marked yet.
        prefs.put(System.currentTimeMillis(), "last_request_verification_code_timestamp");
    }

    public boolean isDevMode() {
        return prefs.get(boolean.class, "dev", Boolean.FALSE);
    }

    public void setDevMode(boolean dev) {
        prefs.put(dev, "dev");
    }

    public String getUserId2() {
        // Reads the stored AppUserInfo twice, once for the null check and once for the id, so each
        // call costs two preference reads.
        return getAppUserInfo() != null ? getAppUserInfo().getUserId() : null;
    }

    public String getCookie() {
        return getAppUserInfo() != null ? getAppUserInfo().getAppCookie() : null;
    }

    public AppUserInfo getAppUserInfo() {
        return prefs.get(AppUserInfo.class, "app_user_info", null);
    }

    public void setUserInfo(AppUserInfo appUserInfo) {
        prefs.put(appUserInfo, "app_user_info");
    }

    public User getUser() {
        return prefs.get(User.class, "user", null);
    }

    public void saveCurrentUser(User user) {
        prefs.put(user, "user");
    }

    public void setKeyboardHeight(int keyboardHeight) {
        prefs.put(keyboardHeight, "keyboard_height");
    }

    public long getLastCheckUpdateDate() {
        return prefs.get(long.class, "last_check_update_date", 0L);
    }

    public void markCheckUpdate() {
        prefs.put(System.currentTimeMillis(), "last_check_update_date");
    }

    public void resetCheckUpdate() {
        // Writing 0 puts the timestamp back to the same value getLastCheckUpdateDate falls back
        // to, as if no check had been marked.
        prefs.put(0L, "last_check_update_date");
    }

    public String getLatestVersionName() {
        return prefs.get(String.class, "latest_version_name", null);
    }

    public void setSkippedVersion(String versionName) {
        // Writes the same key that getLatestVersionName reads, so the skipped version is what that
        // getter returns.
        prefs.put(versionName, "latest_version_name");
    }

    public List<Server> getServers() {
        return prefs.get(new ServerListType(this), "servers", new ArrayList<Server>());
    }

    public void saveServers(List<Server> servers) {
        prefs.put(servers, "servers");
    }

    public int getStatusBarHeight() {
        // Passes 50 as the fallback until a positive height has been saved.
        return prefs.get(int.class, "status_bar_height", 50);
    }

    public void setStatusBarHeight(int height) {
        // Zero or negative heights are dropped, so the last good value stays stored.
        if (height > 0) {
            prefs.put(height, "status_bar_height");
        }
    }

    public AppConfig getAppConfig() {
        return prefs.get(AppConfig.class, "app_config", AppConfig.getDefault());
    }

    public void setAppConfig(AppConfig config) {
        prefs.put(config, "app_config");
        // Posted after the write, so a listener that calls getAppConfig sees the new config.
        EventBus.post(
                new AppConfigHolder(config));
    }

    public GiftItem getGiftItem(String giftId) {
        // Each getAppConfig call reads preferences again; a null or empty gift list gives null,
        // otherwise the list is scanned linearly for a matching id and null is returned when none
        // matches.
        if(CommonUtils.isNullOrEmpty(getAppConfig().getGiftItems())) {
            return null;
        }
        for (GiftItem gi : getAppConfig().getGiftItems()) {
            if(StringUtils.equals(gi.getId(), giftId)) {
                return gi;
            }
        }
        return null;
    }
}
