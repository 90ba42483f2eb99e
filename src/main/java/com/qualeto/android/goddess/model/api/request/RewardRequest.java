/*
 * Describes a POST to reward that sends a RewardReason.
 */
package com.qualeto.android.goddess.model.api.request;

import com.qualeto.android.goddess.model.entity.RewardReason;

public class RewardRequest extends ApiRequest {
    private RewardReason reason;

    public RewardRequest(RewardReason reason) {
        this.reason = reason;
    }

    @Override
    public HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    public String getPath() {
        return "reward";
    }

    @Override
    public void buildParams() {
        // The enum's constant name is sent as text, so reason must not be null, or name() throws a
        // NullPointerException.
        putParam("reason", reason.name());
    }
}
