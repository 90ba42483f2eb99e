package com.qualeto.android.goddess.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * In the source this segment occupies text.length() + 2 chars, but only text.length() after apply.
 * For example, "ab" at offset 5 replaces 5..9 with "ab" and colors 5..7.
 */
class ColorTextSegment extends SpanSegment {
    private int color;
    private final String text;

    ColorTextSegment(final SpanSegment parent, final String text, final int color) {
        super(parent);
        this.text = text;
        this.color = color;
    }

    @Override
    void apply(SpannableStringBuilder builder) {
        String text = this.text;
        int offset = getOffset();
        // The source holds the text plus two marker characters; replace them with the text alone and color it.
        int end = offset + text.length() + 2;
        builder.replace(offset, end, text);
        builder.setSpan(new ForegroundColorSpan(color), offset, end - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    int getLength() {
        return text.length();
    }
}
