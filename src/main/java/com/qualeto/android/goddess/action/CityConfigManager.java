/*
 * Issues config, city, hot-city, location and image-upload requests through BaseRequester, and
 * pairs each with a callback class in this package that parses the reply. The config load is
 * guarded by two static flags shared by every instance. loadConfig sets configLoading, and
 * ConfigLoadCallback clears it on every response and sets configLoaded only after the config is
 * saved. Location starts at startLocation and continues in LocationCallback.
 */
package com.qualeto.android.goddess.action;

import android.text.TextUtils;

import com.qualeto.android.goddess.js.GoddessJsInterface.ImageUploadCallback;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.api.request.FetchRequest;
import com.qualeto.android.goddess.model.api.request.GetConfigRequest;
import com.qualeto.android.goddess.model.api.request.GetHotCitiesRequest;
import com.qualeto.android.goddess.model.api.request.UpdateLocationRequest;
import com.qualeto.android.goddess.model.api.request.UploadImageRequest;
import com.qualeto.android.goddess.ui.activity.BaseActivity;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CityConfigManager extends BaseRequester {
    final static Logger logger = LoggerFactory.getLogger(CityConfigManager.class);
    /**
     * Because the flags are static, a load in flight or completed in any instance blocks loads
     * from all of them. A failed load leaves configLoaded false, so the next loadConfig retries.
     */
    static boolean configLoading, configLoaded;

    public void loadConfig() {
        // A call made while a load is pending, or after a successful one, does nothing.
        if(!configLoading && !configLoaded) {
            configLoading = true;
            request("loadConfig", new GetConfigRequest(), new ConfigLoadCallback(this));
        }
    }

    /**
     * Loads the config again even when it was loaded already: the server's X-App-Config-Version
     * differs from the stored one.
     */
    public void reloadConfig() {
        // Only configLoaded is cleared, so a reload asked for while a load is still pending is
        // dropped, not queued.
        configLoaded = false;
        loadConfig();
    }

    public void loadCities() {
        String cityUrl = model.getSettingsDao().getAppConfig().getCityUrl();
        // A null or empty city URL in the stored config falls back to the relative path
        // location/cities.
        if(TextUtils.isEmpty(cityUrl)) {
            cityUrl = "location/cities";
        }

        // The loadCities tag is what lets cancelCityLoad cancel this request by name.
        request("loadCities", new FetchRequest(cityUrl), new CityListCallback(this));
    }

    public void cancelCityLoad() {
        cancelRequests("loadCities");
    }

    public void loadHotCities(BaseActivity activity) {
        requestWithDialog(activity, new GetHotCitiesRequest(), new HotCityCallback(this));
    }

    public void startLocation() {
        AppModelManager.getInstance().getPhotoModel().startLocating(new LocationCallback(this));
    }

    public void uploadLocation(double lng, double lat) {
        request(new UpdateLocationRequest(lng, lat), new CurrentCityCallback(this));
    }

    public void uploadImage(BaseActivity activity, String localPath, ImageUploadCallback callback) {
        File file = new File(localPath);
        // A missing file fails at once through the callback, with no request and no dialog.
        if(!file.exists()) {
            callback.onFailed("本地图片文件不存在");
        } else {
            UploadImageRequest request = new UploadImageRequest(file);
            requestWithDialog(activity, request, new ImageUploadResultCallback(this, callback));
        }
    }
}
