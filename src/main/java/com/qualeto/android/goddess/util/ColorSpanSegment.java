/*
 * Colors a run of text already in the builder: no characters change, only a foreground span of the
 * given length is added at the offset its earlier segments give.
 */
package com.qualeto.android.goddess.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

class ColorSpanSegment extends SpanSegment {
    private int color;
    private final int length;

    ColorSpanSegment(SpanSegment parent, int length, int color) {
        super(parent);
        this.length = length;
        this.color = color;
    }

    @Override
    void apply(SpannableStringBuilder builder) {
        int offset = getOffset();
        int end = offset + length;
        // Example: offset 4 and length 3 color characters 4 to 6; exclusive edges keep text later
        // inserted at either end uncolored.
        builder.setSpan(new ForegroundColorSpan(color), offset, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    int getLength() {
        return length;
    }
}
