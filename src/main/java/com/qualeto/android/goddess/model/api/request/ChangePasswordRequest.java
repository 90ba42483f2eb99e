/*
 * Describes a POST to the change-pwd path that carries the old and the new password given to the
 * constructor.
 */
package com.qualeto.android.goddess.model.api.request;

public class ChangePasswordRequest extends ApiRequest {
    private String oldPassword;
    private String newPassword;

    public ChangePasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "change-pwd";
    }

    @Override
    public void buildParams() {
        // The parameter keys are opwd and npwd, not the field names, so renaming the fields does
        // not change what is sent.
        putParam("opwd", oldPassword);
        putParam("npwd", newPassword);
    }
}
