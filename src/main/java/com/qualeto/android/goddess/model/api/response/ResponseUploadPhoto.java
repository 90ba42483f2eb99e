/*
 * Wraps a single album object, exposed read-only through its getter.
 */
package com.qualeto.android.goddess.model.api.response;

import com.qualeto.venus.model.domain.mobile.MobileAlbum;

/**
 * Callback when uploading photo
 *
 */
public class ResponseUploadPhoto {

    private MobileAlbum album;

    public MobileAlbum getAlbum() {
        return album;
    }
}
