/*
 * Lists share targets, each pairing a name string resource, an icon drawable and an optional utm
 * source tag, read through accessor methods.
 */
package com.qualeto.android.goddess.model.entity.share;

import com.qualeto.android.goddess.R;

public enum ShareAction {
    WEIXIN_TIMELINE(R.string.weixin_timeline, R.drawable.share_weixin_timeline, "weixin_timeline"),
    WEIXIN_FRIEND(R.string.weixin_friend, R.drawable.share_weixin_friend, "weixin_friends"),

    QQ(R.string.qq, R.drawable.share_qq, "QQ"),
    QZONE(R.string.qzone, R.drawable.share_qzone, "qzone"),

    SINA_WEIBO(R.string.sina_weibo, R.drawable.share_sina_weibo, "weibo"),

    SMS(R.string.sms, R.drawable.share_sms, "user_sms"),

    /**
     * SYSTEM and CHAT set no utm source, so utmSource() returns null for them.
     */
    SYSTEM(R.string.system, R.drawable.share_system),
    CHAT(R.string.chat, R.drawable.share_chat),
    /**
     * ANONYMOUS_SMS sets nothing: both resource ids are 0 and utmSource is null.
     */
    ANONYMOUS_SMS();

    ShareAction() {
    }

    ShareAction(int nameResId, int iconResId) {
        this.nameResId = nameResId;
        this.iconResId = iconResId;
    }

    ShareAction(int nameResId, int iconResId, String utmSource) {
        this.nameResId = nameResId;
        this.iconResId = iconResId;
        this.utmSource = utmSource;
    }
    private int nameResId;
    private int iconResId;
    private String utmSource;

    public int nameResId() {
        return nameResId;
    }

    public int iconResId() {
        return iconResId;
    }

    public String utmSource() {
        return utmSource;
    }
}
