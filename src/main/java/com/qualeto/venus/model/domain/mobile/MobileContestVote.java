/*
 * A vote in a contest by one user. creationTime is held as a String exactly as passed, with no
 * date parsing.
 */
package com.qualeto.venus.model.domain.mobile;

public class MobileContestVote {
  private MobileBriefUser user;
  private String creationTime;

  MobileContestVote() {
  }

  public MobileContestVote(MobileBriefUser user, String creationTime) {
    this.user = user;
    this.creationTime = creationTime;
  }

  public MobileBriefUser getUser() {
    return user;
  }

  public String getCreationTime() {
    return creationTime;
  }
}
