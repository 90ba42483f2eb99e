/*
 * Contestant record that links a user to a list of contest entries, a contest number and share
 * info under an id. All five values are fixed by the public constructor; the package-private one
 * leaves them null or 0.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.List;

public class MobileContestant {
  private String id;
  private MobileBriefUser user;
  /**
   * Stored by reference; null and empty lists are both accepted unchanged.
   */
  private List<MobileContestEntry> contestEntries;
  private int contestNumber;
  private MobileShareInfo shareInfo;

  MobileContestant() {
  }

  public MobileContestant(String id, MobileBriefUser user, List<MobileContestEntry> contestEntries,
      int contestNumber, MobileShareInfo shareInfo) {
    super();
    this.id = id;
    this.user = user;
    this.contestEntries = contestEntries;
    this.contestNumber = contestNumber;
    this.shareInfo = shareInfo;
  }

  public String getId() {
    return id;
  }

  public MobileBriefUser getUser() {
    return user;
  }

  public List<MobileContestEntry> getContestEntries() {
    return contestEntries;
  }

  public int getContestNumber() {
    return contestNumber;
  }

  public MobileShareInfo getShareInfo() {
    return shareInfo;
  }
}
