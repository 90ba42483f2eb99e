package com.qualeto.android.goddess.ui.activity.authenticator;

import android.widget.RadioGroup;

import com.qualeto.android.goddess.network.server.ServerConfig;

class DebugRadioListener implements RadioGroup.OnCheckedChangeListener {
    final AuthenticatorActivity activity;

    DebugRadioListener(AuthenticatorActivity activity) {
        this.activity = activity;
    }

    /**
     * Updates the debug settings and ServerConfig together. Any checked id other than the dev
     * button, including -1 when the group is cleared, selects production.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        boolean dev = checkedId == activity.debugRadioButtonDev.getId();
        activity.app.getDebugSettings().setDevServer(dev);
        ServerConfig.getInstance().setDevServer(dev);
    }
}
