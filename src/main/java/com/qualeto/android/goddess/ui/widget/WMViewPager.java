/*
 * A ViewPager whose only change is that touch interception is guarded against
 * IllegalArgumentException, which is logged at warn level with its stack trace.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WMViewPager extends ViewPager {
    private static final Logger log = LoggerFactory.getLogger(WMViewPager.class);
    public WMViewPager(Context context) {
        this(context, null);
    }

    public WMViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // an IllegalArgumentException while intercepting is logged and treated as "not intercepted"
        try {
            // Returning false in the catch path leaves the gesture with the child views, and the
            // exception never leaves touch dispatch.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            log.warn(ex.toString(), ex);
        }
        return false;
    }
}
