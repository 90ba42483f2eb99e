/*
 * Full user profile that extends MobileBriefUser with body, location, work, balance and photo
 * details. The constructor sets the five shared fields through the parent and every local field
 * except charmScore, which stays null until setCharmScore is called. birthDay has no setter, so
 * only the constructor sets it. age is stored as given and is not computed from birthDay here.
 */
package com.qualeto.venus.model.domain.mobile;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class MobileDetailedUser extends MobileBriefUser {

  /**
   * Null after construction; only setCharmScore gives it a value.
   */
  private Integer charmScore;
  private Integer weight;
  private Integer height;
  private String salaryRange;
  private String zodiacSign;
  private MobileCity livingCity;
  private String profession;
  private Integer age;
  private Integer likedCount;
  private String statusMessage;
  /**
   * BigDecimal keeps the balance exact; no scale or rounding is applied here.
   */
  private BigDecimal earnestBalance;
  private List<MobileAlbum> photos;
  private Date birthDay;
  private MobileImage verifiedPhoto;

  MobileDetailedUser() {
  }

  /**
   * Parameters follow neither field nor parent order, and age, weight and height are adjacent
   * Integers, so a positional swap among them compiles silently; match arguments by name.
   */
  public MobileDetailedUser(String id, String nickname, MobileGender gender,
      MobileImage photo, String salaryRange, Date registerDate, Integer age,
      Integer weight, Integer height, String zodiacSign, String statusMessage,
      List<MobileAlbum> photos, MobileCity livingCity, String profession,
      BigDecimal earnestBalance, Integer likedCount, Date birthDay,
      MobileImage verifiedPhoto) {
    super(id, nickname, gender, photo, registerDate);
    this.weight = weight;
    this.height = height;
    this.salaryRange = salaryRange;
    this.zodiacSign = zodiacSign;
    this.livingCity = livingCity;
    this.profession = profession;
    this.age = age;
    this.likedCount = likedCount;
    this.statusMessage = statusMessage;
    this.earnestBalance = earnestBalance;
    this.photos = photos;
    this.birthDay = birthDay;
    this.verifiedPhoto = verifiedPhoto;
  }

  public String getSalaryRange() {
    return salaryRange;
  }

  public void setSalaryRange(String salaryRange) {
    this.salaryRange = salaryRange;
  }

  public Integer getAge() {
    return age;
  }

  public void setAge(Integer age) {
    this.age = age;
  }

  public Integer getLikedCount() {
    return likedCount;
  }

  public void setLikedCount(Integer likedCount) {
    this.likedCount = likedCount;
  }

  public String getStatusMessage() {
    return statusMessage;
  }

  public void setStatusMessage(String statusMessage) {
    this.statusMessage = statusMessage;
  }

  public Integer getWeight() {
    return weight;
  }

  /**
   * Takes a primitive int, so these setters cannot put null back once a value is set; the same
   * holds for setHeight and setCharmScore.
   */
  public void setWeight(int weight) {
    this.weight = weight;
  }

  public Integer getHeight() {
    return height;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public String getZodiacSign() {
    return zodiacSign;
  }

  public void setZodiacSign(String zodiacSign) {
    this.zodiacSign = zodiacSign;
  }

  public MobileCity getLivingCity() {
    return livingCity;
  }

  public void setLivingCity(MobileCity livingCity) {
    this.livingCity = livingCity;
  }

  public String getProfession() {
    return profession;
  }

  public void setProfession(String profession) {
    this.profession = profession;
  }

  public List<MobileAlbum> getPhotos() {
    return photos;
  }

  /**
   * Replaces the list reference; the old list is not modified.
   */
  public void setPhotos(List<MobileAlbum> photos) {
    this.photos = photos;
  }

  public BigDecimal getEarnestBalance() {
    return earnestBalance;
  }

  public void setEarnestBalance(BigDecimal earnestBalance) {
    this.earnestBalance = earnestBalance;
  }

  /**
   * Returns the stored Date object itself, not a copy.
   */
  public Date getBirthDay() {
    return birthDay;
  }

  public MobileImage getVerifiedPhoto() {
    return verifiedPhoto;
  }

  public void setVerifiedPhoto(MobileImage verifiedPhoto) {
    this.verifiedPhoto = verifiedPhoto;
  }

  public Integer getCharmScore() {
    return charmScore;
  }

  public void setCharmScore(int charmScore) {
    this.charmScore = charmScore;
  }
}
