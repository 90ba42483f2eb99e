package com.qualeto.android.goddess.model.entity;

import com.qualeto.venus.model.domain.mobile.MobileImage;

import java.io.Serializable;

/**
 * An image by url and pixel size. Serializable so albums can travel in intents.
 */
public class Image implements Serializable {
    private static final long serialVersionUID = 1L;

    private String url;
    private int width;
    private int height;

    Image() {
    }

    public Image(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Null gives null.
     */
    public static Image parseImage(MobileImage mobileImage) {
        if (mobileImage == null) {
            return null;
        }
        return new Image(mobileImage.getUrl(), mobileImage.getWidth(), mobileImage.getHeight());
    }
}
