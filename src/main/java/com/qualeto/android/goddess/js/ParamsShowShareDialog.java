/*
 * Parameters for the share bridge call, parsed from JSON. The text, image and URL fields configure
 * a CustomShareHandler, with utmCampaign passed as its source and utmMedium as its medium.
 * shareActions decides the flow: a single action shares directly, and any other count opens a
 * dialog titled dialogTitle.
 */
package com.qualeto.android.goddess.js;

import com.qualeto.android.goddess.model.entity.share.ShareAction;

import java.util.List;

public class ParamsShowShareDialog {

    private List<ShareAction> shareActions;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private String utmMedium;
    private String utmCampaign;
    private String shareImageUrl;
    private String dialogTitle;

    public List<ShareAction> getShareActions() {
        return shareActions;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }
}
