/*
 * Pages through the events of one call in a ViewPager, with a square cover and rotating view sized
 * to the screen width. Events are fetched on a matching TokenHolder event, using the last loaded
 * event's id as the cursor. They arrive through CallEventLog, are appended to the adapter, and the
 * pager moves to the newest page. Fan data from UserFlagList goes to the adapter unfiltered, and
 * page changes are slowed by a replacement scroller set through reflection.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.call.GoddessCallEvent;
import com.qualeto.android.goddess.model.event2.CallEventLog;
import com.qualeto.android.goddess.model.event2.UserFlagList;
import com.qualeto.android.goddess.model.lifecycle.token.TokenHolder;
import com.qualeto.android.goddess.ui.adapter.GoddessCallEventPagerAdapter;
import com.qualeto.android.goddess.ui.widget.RotateSurfaceView;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.goddess.util.ViewUtils;

import org.apache.commons.lang.StringUtils;

import java.lang.reflect.Field;
import java.util.List;

public class GoddessCallEventActivity extends BaseActivity {
    GoddessCallEventPagerAdapter pagerAdapter;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Bind(R.id.cover)
    ImageView coverView;

    @Bind(R.id.roll)
    RotateSurfaceView rollView;

    @Bind(R.id.indicator)
    TextView indicatorView;

    @Bind(R.id.desc)
    TextView descView;

    private String callId;

    public static void start(Context context, String callId) {
        Intent intent = new Intent(context, GoddessCallEventActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("callId", callId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_and_call_event);

        // The navigation icon slot is given the share-button drawable.
        getMimiActionBar().setNavIcon(R.drawable.title_bar_share_btn);

        callId = getIntent().getStringExtra("callId");

        // The cover and rotating view are made square at full screen width, for example 1080 by
        // 1080 pixels.
        int width = ViewUtils.getScreenWidth();
        ViewUtils.setLayoutSize(coverView, width, width);
        ViewUtils.setLayoutSize(rollView, width, width);

        // The page height keeps a 440:640 ratio with integer division. For a width of 1080 this
        // gives 1080 * 440 / 640 = 742, and the pager size then adds twice the 4dp margin in
        // pixels.
        int height = width * 440 / 640;
        int margin = ViewUtils.dpToPx(4.0F);

        ViewUtils.setLayoutSize(viewPager, height + margin * 2, height + margin * 2);

        // The same margin goes to the adapter so page content can match the padding added around
        // the pager.
        pagerAdapter = new GoddessCallEventPagerAdapter(this, margin);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new GoddessCallEventPageListener(this));

        setScrollerSpeed();

        app.getUserService().loadLikeMeBoys((Long) null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (pagerAdapter.getEvents().size() > 0) {
            // Jumps without animation to the last page so a returning user sees the newest event.
            // An empty adapter is skipped because index -1 would be invalid.
            viewPager.setCurrentItem(pagerAdapter.getEvents().size() - 1, false);
        }
    }

    public void onEvent(CallEventLog notice) {
        if (StringUtils.equals(notice.getCallId(), callId)) {
            // On failure the error is toasted, but the events carried by the notice are still
            // appended.
            if (!notice.isSuccess()) {
                ToastUtils.showToast(notice.getErrorMessage());
            }
            pagerAdapter.addEvents(notice.getCallEvents());
            if (notice.getCallEvents().size() > 0) {
                // Only a non-empty batch scrolls, with animation, to the last page.
                viewPager.setCurrentItem(pagerAdapter.getCount() - 1, true);
            }
        }
    }

    public void onEvent(UserFlagList userFlagList) {
        // Applies to every UserFlagList event; no callId check is made here.
        pagerAdapter.setFans(userFlagList.getUsers());
    }

    public void onEvent(TokenHolder tokenHolder) {
        if (StringUtils.equals(tokenHolder.getToken(), callId)) {
            List<GoddessCallEvent> events = pagerAdapter.getEvents();
            // Pages forward from the id of the last event held, or passes null when none is loaded
            // yet.
            app.getGoddessCallService().loadCallEvents(callId, events.size() > 0 ? events.get(events.size() - 1).getId() : null);
        }
    }

    // Replaces the ViewPager's private scroller to slow down page switching.
    private void setScrollerSpeed() {

        try {
            Field mScroller;
            // Swaps ViewPager's private mScroller field for a custom scroller given a linear
            // interpolator and 500 as its duration. If the field lookup or set fails, the stack
            // trace is printed and the pager keeps its default scroller.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            GoddessCallEventScroller scroller = new GoddessCallEventScroller(this, viewPager.getContext(), new LinearInterpolator());
            scroller.setDuration(500);

            mScroller.set(viewPager, scroller);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
