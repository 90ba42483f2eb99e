package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

/**
 * Another user's invitation to verify a photo, post a call or upload to the album.
 */
public class MobileInvitation {
  private String id;
  private MobileInvitationType type;
  private boolean read;
  private Date creationTime;
  private MobileBriefUser invitingUser;

  MobileInvitation() { }

  public MobileInvitation(String id, MobileInvitationType type, boolean read, Date creationTime,
      MobileBriefUser invitingUser) {
    this.id = id;
    this.type = type;
    this.read = read;
    this.creationTime = creationTime;
    this.invitingUser = invitingUser;
  }

  public String getId() {
    return id;
  }

  public MobileInvitationType getType() {
    return type;
  }

  public boolean isRead() {
    return read;
  }

  public Date getCreationTime() {
    return creationTime;
  }

  public MobileBriefUser getInvitingUser() {
    return invitingUser;
  }

  /**
   * Names must match InvitationType on the client, which maps by name().
   */
  public static enum MobileInvitationType {
    PHOTO_VERIFICATION, CALL_CREATION, ALBUM_UPLOAD
  }
}
