/*
 * Carries a result code and message plus app update info that is supplied after construction
 * through setUpdateInfo.
 */
package com.qualeto.android.goddess.model.event2;

import com.qualeto.android.goddess.model.AppUpdateInfo;

public class UpdateNotice extends EventPayload {
    private AppUpdateInfo updateInfo;

    public UpdateNotice(int code, String name) {
        super(code, name);
        this.updateInfo = updateInfo;
    }

    public void setUpdateInfo(AppUpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }
}
