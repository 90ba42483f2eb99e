package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event3.UserHolder;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.ViewUtils;

/**
 * Shows the current user's avatar with either an unread counter or a red dot. It registers on the
 * event bus when constructed and unregisters only in finalize.
 */
public class TabAvatarView extends RelativeLayout {

    @Bind(R.id.avatar)
    AvatarView avatarView;
    @Bind(R.id.tab_unread_count)
    TextView unreadCountView;
    @Bind(R.id.red_dot)
    View redDotView;

    public TabAvatarView(Context context) {
        this(context, null);
    }

    public TabAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, 2130903186, this);
        // Must follow inflate, or the bound views will not exist yet.
        ButterKnife.bind(this);
        com.facebook.drawee.e.d_2 roundingParams = avatarView.getHierarchy().c();
        roundingParams.a(getResources().getColor(2131361853), ViewUtils.dpToPx(1.0F));
        avatarView.getHierarchy().a(roundingParams);
        // Initial state comes from the current user. Later updates arrive through onEvent.
        updateAvatar(AppModelManager.getInstance().getCurrentUser());

        EventBus.register(this);
    }

    @Override
    protected void finalize() throws Throwable {
        EventBus.unregister(this);
        super.finalize();
    }

    private void updateAvatar(User user) {
        if (user != null) {
            avatarView.setImageURI(Uri.parse(user.getAvatar().getUrl()));
        }
        updateUnreadCount(user);
    }

    private void updateUnreadCount(User user) {
        long unreadCount = 0;
        // Only female users get a count. For everyone else it stays 0 and the counter is hidden.
        if (user.isFemale()) {
            unreadCount = user.getDetail().getIncLikeMeCount();
        }
        // INVISIBLE rather than GONE keeps the layout space reserved.
        ViewUtils.setViewVisibility(unreadCountView, unreadCount > 0 ? VISIBLE : INVISIBLE);
        // Counts above 99 are capped, so 150 shows as "99+".
        unreadCountView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
        // The red dot appears only when the counter is hidden and the visit count is above zero,
        // so the two are never visible together.
        boolean hasRedDot = unreadCount <= 0 && user.getDetail().getIncVisitMeCount() > 0;
        ViewUtils.setViewVisibility(redDotView, hasRedDot ? VISIBLE : INVISIBLE);
    }

    public void onEvent(UserHolder user) {
        // Events about users other than the current one are ignored.
        if (org.apache.commons.lang.StringUtils.equals(user.getUser().getId(), AppModelManager.getInstance().getCurrentUser().getId())) {
            updateAvatar(user.getUser());
        }
    }
}
