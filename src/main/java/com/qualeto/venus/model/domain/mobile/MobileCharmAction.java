/*
 * User action naming the acting user. Content, creation time and charm score are passed to the
 * MobileUserAction parent.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileCharmAction extends MobileUserAction {
  private MobileBriefUser user;

  MobileCharmAction() { }

  public MobileCharmAction(MobileBriefUser user, String content, Date creationTime,
      int charmScore) {
    super(content, creationTime, charmScore);
    this.user = user;
  }

  public MobileBriefUser getUser() {
    return user;
  }
}
