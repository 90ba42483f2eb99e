/*
 * Carries two separate lists, general previews and call-reply previews, exposed through getters
 * only. Either getter returns null if its list was never stored.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileGoddessCallReplyPreview;
import com.qualeto.venus.model.domain.mobile.MobilePreview;

import java.util.List;

/**
 * Callback for previews
 *
 */
public class ResponsePreviews {

    private List<MobilePreview> previews;
    private List<MobileGoddessCallReplyPreview> callReplyPreviews;

    public List<MobilePreview> getPreviews() {
        return previews;
    }

    public List<MobileGoddessCallReplyPreview> getCallReplyPreviews() {
        return callReplyPreviews;
    }

}
