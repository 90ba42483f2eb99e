/*
 * Adds a horizontal strip of call tiles to the base view's contentLayout, to the right of
 * titleLayout. bindUserId draws the stored call ids and asks the call service to refresh, but only
 * for a user it has not bound just before. While the view is attached it listens on the EventBus
 * and redraws on TagsChangedEvent for the bound user. showCalls turns at most three resolvable ids
 * into RecentCallView tiles.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.call.GoddessCall;
import com.qualeto.android.goddess.model.event3.TagsChangedEvent;
import com.qualeto.android.goddess.ui.widget.ChatInfoItemTitleView;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.List;

/**
 * Profile section with the pictures of a user's latest calls. It shows the calls held for the user
 * at once, asks for the newest page, and follows the stored list while it is on screen.
 */
public class UserRecentCallsView extends ChatInfoItemTitleView {
    /**
     * Counts tiles, not ids. Ids with no stored call use no slot, so the ids a, b (missing), c, d,
     * e show a, c and d.
     */
    private static final int MAX_CALLS = 3;

    private final LinearLayout callsContainer;
    private final int callSize;
    private String userId;

    public UserRecentCallsView(Context context) {
        this(context, null);
    }

    public UserRecentCallsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTitle("她的呼叫");
        callSize = ViewUtils.dpToPixels(displayMetrics, 56);

        callsContainer = new LinearLayout(context);
        callsContainer.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // titleLayout has the fixed id 1.
        params.addRule(RelativeLayout.RIGHT_OF, titleLayout.getId());
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        contentLayout.addView(callsContainer, params);
    }

    /**
     * Binding the same user again only redraws; a new user also reloads the list.
     */
    public void bindUserId(String userId) {
        AppModelManager model = AppModelManager.getInstance();
        // Drawn from stored data before any refresh. userId must not be null, because equals is
        // called on it.
        showCalls(model.getUserCallStore().getList(userId));
        if (!userId.equals(this.userId)) {
            // Stored before the request, so binding the same user again only redraws and does not
            // ask again.
            this.userId = userId;
            model.getGoddessCallService().refreshUserCalls(userId);
        }
    }

    public void onEvent(TagsChangedEvent event) {
        // Events for other users, and any that arrive before the first bind, are ignored; the
        // event's tags are drawn as call ids.
        if (userId != null && userId.equals(event.getUserId())) {
            showCalls(event.getTags());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    private void showCalls(List<String> callIds) {
        callsContainer.removeAllViews();
        AppModelManager model = AppModelManager.getInstance();
        for (String callId : callIds) {
            // Checked before each id, so the loop stops once three tiles are in.
            if (callsContainer.getChildCount() == MAX_CALLS) {
                break;
            }
            GoddessCall call = model.getRelationDao().getCall(callId);
            if (call == null) {
                continue;
            }
            RecentCallView callView = new RecentCallView(getContext());
            // setCornerRadius also switches each tile to software drawing.
            callView.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.chat_img_corner));
            if (call.getThumbnail() != null) {
                callView.setImageUrl(call.getThumbnail().getUrl());
            } else {
                callView.setImageBackgroudColor(R.color.chat_item_call_bg);
            }
            // Only voice calls get a mask icon; other tiles have none.
            if (call.isVoice()) {
                callView.setMaskViewBackgroud(R.drawable.ic_call_voice);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(callSize, callSize);
            // padding comes from the base view; half of it goes before every tile, the first one
            // included.
            params.leftMargin = padding / 2;
            callsContainer.addView(callView, params);
        }
    }
}
