/*
 * A gift that can be chosen: its id, image, name and price, all set only by the four-argument
 * constructor.
 */
package com.qualeto.venus.model.domain.mobile;

import java.math.BigDecimal;

public class MobileGiftItem {
  private String id;
  private MobileImage image;
  private String name;
  /**
   * BigDecimal keeps the price's exact decimal digits, so 0.10 stays 0.10 rather than a binary
   * approximation.
   */
  private BigDecimal price;

  MobileGiftItem() { }

  public MobileGiftItem(String id, MobileImage image, String name, BigDecimal price) {
    this.id = id;
    this.image = image;
    this.name = name;
    this.price = price;
  }

  public String getId() {
    return id;
  }

  public MobileImage getImage() {
    return image;
  }

  public String getName() {
    return name;
  }

  public BigDecimal getPrice() {
    return price;
  }
}
