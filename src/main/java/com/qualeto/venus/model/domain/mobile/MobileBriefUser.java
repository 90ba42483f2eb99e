/*
 * A short user record shown beside calls, replies and invitations: id, nickname, gender, avatar,
 * last active time and identity verification status. Equality and hashing cover only the five
 * fields the constructor sets, so two records that differ only in verification status are equal
 * and hash alike.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Arrays;
import java.util.Date;

public class MobileBriefUser {
  private String id;
  private String nickname;
  private MobileGender gender;
  private MobileImage avatar;
  private Date activeTime;
  /**
   * The constructor never sets this, so it stays null unless a reader fills the field directly; it
   * is printed by toString but left out of equals and hashCode.
   */
  private MobileIdentityVerificationStatus identityVerificationStatus;

  MobileBriefUser() { }

  public MobileBriefUser(String id, String nickname, MobileGender gender, MobileImage avatar,
      Date activeTime) {
    this.id = id;
    this.nickname = nickname;
    this.gender = gender;
    this.avatar = avatar;
    this.activeTime = activeTime;
  }

  public String getId() {
    return id;
  }

  public String getNickname() {
    return nickname;
  }

  public MobileGender getGender() {
    return gender;
  }

  public MobileImage getAvatar() {
    return avatar;
  }

  public Date getActiveTime() {
    return activeTime;
  }

  public MobileIdentityVerificationStatus getIdentityVerificationStatus() {
    return identityVerificationStatus;
  }

  /**
   * Compares id, nickname, gender, avatar and active time, the fields MobileChat relies on when
   * it compares conversers.
   */
  @Override
  public int hashCode() {
    // Hashes the same five fields equals compares, in the same order, so equal records always give
    // equal hash codes; a null field hashes as 0 inside Arrays.hashCode.
    return Arrays.hashCode(new Object[] {id, nickname, gender, avatar, activeTime});
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class match rather than instanceof, so a subclass instance is never equal to a plain
    // MobileBriefUser even with the same fields.
    if (getClass() != obj.getClass())
      return false;
    MobileBriefUser other = (MobileBriefUser) obj;
    // Gender is an enum, so == is enough and also handles two nulls; the other fields go through
    // the null-safe eq.
    return eq(id, other.id) && eq(nickname, other.nickname) && gender == other.gender
        && eq(avatar, other.avatar) && eq(activeTime, other.activeTime);
  }

  /**
   * Two nulls count as equal; a null against a non-null is unequal, and otherwise the value's own
   * equals decides.
   */
  private static boolean eq(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  @Override
  public String toString() {
    return "MobileBriefUser [id=" + id + ", nickname=" + nickname + ", gender=" + gender
        + ", avatar=" + avatar + ", activeTime=" + activeTime + ", identityVerificationStatus="
        + identityVerificationStatus + "]";
  }
}
