/*
 * Carries the answer to an update check: how the installed version stands (NEWEST, SUPPORT or
 * MUST_UPDATE), the newest version name, its release note and the download URL. Only the
 * four-argument constructor sets the fields; nothing here changes them afterwards.
 */
package com.qualeto.venus.model.domain.mobile;

public class MobileAppUpdateInfo {
  private MobileVersionState versionState;
  private String newestVersion;
  private String releaseNote;
  private String downloadUrl;

  /**
   * Leaves every field at null.
   */
  MobileAppUpdateInfo() { }

  public MobileAppUpdateInfo(MobileVersionState versionState, String newestVersion,
      String releaseNote, String downloadUrl) {
    this.versionState = versionState;
    this.newestVersion = newestVersion;
    this.releaseNote = releaseNote;
    this.downloadUrl = downloadUrl;
  }

  public MobileVersionState getVersionState() {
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

  /**
   * Names must match VersionState on the client, which maps by name().
   */
  public static enum MobileVersionState {
    NEWEST, SUPPORT, MUST_UPDATE
  }
}
