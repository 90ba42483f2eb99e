/*
 * Card for one invitation notification: the inviting user's avatar and nick, the creation time,
 * the invitation text and an unread marker. bindNotification fills the views and stores the
 * inviting user's id as a tag on the avatar, and the avatar click reads that tag back to open the
 * user's detail screen.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.InvitationNotification;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.Date;

public class InvitationNotificationCardView extends FrameLayout {

    @Bind(R.id.avatar)
    AvatarView avatarView;

    @Bind(R.id.nick)
    TextView nickView;

    @Bind(R.id.create_time)
    TextView createTimeView;

    @Bind(R.id.new_notification)
    ImageView newImageView;

    @Bind(R.id.content)
    TextView contentView;

    public InvitationNotificationCardView(Context context) {
        this(context, null);
    }

    public InvitationNotificationCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvitationNotificationCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.invitation_notification_card_view, this);
        ButterKnife.bind(this);
    }

    public void bindNotification(InvitationNotification notification) {
        // The marker is shown only while the notification is unread.
        ViewUtils.setViewVisibility(newImageView, notification.isRead() ? View.GONE : View.VISIBLE);

        User invitingUser = notification.getInvitingUser();
        avatarView.setImageURI(Uri.parse(invitingUser.getAvatar().getUrl()));
        // The id is kept on the view rather than in a field, so a click always matches the last
        // bound notification.
        avatarView.setTag(R.id.tagUserId, invitingUser.getId());
        nickView.setText(invitingUser.getNick());

        // getCreationTime goes to Date(long), so it is read as milliseconds since the epoch.
        createTimeView.setText(DateFormatter.formatDateTime(new Date(notification.getCreationTime())));
        contentView.setText(CommonUtils.getInvitationText(notification.getType()));
    }

    @OnClick(R.id.avatar)
    public void clickOnAvatar(View v) {
        // TextUtils.isEmpty is also true for null, so a click before any bind, or with an empty
        // id, does nothing.
        String invitingUserId = (String) v.getTag(R.id.tagUserId);
        if (!TextUtils.isEmpty(invitingUserId)) {
            UserDetailActivity.start(getContext(), invitingUserId);
        }
    }
}
