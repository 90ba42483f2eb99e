/*
 * Display record for a call candidate: an id, an image and a free-form status String, all fixed by
 * the constructor. toString prints only the image and status.
 */
package com.qualeto.venus.model.domain.mobile;

public class MobileDisplayCallCandidate {

  private String id;

  private MobileImage image;

  private String status;

  MobileDisplayCallCandidate() {
  }

  public MobileDisplayCallCandidate(String id, MobileImage image, String status) {
    super();
    this.id = id;
    this.image = image;
    this.status = status;
  }

  public String getId() {
    return id;
  }

  public MobileImage getImage() {
    return image;
  }

  public String getStatus() {
    return status;
  }

  @Override
  public String toString() {
    return "MobileDisplayCallCandidate [image=" + image + ", status=" + status + "]";
  }
}
