/*
 * Describes a login POST that sends the phone number, password and device id under the keys pno,
 * pwd and deviceId; the constructor takes its arguments in the same order as the parameters.
 */
package com.qualeto.android.goddess.model.api.request;

public class LoginRequest extends ApiRequest {

    private String phoneNumber;
    private String password;
    private String deviceId;

    public LoginRequest(String phoneNumber, String password, String deviceId) {
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.deviceId = deviceId;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "login";
    }

    @Override
    public void buildParams() {
        putParam("pno", phoneNumber);
        putParam("pwd", password);
        putParam("deviceId", deviceId);
    }
}
