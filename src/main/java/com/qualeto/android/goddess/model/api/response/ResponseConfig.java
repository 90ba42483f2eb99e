/*
 * Holds configuration values: payment switches, a city URL, gift items, minimum counts for
 * creating a call, a share URL and an activity button.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.android.goddess.model.entity.ActivityButton;
import com.qualeto.venus.model.domain.mobile.MobileGiftItem;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ResponseConfig {
    private String configVersion;
    private boolean aliPayEnabled;
    private boolean wechatPayEnabled;
    private String cityUrl;
    private List<MobileGiftItem> giftItems;
    /**
     * The minimum counts are Integers and may be null, unlike the boolean payment switches, which
     * read false when unset.
     */
    private Integer minCreateCallAlbumCount;
    private Integer minCreateCallLikeCount;
    private String appShareUrl;
    private ActivityButton activityButton;

    public String getConfigVersion() {
        return configVersion;
    }

    public boolean isAliPayEnabled() {
        return aliPayEnabled;
    }

    public boolean isWechatPayEnabled() {
        return wechatPayEnabled;
    }

    /**
     * Strips a leading /app/ and stores the result back into cityUrl, so the first call changes
     * the field. For example, /app/city/list becomes city/list, and later calls find no prefix and
     * return it unchanged. A null cityUrl is returned as null.
     */
    public String getCityUrl() {
        if (cityUrl != null && cityUrl.startsWith("/app/"))
            cityUrl = StringUtils.removeStart(cityUrl, "/app/");
        return cityUrl;
    }

    public List<MobileGiftItem> getGiftItems() {
        return giftItems;
    }

    public void setGiftItems(List<MobileGiftItem> giftItems) {
        this.giftItems = giftItems;
    }

    public Integer getMinCreateCallAlbumCount() {
        return minCreateCallAlbumCount;
    }

    public Integer getMinCreateCallLikeCount() {
        return minCreateCallLikeCount;
    }

    public String getAppShareUrl() {
        return appShareUrl;
    }

    public ActivityButton getActivityButton() {
        return activityButton;
    }
}
