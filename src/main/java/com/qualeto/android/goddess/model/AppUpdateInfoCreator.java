/*
 * The Parcelable creator for AppUpdateInfo. createFromParcel builds one with the Parcel
 * constructor, and newArray returns an array of the given size filled with nulls.
 */
package com.qualeto.android.goddess.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AppUpdateInfoCreator implements Parcelable.Creator<AppUpdateInfo> {
    @Override
    public AppUpdateInfo createFromParcel(Parcel source) {
        return createAppUpdateInfo(source);
    }

    @Override
    public AppUpdateInfo[] newArray(int size) {
        return createAppUpdateInfoArray(size);
    }

    public AppUpdateInfo createAppUpdateInfo(Parcel source) {
        return new AppUpdateInfo(source);
    }

    public AppUpdateInfo[] createAppUpdateInfoArray(int size) {
        return new AppUpdateInfo[size];
    }
}
