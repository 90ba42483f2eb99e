/*
 * Fetches this app's manifest meta-data Bundle from the PackageManager on the first call and
 * caches it in the instance. If the manifest declares no meta-data the Bundle is null, nothing is
 * cached and the lookup repeats next time. A missing own package is rethrown as an unchecked
 * RuntimeException.
 */
package com.qualeto.android.goddess.model.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.qualeto.android.goddess.app.MainApplication;

public class MetaDataLoader {
	
    private Context context = MainApplication.getInstance();
    
    private Bundle metaData;

    public MetaDataLoader() {
    }

    public Bundle getMetaData() {
    	if (metaData != null) {
    		return metaData;
		}
    	
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            metaData = info.metaData;
            return metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
