/*
 * Wraps one AppConfig, set at construction and exposed only through getConfig.
 */
package com.qualeto.android.goddess.model.event3;

import com.qualeto.android.goddess.model.entity.AppConfig;

public class AppConfigHolder {
    private AppConfig config;

    public AppConfigHolder(AppConfig config) {
        this.config = config;
    }

    public AppConfig getConfig() {
        return config;
    }
}
