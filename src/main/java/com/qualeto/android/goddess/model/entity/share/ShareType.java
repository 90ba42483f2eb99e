/*
 * Describes a kind of share: resource ids for the dialog title and the per-channel messages, plus
 * the click event id and utm medium tag reported with it.
 */
package com.qualeto.android.goddess.model.entity.share;

import com.qualeto.android.goddess.R;

public enum ShareType {

    /**
     * APP is the only type; all four resource ids point to R.string.share, with event id "app" and
     * utm medium "android_app".
     */
    APP(
            R.string.share,
            R.string.share,
            R.string.share,
            R.string.share,
             "app", "android_app"),

    /**
     * The lone semicolon ends the constant list so that the fields and constructor can follow.
     */
    ;

    private final int dialogTitleId;
    private final int weiboMessageResId;
    private final int smsMessageResId;
    private final int weixinTimelineMessageResId;
    private final String umengClickEventId;
    private final String utmMedium;

    private ShareType(int dialogTitleId, int weiboMessageResId, int smsMessageResId, int weixinTimelineMessageResId,
                      String umengClickEventId, String utmMedium) {
        this.dialogTitleId = dialogTitleId;
        this.weiboMessageResId = weiboMessageResId;
        this.smsMessageResId = smsMessageResId;
        this.weixinTimelineMessageResId = weixinTimelineMessageResId;
        this.umengClickEventId = umengClickEventId;
        this.utmMedium = utmMedium;
    }

    public int weiboMessageResId() {
        return weiboMessageResId;
    }

    public int smsMessageResId() {
        return smsMessageResId;
    }

    public int weixinTimelineMessageResId() {
        return weixinTimelineMessageResId;
    }

    public String umengClickEventId() {
        return umengClickEventId;
    }

    public String utmMedium() {
        return utmMedium;
    }

    public int dialogTitleId() { return dialogTitleId; }
}
