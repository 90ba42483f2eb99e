/*
 * Converts each call-reply preview into a GoddessCall through GoddessCall.parse on its call.
 * handlePreviewsResponse saves the resulting calls while CallReplySessionMapper turns the same
 * previews into sessions.
 */
package com.qualeto.android.goddess.action;

import com.google.common.base.Function;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCallReplyPreview;

class GoddessCallMapper implements Function<MobileGoddessCallReplyPreview,GoddessCall> {

    final ChatSessionManager chatManager;

    GoddessCallMapper(ChatSessionManager chatManager) {
        this.chatManager = chatManager;
    }

    @Override
    public GoddessCall apply(MobileGoddessCallReplyPreview preview) {
        return toGoddessCall(preview);
    }

    public GoddessCall toGoddessCall(MobileGoddessCallReplyPreview preview){
        GoddessCall call = GoddessCall.parse(preview.getCall());
        return call;
    }
}
