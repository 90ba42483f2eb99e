/*
 * Builds one fixed-height list row in code and gives subclasses final setters to fill it. The
 * picture slot stacks an AvatarView and an ImageView, and showAvatar or showIcon makes just one of
 * them visible. bindCommon fills the time and the unread badge that every session kind shares.
 * Subclasses then set the title and summary from whatever source their kind uses.
 */
package com.qualeto.android.goddess.ui.widget.chatsession;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.chat.ChatSession;
import com.qualeto.android.goddess.ui.widget.AvatarView;
import com.qualeto.android.goddess.util.DateFormatter;

import java.util.Date;

/**
 * One row of the session list: a picture on the left, title and summary beside it, and on the
 * right the session's time with its unread count below.
 */
abstract class ChatSessionItemView extends RelativeLayout {
    private final AvatarView avatarView;
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView summaryView;
    private final TextView timeView;
    private final TextView unreadView;

    ChatSessionItemView(Context context) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int avatarSize = getResources().getDimensionPixelSize(R.dimen.chat_list_item_avatar_size);
        // AbsListView params because the row sits in a list; the height comes from a dimension
        // resource, so every row is equally tall.
        setLayoutParams(new android.widget.AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.chat_list_item_height)));
        setPadding(padding, 0, padding, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.list_item_background);

        // The fixed ids only serve the placement rules inside this row.
        FrameLayout pictureView = new FrameLayout(context);
        // The picture holds id 1, the time 2 and the unread badge 4. The text rows refer to these
        // ids, so changing one means changing every rule that names it.
        pictureView.setId(1);
        avatarView = new AvatarView(context);
        pictureView.addView(avatarView, new FrameLayout.LayoutParams(avatarSize, avatarSize));
        iconView = new ImageView(context);
        pictureView.addView(iconView, new FrameLayout.LayoutParams(avatarSize, avatarSize));
        // The frame and both children are avatarSize square, so the avatar and the icon overlap
        // exactly.
        LayoutParams pictureParams = new LayoutParams(avatarSize, avatarSize);
        pictureParams.addRule(CENTER_VERTICAL);
        addView(pictureView, pictureParams);

        timeView = new TextView(context);
        timeView.setId(2);
        timeView.setTextColor(getResources().getColor(R.color.sys_notification_item_info));
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams timeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeParams.addRule(ALIGN_PARENT_RIGHT);
        // The time lines up with the top of the picture.
        timeParams.addRule(ALIGN_TOP, 1);
        addView(timeView, timeParams);

        titleView = createLineView(context, R.color.sys_notification_item_title, 16);
        // The title spans from the picture to the time view, top-aligned with the picture, and is
        // cut with an ellipsis when the time leaves little room.
        addView(titleView, createTextParams(2, ALIGN_TOP, padding));

        unreadView = new TextView(context);
        unreadView.setId(4);
        unreadView.setTextColor(Color.WHITE);
        unreadView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        unreadView.setGravity(Gravity.CENTER);
        // With 12dp padding at density 2 (24 px), the badge is at least 36 px wide, with 8 px on
        // each side.
        unreadView.setMinWidth(padding * 3 / 2);
        unreadView.setPadding(padding / 3, 0, padding / 3, 0);
        unreadView.setBackgroundColor(getResources().getColor(R.color.text_red));
        LayoutParams unreadParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        unreadParams.addRule(ALIGN_PARENT_RIGHT);
        // The badge lines up with the bottom of the picture, below the time.
        unreadParams.addRule(ALIGN_BOTTOM, 1);
        addView(unreadView, unreadParams);

        summaryView = createLineView(context, R.color.sys_notification_item_info, 14);
        // The summary spans from the picture to the badge, bottom-aligned with the picture.
        addView(summaryView, createTextParams(4, ALIGN_BOTTOM, padding));
    }

    private TextView createLineView(Context context, int colorRes, int textSizeSp) {
        TextView view = new TextView(context);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setTextColor(getResources().getColor(colorRes));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return view;
    }

    /**
     * Between the picture and the view with id rightId, aligned to the picture's top or bottom.
     */
    private LayoutParams createTextParams(int rightId, int verticalRule, int leftMargin) {
        // The MATCH_PARENT width is bounded by the RIGHT_OF and LEFT_OF rules, so the text fills
        // only the gap between its neighbours.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RIGHT_OF, 1);
        params.addRule(LEFT_OF, rightId);
        params.addRule(verticalRule, 1);
        params.leftMargin = leftMargin;
        return params;
    }

    /**
     * Time and unread count, which every kind of session has.
     */
    final void bindCommon(ChatSession session) {
        // A time of 0 or less means none is known and leaves the field empty.
        timeView.setText(session.getLastUpdateTime() > 0
                ? DateFormatter.formatDisplayTime(new Date(session.getLastUpdateTime())) : "");
        long unread = session.getUnreadCount();
        // Counts above 99 read 99+, and zero or less hides the badge: 150 shows 99+, 0 hides it.
        unreadView.setText(unread > 99 ? "99+" : String.valueOf(unread));
        unreadView.setVisibility(unread > 0 ? VISIBLE : GONE);
    }

    /**
     * For sessions whose summary comes with the session itself, in its extra.
     */
    final void bindCommonAndExtra(ChatSession session) {
        bindCommon(session);
        // A null extra shows as an empty summary.
        setSummary(session.getExtra() != null ? session.getExtra() : "");
    }

    /**
     * A null or empty url shows the placeholder colour.
     */
    final void showAvatar(String url) {
        // Only one of the two stacked views is visible at a time; showIcon does the reverse.
        iconView.setVisibility(GONE);
        avatarView.setVisibility(VISIBLE);
        if (TextUtils.isEmpty(url)) {
            // The Uri cast picks the setImageURI overload that takes a Uri.
            avatarView.setImageURI((Uri) null);
        } else {
            avatarView.setImageUrl(url);
        }
    }

    final void showIcon(int iconRes) {
        avatarView.setVisibility(GONE);
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(iconRes);
    }

    final void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    final void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    final void setSummary(CharSequence summary) {
        summaryView.setText(summary);
    }
}
