/*
 * Parameters for previewImages: image URLs, the index to open at, and the page function called
 * when the list is empty.
 */
package com.qualeto.android.goddess.js;

import java.util.List;

public class ParamsViewImages {
    private List<String> images;
    private int currentIndex;
    private String error;

    public List<String> getImages() {
        return images;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public String getError() {
        return error;
    }
}
