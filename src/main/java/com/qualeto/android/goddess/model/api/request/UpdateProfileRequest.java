/*
 * Multipart POST to "user/profile/update", the same path as UpdateProfileFieldRequest, that sends
 * the avatar File, nickname, Gender value and city id together.
 */
package com.qualeto.android.goddess.model.api.request;

import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.model.entity.Gender;

import java.io.File;

public class UpdateProfileRequest extends ApiRequest {
  private File avatar;
  private String nickname;
  private Gender gender;
  private City city;

  public UpdateProfileRequest(File avatar, String nickname, Gender gender, City city) {
    this.avatar = avatar;
    this.nickname = nickname;
    this.gender = gender;
    this.city = city;
  }

  @Override
  public HttpMethod getMethod() {
    return HttpMethod.MULTIPART_POST;
  }

  @Override
  public String getPath() {
    return "user/profile/update";
  }

  @Override
  public void buildParams() {
    putParam("avatar", avatar);
    putParam("nickname", nickname);
    putParam("gender", gender);
    // Only the City's id is sent, read through getId(); city must be non-null or buildParams
    // throws a NullPointerException.
    putParam("cityId", city.getId());
  }
}
