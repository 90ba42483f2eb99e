/*
 * Pairs one MobileGoddessCall with a list of MobileGoddessCallReply entries. Both getters return
 * the stored references, and either may be null.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileGoddessCall;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCallReply;

import java.util.List;

public class ResponseCallDetail {
    private MobileGoddessCall call;
    private List<MobileGoddessCallReply> replies;

    public MobileGoddessCall getCall() {
        return call;
    }

    public List<MobileGoddessCallReply> getReplies() {
        return replies;
    }
}
