/*
 * Per-user settings kept through a PreferenceCache over a SharedPreferences file named after the
 * signed-in user's id. Getters read one key each with a fallback value, using this package's
 * TypeReference classes for list and map values, and setters write one key back.
 * setSelectedHotCity also posts a CityHolder event.
 */
package com.qualeto.android.goddess.model.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.device.PreferenceCache;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.model.entity.Gender;
import com.qualeto.android.goddess.model.entity.UserSetting;
import com.qualeto.android.goddess.model.event3.CityHolder;
import com.qualeto.android.goddess.network.push.PushService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置缓存
 */
public class SettingsStore extends BaseCache {
    private final PreferenceCache prefs;

    public SettingsStore(SQLiteDatabase db) {
        // The file name is the id returned by getUserId2 when the store is built, so the store
        // stays on that user's file until a new one is created.
        String userId = AppModelManager.getInstance().getSettingsDao().getUserId2();
        SharedPreferences preferences = MainApplication.getInstance().getSharedPreferences(
                userId, Context.MODE_MULTI_PROCESS);
        prefs = new PreferenceCache(preferences);
    }

    public List<Integer> getRecentEmoticons() {
        // The TypeReference carries the generic element type for reading the list back; the store
        // passed to its constructor is ignored.
        return prefs.get(new EmoticonListType(this), "recent_emoticons", new ArrayList<Integer>());
    }

    public UserSetting getPushSetting() {
        return prefs.get(UserSetting.class, "push_setting", UserSetting.getDefault());
    }

    public void setPushSetting(UserSetting setting) {
        prefs.put(setting, "push_setting");
    }

    public Map<String, LinkedHashMap<String, Integer>> getNotificationCount() {
        // Outer keys map to insertion-ordered inner maps of counts, with a new empty map as the
        // fallback.
        return prefs.get(new NotificationCountType(this), "notification_count", new HashMap<String, LinkedHashMap<String, Integer>>());
    }

    public void setNotificationCount(Map<String, LinkedHashMap<String, Integer>> counts) {
        prefs.put(counts, "notification_count");
    }

    public boolean isPushNotifyEnabled() {
        // Passes TRUE as the fallback, so push notifications count as enabled until false is
        // stored under this key.
        return prefs.get(boolean.class, "enable_push_notify_settings", Boolean.TRUE);
    }

    public List<String> getPrepayIds() {
        return prefs.get(new PrepayIdListType(this), "prepay_ids", new ArrayList<String>());
    }

    public void setPrepayIds(List<String> ids) {
        prefs.put(ids, "prepay_ids");
    }

    public List<String> getAlipayResults() {
        return prefs.get(new AlipayResultListType(this), "alipayResults", new ArrayList<String>());
    }

    public void setAlipayResults(List<String> results) {
        prefs.put(results, "alipayResults");
    }

    public long getLastRewardTime() {
        return prefs.get(long.class, "last_reward_time", 0L);
    }

    public void markRewardTime() {
        prefs.put(System.currentTimeMillis(), "last_reward_time");
    }

    public City getSelectedHotCity() {
        return prefs.get(City.class, "select_hot_city", null);
    }

    public void setSelectedHotCity(City city) {
        prefs.put(city, "select_hot_city");
        // Posted after the write, so a listener that calls getSelectedHotCity sees the new city.
        postEvent(new CityHolder(city));
    }

    public Gender getSelectedGender() {
        return prefs.get(Gender.class, "select_gender", null);
    }

    public void setSelectedGender(Gender gender) {
        prefs.put(gender, "select_gender");
    }

    public boolean isFirstCall() {
        // Passes true as the fallback, so a new user's file reports a first call until
        // setFirstCall stores false.
        return prefs.get(boolean.class, "first_call", true);
    }

    public void setFirstCall(boolean first) {
        prefs.put(first, "first_call");
    }

    public boolean isFirstLiked() {
        return prefs.get(boolean.class, "first_liked", true);
    }

    public void setFirstLiked(boolean first) {
        prefs.put(first, "first_liked");
    }

    /**
     * 是否免提
     */
    public boolean isVoiceSpeakerOn() {
        // Passes true as the fallback, so the speaker counts as on until the user turns it off.
        return prefs.get(boolean.class, "voice_speaker_on", true);
    }

    public void setVoiceSpeakerOn(boolean voiceSpeakerOn) {
        prefs.put(voiceSpeakerOn, "voice_speaker_on");
    }

    public PushService.MqttConf getMqttConf() {
        return prefs.get(PushService.MqttConf.class, "mqtt_conf", null);
    }

    public void setMqttConf(PushService.MqttConf conf) {
        prefs.put(conf, "mqtt_conf");
    }
}
