/*
 * A section row whose content is a single wrap-content TextView that initContentView creates and
 * adds to the inherited holder.container. A tap anywhere on the row goes through a
 * SectionTextClickListener built around this view, and the listener set with setListener is stored
 * next to it.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SectionTextItemView extends SectionItemView {
    private TextView textView;
    /**
     * Package-visible, and null until setListener is called.
     */
    OnSectionTextClickListener listener;

    public SectionTextItemView(Context context) {
        this(context, null);
    }

    public SectionTextItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
    }

    public void setListener(OnSectionTextClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initContentView() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView = new TextView(getContext());
        holder.container.addView(textView, lp);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public TextView getTextView() {
        return textView;
    }

    public String getText() {
        return textView.getText().toString();
    }

    private void initListeners() {
        // Installed on the row itself, not on the TextView, so it covers the whole row. It is set
        // after the superclass constructor has returned.
        setOnClickListener(new SectionTextClickListener(this));
    }
}
