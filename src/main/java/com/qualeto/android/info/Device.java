/*
 * Provides device identifiers. The static block tries once to load libWMDevice and records the
 * outcome in nativeLoaded. getDeviceId and getIMEI call the native methods only while their cached
 * field is null and the library loaded, so a failed load makes both return null. getAndroidId
 * queries Settings.Secure on every call.
 */
package com.qualeto.android.info;

import android.provider.Settings;

import com.qualeto.android.goddess.app.MainApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Device {
    private static final Logger LOGGER = LoggerFactory.getLogger(Device.class);

    static {
        nativeLoaded = false;
        try {
            System.loadLibrary("WMDevice");
            nativeLoaded = true;
        } catch (UnsatisfiedLinkError ule) {
            LOGGER.error("load libWMDevice.so failed", ule);
        }
    }

    /**
     * There is no initializer here, so the value the static block above wrote is kept; adding "=
     * false" would reset it, because static initializers run in textual order.
     */
    private static boolean nativeLoaded;

    public static String getDeviceId() {
        // A null native result is not cached, so the next call asks the native code again.
        if (deviceId == null && nativeLoaded) {
            deviceId = getDeviceId(MainApplication.getInstance());
        }
        return deviceId;
    }

    public static String getIMEI() {
        if (imei == null && nativeLoaded) {
            imei = getIMEI(MainApplication.getInstance());
        }
        return imei;
    }

    public static String getAndroidId() {
        return android.provider.Settings.Secure.getString(MainApplication.getInstance().getContentResolver(), "android_id");
    }

    private static native String getDeviceId(Object obj);

    private static native String getIMEI(Object obj);

    private static String deviceId;

    private static String imei;

}
