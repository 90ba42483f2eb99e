/*
 * Builds the whole row in code. A horizontal content layout holds a title that takes the spare
 * width, a strip of avatars and an arrow, and it sits inside this outer layout, which carries the
 * list-item background. setHasNearbyUsers shows or hides the content and, when showing it, calls
 * refresh. refresh rebuilds the strip from the store's nearby list. The store is read only in
 * refresh, so the avatars keep their last state until the next refresh.
 */
package com.qualeto.android.goddess.ui.widget.goddess;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.widget.AvatarView;

import java.util.List;

/**
 * Header row of the goddess list leading to the nearby goddesses, with the avatars of the first
 * few of them. It takes no space while there is nobody nearby.
 */
public class GoddessNearbyHeaderView extends LinearLayout {
    /**
     * refresh shows at most this many, taken from the start of the list: 5 nearby users give 3
     * avatars, and 2 give 2.
     */
    private static final int MAX_AVATARS = 3;

    private final LinearLayout contentView;
    private final LinearLayout avatarsContainer;
    private final int avatarSize;
    private final int padding;

    public GoddessNearbyHeaderView(Context context) {
        super(context);
        avatarSize = getResources().getDimensionPixelSize(R.dimen.nearby_goddess_header_avatar_size);
        // 12dp in pixels, for example 24 at a density of 2; it also sets the spacing between
        // avatars.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        // The padding sits on the inner view, so hiding it leaves a row of no height.
        setBackgroundResource(R.drawable.list_item_background);
        contentView = new LinearLayout(context);
        contentView.setOrientation(HORIZONTAL);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentView.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(R.string.label_nearby_goddess);
        titleView.setTextColor(getResources().getColor(R.color.text_black));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 lets the title take all spare width, which pushes the avatars and
        // arrow to the right.
        contentView.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        avatarsContainer = new LinearLayout(context);
        avatarsContainer.setOrientation(HORIZONTAL);
        contentView.addView(avatarsContainer);

        ImageView arrowView = new ImageView(context);
        arrowView.setImageResource(R.drawable.chat_info_actionbar_arrow);
        contentView.addView(arrowView);

        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView.setVisibility(GONE);
    }

    public void setHasNearbyUsers(boolean hasNearbyUsers) {
        contentView.setVisibility(hasNearbyUsers ? VISIBLE : GONE);
        if (hasNearbyUsers) {
            refresh();
        }
    }

    /**
     * Shows the avatars of the nearby goddesses held now.
     */
    public void refresh() {
        // Cleared first, so repeated refreshes replace the avatars instead of adding more.
        avatarsContainer.removeAllViews();
        List<User> users = AppModelManager.getInstance().getGoddessStore().getNearbyGoddesses();
        // size() is called on the store's result, so that result must not be null.
        for (int i = 0; i < users.size() && i < MAX_AVATARS; i++) {
            User user = users.get(i);
            AvatarView avatarView = new AvatarView(getContext());
            if (user.getAvatar() != null) {
                avatarView.setImageUrl(user.getAvatar().getUrl());
            }
            LayoutParams params = new LayoutParams(avatarSize, avatarSize);
            // Half the padding, for example 6dp, goes after each avatar, the last one included,
            // before the arrow.
            params.rightMargin = padding / 2;
            avatarsContainer.addView(avatarView, params);
        }
    }
}
