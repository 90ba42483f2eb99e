/*
 * One contest entry: an id plus two MobileImage values, a thumbnail and a full image, both set
 * only by the public constructor.
 */
package com.qualeto.venus.model.domain.mobile;

public class MobileContestEntry {
  private String id;
  private MobileImage thumbnail;
  private MobileImage image;

  MobileContestEntry() {
  }

  public MobileContestEntry(String id, MobileImage thumbnail, MobileImage image) {
    this.id = id;
    this.thumbnail = thumbnail;
    this.image = image;
  }

  public String getId() {
    return id;
  }

  public MobileImage getThumbnail() {
    return thumbnail;
  }

  public MobileImage getImage() {
    return image;
  }
}
