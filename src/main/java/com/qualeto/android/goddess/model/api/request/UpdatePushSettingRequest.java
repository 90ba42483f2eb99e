/*
 * POST to "push/setting" whose parameters depend on which constructor ran. The four-argument
 * constructor sets gender to MALE and fills the call and nearby settings. The boolean constructor
 * sets FEMALE and fills only likedPushEnabled. buildParams branches on that gender field.
 */
package com.qualeto.android.goddess.model.api.request;

import com.qualeto.android.goddess.model.entity.Gender;

public class UpdatePushSettingRequest extends ApiRequest {
  private Boolean callPushEnabled;
  private String callPushEnabledStart;
  private String callPushEnabledEnd;
  private Boolean nearbyGoddessPushEnabled;
  /**
   * Never sent; it only selects the branch in buildParams.
   */
  private Gender gender;
  private Boolean likedPushEnabled;

  public UpdatePushSettingRequest(Boolean callPushEnabled,
      String callPushEnabledStart,
      String callPushEnabledEnd,
      Boolean nearbyGoddessPushEnabled) {
    this.callPushEnabled = callPushEnabled;
    this.callPushEnabledStart = callPushEnabledStart;
    this.callPushEnabledEnd = callPushEnabledEnd;
    this.nearbyGoddessPushEnabled = nearbyGoddessPushEnabled;
    this.gender = Gender.MALE;
  }

  public UpdatePushSettingRequest(boolean likedPushEnabled) {
    this.likedPushEnabled = likedPushEnabled;
    this.gender = Gender.FEMALE;
  }


  @Override
  public HttpMethod getMethod() {
    return HttpMethod.POST;
  }

  @Override
  public String getPath() {
    return "push/setting";
  }

  @Override
  public void buildParams() {
    if (gender == Gender.MALE) {
      putParam("callPushEnabled", callPushEnabled);
      // Auto-unboxing means a null callPushEnabled throws a NullPointerException here; when it is
      // false, the start and end strings are left out.
      if (callPushEnabled) {
        putParam("callPushEnabledStart", callPushEnabledStart);
        putParam("callPushEnabledEnd", callPushEnabledEnd);
      }

      putParam("nearbyGoddessPushEnabled", nearbyGoddessPushEnabled);
    } else {
      putParam("likedPushEnabled", likedPushEnabled);
    }
  }
}
