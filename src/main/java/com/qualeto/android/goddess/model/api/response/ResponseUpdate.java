/*
 * Wraps app update info in one field and returns it from a single getter, or null if none was
 * stored.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileAppUpdateInfo;

/**
 * Callback for update request.
 *
 */
public class ResponseUpdate {

    private MobileAppUpdateInfo mobileAppUpdateInfo;

    public MobileAppUpdateInfo getMobileAppUpdateInfo() {
        return mobileAppUpdateInfo;
    }
}
