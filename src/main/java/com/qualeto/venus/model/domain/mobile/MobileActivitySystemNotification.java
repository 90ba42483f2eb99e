/*
 * Holds a system notification that also carries a url. The id, content, read flag and creation
 * time go to the MobileSystemNotification parent constructor, and toString wraps the parent's text
 * after the url.
 */
package com.qualeto.venus.model.domain.mobile;

import java.util.Date;

public class MobileActivitySystemNotification extends MobileSystemNotification {
  private String url;

  MobileActivitySystemNotification() { }

  public MobileActivitySystemNotification(String id, String content, boolean read,
      Date creationTime, String url) {
    super(id, content, read, creationTime);
    this.url = url;
  }

  public String getUrl() {
    return url;
  }

  @Override
  public String toString() {
    return "MobileActivitySystemNotification [url=" + url + ", super="
        + super.toString() + "]";
  }
}
