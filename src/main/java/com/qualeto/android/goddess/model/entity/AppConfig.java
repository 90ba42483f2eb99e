/*
 * Mutable configuration bean for the app: payment switches, a city URL, minimum counts for
 * creating a call, gift items, an activity button, a version and a share URL. getDefault builds a
 * fallback instance with both payments enabled, a fixed city path and fixed minimums, and leaves
 * version, gift items and activity button null. appShareUrl is the only field with an initializer,
 * so it is the only one filled on a bare new instance apart from primitive defaults.
 */
package com.qualeto.android.goddess.model.entity;

import com.qualeto.android.goddess.model.IProguardKeeper;
import com.qualeto.android.goddess.network.ServerFailover;

import java.util.List;

public class AppConfig implements IProguardKeeper {

    private ActivityButton activityButton;

    private String version;

    private boolean aliPayEnabled;

    private boolean wechatEnabled;

    private String cityUrl;
    /**
     * Built through ServerFailover.buildUrl each time an instance is created, so every instance,
     * including the one from getDefault, starts with a share URL; setAppShareUrl replaces it.
     */
    private String appShareUrl = ServerFailover.buildUrl("appShareUrl");

    private int minCreateCallAlbumCount;
    private int minCreateCallLikeCount;

    /**
     * This is the GiftItem from the gift subpackage, a different type from the GiftItem class in
     * this package, so lists of the two cannot be assigned to each other.
     */
    private List<com.qualeto.android.goddess.model.entity.gift.GiftItem> giftItems;

    public ActivityButton getActivityButton() {
        return activityButton;
    }

    public void setActivityButton(ActivityButton activityButton) {
        this.activityButton = activityButton;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isAliPayEnabled() {
        return aliPayEnabled;
    }

    public void setAliPayEnabled(boolean aliPayEnabled) {
        this.aliPayEnabled = aliPayEnabled;
    }

    public boolean isWechatEnabled() {
        return wechatEnabled;
    }

    public void setWechatEnabled(boolean wechatEnabled) {
        this.wechatEnabled = wechatEnabled;
    }

    public String getCityUrl() {
        return cityUrl;
    }

    public void setCityUrl(String cityUrl) {
        this.cityUrl = cityUrl;
    }

    public int getMinCreateCallAlbumCount() {
        return minCreateCallAlbumCount;
    }

    public void setMinCreateCallAlbumCount(int minCreateCallAlbumCount) {
        this.minCreateCallAlbumCount = minCreateCallAlbumCount;
    }

    public int getMinCreateCallLikeCount() {
        return minCreateCallLikeCount;
    }

    public void setMinCreateCallLikeCount(int minCreateCallLikeCount) {
        this.minCreateCallLikeCount = minCreateCallLikeCount;
    }

    public List<com.qualeto.android.goddess.model.entity.gift.GiftItem> getGiftItems() {
        return giftItems;
    }

    public void setGiftItems(List<com.qualeto.android.goddess.model.entity.gift.GiftItem> giftItems) {
        this.giftItems = giftItems;
    }

    public void setAppShareUrl(String appShareUrl) {
        this.appShareUrl = appShareUrl;
    }

    public String getAppShareUrl() {
        return appShareUrl;
    }

    @Override
    public String toString() {
        // activityButton and appShareUrl are not included in this text.
        return "AppConfig [version=" + version + ", aliPayEnabled=" + aliPayEnabled + ", wechatEnabled="
                + wechatEnabled + ", cityUrl=" + cityUrl + ", minCreateCallAlbumCount=" + minCreateCallAlbumCount
                + ", minCreateCallLikeCount=" + minCreateCallLikeCount + ", giftItems=" + giftItems + "]";
    }

    /**
     * Example: getDefault().getMinCreateCallAlbumCount() returns 3, getMinCreateCallLikeCount()
     * returns 2 and getCityUrl() returns the relative path "location/cities".
     */
    public static AppConfig getDefault() {
        AppConfig config = new AppConfig();
        config.setAliPayEnabled(true);
        config.setWechatEnabled(true);
        config.setCityUrl("location/cities");
        config.setMinCreateCallAlbumCount(3);
        config.setMinCreateCallLikeCount(2);
        return config;
    }
}
