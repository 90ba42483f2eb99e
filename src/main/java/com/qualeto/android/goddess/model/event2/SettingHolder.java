/*
 * Carries a result code and message, an enabled flag defaulting to false, and a user setting
 * attached after construction.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.entity.UserSetting;

public class SettingHolder extends EventPayload {
    private boolean enabled;
    /**
     * Public, so callers read or replace it directly; there is no getter.
     */
    public UserSetting setting;

    public SettingHolder(int code, String name) {
        super(code, name);
    }

    public void setSetting(UserSetting setting) {
        this.setting = setting;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
