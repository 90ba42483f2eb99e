package com.qualeto.android.goddess.ui.activity.authenticator;

import android.widget.RadioGroup;

import com.qualeto.android.goddess.network.server.ServerRegistry;

class DebugRadioListener implements RadioGroup.OnCheckedChangeListener {
    final AuthenticatorActivity activity;

    DebugRadioListener(AuthenticatorActivity activity) {
        this.activity = activity;
    }

    /**
     * Updates the debug settings and ServerRegistry together. Any checked id other than the dev
     * button, including -1 when the group is cleared, selects production.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean dev = checkedId == activity.debugRadioButtonDev.getId();
        activity.app.getSettingsDao().setDevMode(dev);
        ServerRegistry.getInstance().setUseDevServer(dev);
    }
}
