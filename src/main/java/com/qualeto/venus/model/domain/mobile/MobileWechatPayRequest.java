/*
 * Holds the fields of a WeChat pay request (app id, partner id, prepay id, package value, nonce
 * string, timestamp and signature) as plain strings. The seven-argument constructor sets them all;
 * getters hand them out unchanged.
 */
package com.qualeto.venus.model.domain.mobile;

/**
 * The signed parameters the WeChat SDK needs to open its pay screen for a prepaid order.
 */
public class MobileWechatPayRequest {
  private String appId;
  private String partnerId;
  private String prepayId;
  private String packageValue;
  private String noncestr;
  /**
   * Kept as text rather than a number, so it is handed on exactly as received.
   */
  private String timestamp;
  /**
   * Stored as received; nothing here checks it against the other fields.
   */
  private String sign;

  MobileWechatPayRequest() { }

  public MobileWechatPayRequest(String appId, String partnerId, String prepayId,
      String packageValue, String noncestr, String timestamp, String sign) {
    this.appId = appId;
    this.partnerId = partnerId;
    this.prepayId = prepayId;
    this.packageValue = packageValue;
    this.noncestr = noncestr;
    this.timestamp = timestamp;
    this.sign = sign;
  }

  public String getAppId() {
    return appId;
  }

  public String getPartnerId() {
    return partnerId;
  }

  public String getPrepayId() {
    return prepayId;
  }

  public String getPackageValue() {
    return packageValue;
  }

  public String getNoncestr() {
    return noncestr;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public String getSign() {
    return sign;
  }
}
