/*
 * The update status levels, with a mapping by constant name from the server's MobileVersionState.
 */
package com.qualeto.android.goddess.model;

import com.qualeto.venus.model.domain.mobile.MobileAppUpdateInfo;

public enum VersionState {
    /**
     * 已经是最新版本
     */
    NEWEST,

    /**
     * 支持的版本
     */
    SUPPORT,

    /**
     * 必须升级版本
     */
    MUST_UPDATE;

    public static VersionState fromMobileState(MobileAppUpdateInfo.MobileVersionState mobileState) {
        // An unknown name throws IllegalArgumentException, and a null state throws
        // NullPointerException.
        return VersionState.valueOf(mobileState.name());
    }
}
