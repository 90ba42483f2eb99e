/*
 * Gathers every kind of preview into one object, either set field by field or built from a mixed
 * list by setPreviews, which sorts each entry into its field by runtime type. Call reply previews
 * come only through setCallReplyPreviews. The getters return the stored fields, so a kind that
 * never arrived reads as null.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileCallNotificationPreview;
import com.qualeto.venus.model.domain.mobile.MobileChatPreview;
import com.qualeto.venus.model.domain.mobile.MobileGiftNotificationPreview;
import com.qualeto.venus.model.domain.mobile.MobileGoddessCallReplyPreview;
import com.qualeto.venus.model.domain.mobile.MobileInvitationPreview;
import com.qualeto.venus.model.domain.mobile.MobilePreview;
import com.qualeto.venus.model.domain.mobile.MobileSystemNotificationPreview;

import java.util.ArrayList;
import java.util.List;

public class ResponseAllPreviews {
    /**
     * 礼物提醒预览
     */
    private MobileGiftNotificationPreview giftNotificationPreview;

    /**
     * call回应预览
     */
    private List<MobileGoddessCallReplyPreview> goddessCallReplyPreviews;

    /**
     * 私信预览
     */
    private List<MobileChatPreview> chatPreviews;

    /**
     * 系统通知提醒预览
     */
    private MobileSystemNotificationPreview sysNotificationPreview;

    /**
     * 约见通知预览
     */
    private MobileCallNotificationPreview callNotificationPreview;

    /**
     * 约会预览
     */
    private MobileInvitationPreview invitationPreview;

    public MobileGiftNotificationPreview getGiftNotificationPreview() {
        return giftNotificationPreview;
    }

    public List<MobileGoddessCallReplyPreview> getGoddessCallReplyPreviews() {
        return goddessCallReplyPreviews;
    }

    public List<MobileChatPreview> getChatPreviews() {
        return chatPreviews;
    }

    public MobileSystemNotificationPreview getSysNotificationPreview() {
        return sysNotificationPreview;
    }

    public MobileCallNotificationPreview getCallNotificationPreview() {
        return callNotificationPreview;
    }

    public MobileInvitationPreview getInvitationPreview() {
        return invitationPreview;
    }

    /**
     * The answer of `previews` (ResponsePreviews) lists the same previews in one typed list, read
     * here into the field of each kind, so that both answers are handled alike.
     */
    public void setPreviews(List<MobilePreview> previews) {
        // The list must not be null, or the loop throws NullPointerException. The checks run in
        // the order shown, so a preview matching several listed types lands in the first one, and
        // a preview of none of them is skipped.
        for (MobilePreview preview : previews) {
            if (preview instanceof MobileChatPreview) {
                // Chat previews accumulate: the list is made on the first chat preview and
                // appended to afterwards, even across calls. Two chats in one call and one in a
                // later call give three entries.
                if (chatPreviews == null) {
                    chatPreviews = new ArrayList<>();
                }
                chatPreviews.add((MobileChatPreview) preview);
            } else if (preview instanceof MobileSystemNotificationPreview) {
                sysNotificationPreview = (MobileSystemNotificationPreview) preview;
            } else if (preview instanceof MobileInvitationPreview) {
                invitationPreview = (MobileInvitationPreview) preview;
            } else if (preview instanceof MobileCallNotificationPreview) {
                callNotificationPreview = (MobileCallNotificationPreview) preview;
            } else if (preview instanceof MobileGiftNotificationPreview) {
                giftNotificationPreview = (MobileGiftNotificationPreview) preview;
            }
        }
    }

    /**
     * Replaces the list outright instead of appending to it, unlike chatPreviews, and passing null
     * clears it.
     */
    public void setCallReplyPreviews(List<MobileGoddessCallReplyPreview> callReplyPreviews) {
        this.goddessCallReplyPreviews = callReplyPreviews;
    }
}
