package com.qualeto.venus.model.domain.mobile;

/**
 * One photo of a user's album: the full image and its thumbnail.
 */
public class MobileAlbum {
  private String id;
  private MobileImage image;
  private MobileImage thumbnail;

  MobileAlbum() { }

  public MobileAlbum(String id) {
    this.id = id;
  }

  public MobileAlbum(String id, MobileImage image, MobileImage thumbnail) {
    this.id = id;
    this.image = image;
    this.thumbnail = thumbnail;
  }

  public String getId() {
    return id;
  }

  public MobileImage getImage() {
    return image;
  }

  public MobileImage getThumbnail() {
    return thumbnail;
  }
}
