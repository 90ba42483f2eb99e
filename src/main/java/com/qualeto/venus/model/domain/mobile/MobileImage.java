/*
 * An image reference: its URL and pixel width and height, set by the three-argument constructor.
 * Equality and hashing use all three fields, so two instances pointing at the same URL with
 * different sizes are different images.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Arrays;

public class MobileImage {
  private String url;
  private int width;
  private int height;

  MobileImage() { }

  public MobileImage(String url, int width, int height) {
    this.url = url;
    this.width = width;
    this.height = height;
  }

  public String getUrl() {
    return url;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public int hashCode() {
    // Same three fields as equals, so equal images always hash alike; width and height are boxed
    // into the array and a null url counts as 0.
    return Arrays.hashCode(new Object[] {url, width, height});
  }

  /**
   * Two images are equal when url, width and height all match.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null || getClass() != obj.getClass())
      return false;
    MobileImage other = (MobileImage) obj;
    // The int sizes are compared first; the url check is null-safe, so two images with null urls
    // and the same size are equal.
    return width == other.width && height == other.height
        && (url == null ? other.url == null : url.equals(other.url));
  }

  @Override
  public String toString() {
    return "MobileImage [url=" + url + ", width=" + width + ", height=" + height + "]";
  }
}
