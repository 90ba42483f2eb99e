/*
 * Base for the model caches: gives each subclass a per-user PreferenceCache over
 * SharedPreferences, the shared AppModelManager, and a way to post events on the app EventBus.
 */
package com.qualeto.android.goddess.model.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.device.PreferenceCache;
import com.qualeto.android.goddess.util.EventBus;

public class BaseCache {
    private PreferenceCache storage;
    public AppModelManager appModel = AppModelManager.getInstance();

    BaseCache() {
        // The preferences file is named from the user id read when the cache is built, so an
        // instance stays tied to that user's file; MODE_MULTI_PROCESS lets other processes see its
        // writes.
        String userId = AppModelManager.getInstance().getSettingsDao().getUserId2();
        SharedPreferences sp = MainApplication.getInstance().getSharedPreferences(userId + "_1_spdb", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        storage = new PreferenceCache(sp);
    }

    protected void postEvent(Object event) {
        EventBus.post(event);
    }

    protected PreferenceCache getStorage() {
        return storage;
    }
}
