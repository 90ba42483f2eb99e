/*
 * Background JSON task that uploads the edited profile as a multipart request and, on success,
 * stores the returned user and moves to the main screen. Callers pass the avatar, nickname, gender
 * and city to startUpdate, which stores them in fields and then calls execute. The task's call
 * then runs requestUpdate, which builds the request from those fields. processData parses the
 * response into a User, saves it through the gift DAO, starts MainActivity for a new user and
 * finishes the hosting activity. onError only shows a fixed failure toast.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.Activity;

import com.fasterxml.jackson.databind.JsonNode;
import com.qualeto.android.goddess.model.api.request.UpdateProfileRequest;
import com.qualeto.android.goddess.model.api.response.ResponseUserProfileUpdate;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.model.entity.Gender;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.task.DialogJsonTask;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.common.json.JsonException;

import java.io.File;

public class PerfectProfileUpdateTask extends DialogJsonTask {
  private File avatarFile;
  private String nickname;
  private Gender gender;
  private City city;
  final PerfectProfileActivity activity;

  @Override public JsonNode call() {
    return requestUpdate();
  }

  public JsonNode requestUpdate() {
    UpdateProfileRequest request = new UpdateProfileRequest(avatarFile, nickname, gender, city);
    return network.postMultipart(request.getPath(), request.getParams());
  }

  public PerfectProfileUpdateTask(PerfectProfileActivity activity, Activity context) {
    super(context);
    this.activity = activity;
  }

  @Override protected void processData(JsonNode result, JsonNode json) throws JsonException {
    ResponseUserProfileUpdate response =
        JsonUtils.fromJson(result.toString(), ResponseUserProfileUpdate.class);
    User user = User.parse(response.getUser());
    model.getGiftDao().saveUser(user);
    MainActivity.startForNewUser(activity, true);
    ((Activity) context).finish();
  }

  @Override protected void onError(Exception exception) {
    ToastUtils.showToastWithDuration("更新个人资料失败", 0);
  }

  /**
   * The fields must be set before execute, because call reads them to build the request.
   */
  public void startUpdate(File avatarFile, String nickname, Gender gender, City city) {
    this.avatarFile = avatarFile;
    this.nickname = nickname;
    this.gender = gender;
    this.city = city;
    execute();
  }
}
