/*
 * A SectionItemView whose content is a checkbox added to the holder's container, with a 14 dp left
 * margin. The base class triggers this through initContentView. Clicks on the box go to a
 * SectionCheckBoxClickListener built around this view. The listener field, set through
 * setListener, is package-private like checkBox. setChecked, isChecked and getCheckBox all use
 * checkBox, so they can only work after initContentView has run.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.util.ViewUtils;

public class SectionCheckBoxItemView extends SectionItemView {
    CheckBox checkBox;
    OnSectionCheckChangedListener listener;

    public SectionCheckBoxItemView(Context context) {
        super(context);
    }

    public SectionCheckBoxItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SectionCheckBoxItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initContentView() {
        int boxWidth = getResources().getDimensionPixelSize(R.dimen.section_item_checkbox_width);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                boxWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the left margin is set, converted from 14 dp using the displayMetrics inherited
        // from the base class.
        params.setMargins(ViewUtils.dpToPixels(displayMetrics, 14), 0, 0, 0);

        checkBox = new CheckBox(getContext());
        // A transparent background leaves only the section_checkbox_selector drawable visible.
        checkBox.setBackgroundColor(Color.TRANSPARENT);
        checkBox.setButtonDrawable(R.drawable.section_checkbox_selector);
        checkBox.setOnClickListener(new SectionCheckBoxClickListener(this));

        holder.container.addView(checkBox, params);
    }

    public void setListener(OnSectionCheckChangedListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean value) {
        this.checkBox.setChecked(value);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }
}
