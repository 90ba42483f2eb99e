package com.qualeto.venus.model.domain.mobile;

import java.math.BigDecimal;

/**
 * An earnest money package for sale: earnestMoney is credited for price. discountPercent is null
 * when the package has no discount.
 */
public class MobileProduct {
  private String id;
  private int earnestMoney;
  private BigDecimal price;
  private BigDecimal discountPercent;

  MobileProduct() { }

  public MobileProduct(String id, int earnestMoney, BigDecimal price, BigDecimal discountPercent) {
    this.id = id;
    this.earnestMoney = earnestMoney;
    this.price = price;
    this.discountPercent = discountPercent;
  }

  public String getId() {
    return id;
  }

  public int getEarnestMoney() {
    return earnestMoney;
  }

  public BigDecimal getPrice() {
    return price;
  }

  public BigDecimal getDiscountPercent() {
    return discountPercent;
  }
}
