/*
 * Tracks which one of a set of registered image views is selected and shows the matching
 * PageView's content in a container. register maps each view to its PageView and makes this object
 * its click listener. onClick picks a branch from two things: the expanded flag, which
 * ExpandStateHandler sets, and the current selectedImage. Selecting an image sets it to
 * normalResId, hides the soft keyboard and adds the page's view to the container. Tapping the
 * selected image again resets everything.
 */
package com.qualeto.android.goddess.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.qualeto.android.goddess.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class ImageSelector implements View.OnClickListener {

    private boolean selected;

    private EditText editText;
    private InputMethodManager inputMethodManager;
    private int normalResId;
    private ViewGroup container;
    private int savedIndex;

    ImageView selectedImage;
    private PageView selectedItem;
    private Map<View, PageView> viewItems = new HashMap<View, PageView>();
    boolean expanded;

    // Gives the keyboard state handler access to the private select method.
    static void selectView(ImageSelector selector, View view) {
        selector.select(view);
    }

    public ImageSelector(Context context, InputMethodManager inputMethodManager, DisplayMetrics displayMetrics,
                         EditText editText, int normalResId, ViewGroup container) {

        this.inputMethodManager = inputMethodManager;
        this.editText = editText;
        this.normalResId = normalResId;
        this.container = container;

        setupContainer(container);

        ViewUtils.addKeyboardListener((Activity) context, displayMetrics, new ExpandStateHandler(this, container));
    }

    public void setupContainer(ViewGroup container) {
    }

    public void register(View view, PageView item) {
        // Only the first registration of a view counts; registering the same view again keeps the
        // original PageView.
        if (viewItems.get(view) == null) {
            this.viewItems.put(view, item);
            view.setOnClickListener(this);
        }
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void reset() {
        clearSelection();

        container.removeAllViews();
        setupContainer(container);
    }

    @Override
    public void onClick(View view) {
        view.getTag();

        selected = true;
        this.selectedItem = viewItems.get(view);
        container.removeAllViews();

        // While expanded, the tapped image is only recorded and the keyboard hidden. Its page is
        // added later, when ExpandStateHandler sees the collapse and calls select.
        if (expanded) {
            selectedImage = (ImageView) view;
            hideKeyboard();
        } else if (selectedImage == null) {
            select(view);
        } else {
            // savedIndex holds the previous item's position value, which is put back on the old
            // image before switching; zero means nothing is saved.
            if (savedIndex != 0) {
                selectedImage.setImageResource(savedIndex);
            }
            if (selectedImage == view) {
                reset();
            } else {
                select(view);
            }
        }
    }

    private void hideKeyboard() {
        editText.setCursorVisible(false);
        ViewUtils.hideSoftInput(inputMethodManager, editText.getWindowToken());
    }

    private void select(View view) {
        hideKeyboard();
        // Relies on selectedItem already matching the view; onClick sets it before any path that
        // reaches here.
        savedIndex = selectedItem.getPosition();
        selectedImage = (ImageView) view;
        selectedImage.setImageResource(normalResId);

        container.addView(this.selectedItem.getView());
    }

    /**
     * Shared by reset and ExpandStateHandler. It passes each registered item's position value to
     * setImageResource on its image.
     */
    final void clearSelection() {
        savedIndex = 0;
        selected = false;
        selectedImage = null;
        restoreImages();
    }

    private void restoreImages() {
        for (View view : viewItems.keySet()) {
            PageView item = viewItems.get(view);
            ((ImageView) view).setImageResource(item.getPosition());
        }
    }
}
