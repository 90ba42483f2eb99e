/*
 * Holds one string of web page parameters, read-only through a getter.
 */
package com.qualeto.android.goddess.model.api.response;

/**
 * Uploading image callback
 *
 */
public class ResponseUploadImage {

    private String webPageParameters;

    public String getWebPageParameters() {
        return webPageParameters;
    }
}
