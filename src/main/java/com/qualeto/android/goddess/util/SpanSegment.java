/*
 * Base of a singly linked chain of text segments: each new segment links itself after its parent,
 * and offsets are summed back to the head.
 */
package com.qualeto.android.goddess.util;

import android.text.SpannableStringBuilder;

abstract class SpanSegment {
    private final SpanSegment parent;

    SpanSegment next;

    protected SpanSegment(final SpanSegment parent) {
        this.parent = parent;
        if (parent != null) {
            parent.next = this;
        }
    }

    final int getOffset() {
        // Computed recursively on each call as the parent's offset plus the parent's length; e.g.
        // earlier lengths 1 and 3 give offset 4.
        return parent == null ? 0 : parent.getOffset() + parent.getLength();
    }

    abstract int getLength();

    abstract void apply(SpannableStringBuilder builder);
}
