/*
 * A segment standing for one character: at its offset it swaps a two-character sequence in the
 * builder for that single character.
 */
package com.qualeto.android.goddess.util;

import android.text.SpannableStringBuilder;

class CharSegment extends SpanSegment {
    private char ch;

    CharSegment(final SpanSegment parent, final char ch) {
        super(parent);
        this.ch = ch;
    }

    @Override
    void apply(SpannableStringBuilder builder) {
        int offset = getOffset();
        // Collapse the two-character sequence into the single character.
        builder.replace(offset, offset + 2, String.valueOf(ch));
    }

    @Override
    int getLength() {
        return 1;
    }
}
