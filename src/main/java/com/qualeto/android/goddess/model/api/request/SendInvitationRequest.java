/*
 * Describes a POST to invitation that sends the invitee's user id and an InvitationType.
 */
package com.qualeto.android.goddess.model.api.request;

import com.qualeto.android.goddess.model.entity.InvitationType;

public class SendInvitationRequest extends ApiRequest {

    private String userId;
    private InvitationType invitationType;

    public SendInvitationRequest(String userId, InvitationType invitationType) {
        this.userId = userId;
        this.invitationType = invitationType;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "invitation";
    }

    @Override
    public void buildParams() {
        putParam("userId", userId);
        // The type is put as the enum object under the key type, whereas RewardRequest converts
        // its enum with name() before putting it.
        putParam("type", invitationType);
    }
}
