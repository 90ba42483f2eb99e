package com.qualeto.android.goddess;

import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.cache.AppSettings;

/** The app's stores, for what a test sets up or reads back. */
final class AppModelManagerAccess {
    private AppModelManagerAccess() {
    }

    static AppSettings settings() {
        return AppModelManager.getInstance().getSettingsDao();
    }
}
