/*
 * Holds update information copied from the server's MobileAppUpdateInfo, and makes it Parcelable.
 * The parcel layout is the version state's ordinal (-1 for null), then the newest version, the
 * release note and the download URL. The Parcel constructor, reached through AppUpdateInfoCreator,
 * reads these back in the same order.
 */
package com.qualeto.android.goddess.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualeto.venus.model.domain.mobile.MobileAppUpdateInfo;

/**
 * 应用升级信息
 *
 */
public class AppUpdateInfo implements Parcelable {
    private VersionState versionState;

    /**
     * 最新版本号
     */
    private String newestVersion;

    /**
     * 升级说明
     */
    private String releaseNote;

    /**
     * 该版本的下载地址
     */
    private String downloadUrl;

    public VersionState getVersionState() {
        return versionState;
    }

    public String getNewestVersion() {
        return newestVersion;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String toString() {
        return "AppUpdateInfo [versionState=" + versionState + ", newestVersion=" + newestVersion + ", releaseNote="
                + releaseNote + ", downloadUrl=" + downloadUrl + "]";
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An ordinal, not a name, is written, so the order of VersionState's constants decides how
        // a parcel is read back.
        dest.writeInt(this.versionState == null ? -1 : this.versionState.ordinal());
        dest.writeString(this.newestVersion);
        dest.writeString(this.releaseNote);
        dest.writeString(this.downloadUrl);
    }

    public AppUpdateInfo() {
    }

    /**
     * Reads must follow writeToParcel's order exactly, or the strings land in the wrong fields.
     */
    protected AppUpdateInfo(Parcel in) {
        int tmpVersionState = in.readInt();
        // -1 maps back to a null state. Any other value indexes VersionState.values().
        this.versionState = tmpVersionState == -1 ? null : VersionState.values()[tmpVersionState];
        this.newestVersion = in.readString();
        this.releaseNote = in.readString();
        this.downloadUrl = in.readString();
    }

    public static final Parcelable.Creator<AppUpdateInfo> CREATOR = new AppUpdateInfoCreator();

    /**
     * Null input gives null. The state goes through VersionState.fromMobileState, which matches
     * constants by name.
     */
    public static AppUpdateInfo parse(MobileAppUpdateInfo updateInfo) {
        if (updateInfo == null) {
            return null;
        } else {
            AppUpdateInfo result = new AppUpdateInfo();
            result.versionState = VersionState.fromMobileState(updateInfo.getVersionState());
            result.newestVersion = updateInfo.getNewestVersion();
            result.releaseNote = updateInfo.getReleaseNote();
            result.downloadUrl = updateInfo.getDownloadUrl();
            return result;
        }
    }
}
