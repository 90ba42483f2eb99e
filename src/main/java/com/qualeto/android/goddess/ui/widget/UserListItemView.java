/*
 * A user row that shows an avatar and nickname plus one of three description modes, chosen by
 * which setUser overload is called: free text, a new-user badge, or a date with a fixed suffix.
 * Each overload sets the visibility of the description, the badge and the bottom line. A reused
 * row therefore never keeps the state of its previous user. All three overloads read
 * user.getAvatar().getUrl(), so they need a user that has an avatar.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ViewUtils;

import java.util.Date;

public class UserListItemView extends FrameLayout {
    @Bind(R.id.avatar)
    AvatarView avatarView;
    @Bind(R.id.name)
    TextView nameView;
    @Bind(R.id.desc)
    TextView descView;
    @Bind(R.id.new_user)
    ImageView newUserView;
    @Bind(R.id.match_parent_bottom_line)
    View matchParentBottomLineView;

    public UserListItemView(Context context) {
        this(context, null);
    }

    public UserListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, 2130903191, this);
        ButterKnife.bind(this);
    }

    public void setUser(final User user, CharSequence desc,
                        boolean isMatchParentBottomLineVisible) {
        avatarView.setImageURI(Uri.parse(user.getAvatar().getUrl()));
        nameView.setText(user.getNick());
        // This first call is overridden by the one after setText, which decides the result: a null
        // desc hides the view, while an empty string leaves it visible.
        ViewUtils.setViewVisibility(descView, View.VISIBLE);
        ViewUtils.setViewVisibility(newUserView, View.GONE);
        descView.setText(desc);
        ViewUtils.setViewVisibility(descView, desc != null ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(matchParentBottomLineView,
                isMatchParentBottomLineVisible ? View.VISIBLE : View.GONE);
    }

    public void setUser(User user, boolean isNew, boolean isMatchParentBottomLineVisible) {
        avatarView.setImageURI(Uri.parse(user.getAvatar().getUrl()));
        nameView.setText(user.getNick());
        // This mode has no description; only the badge marks a new user.
        ViewUtils.setViewVisibility(descView, View.GONE);
        ViewUtils.setViewVisibility(newUserView, isNew ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(matchParentBottomLineView,
                isMatchParentBottomLineVisible ? View.VISIBLE : View.GONE);
    }

    public void setUser(final User user, boolean isNew, Date date,
                        boolean isMatchParentBottomLineVisible) {
        avatarView.setImageURI(Uri.parse(user.getAvatar().getUrl()));
        nameView.setText(user.getNick());
        ViewUtils.setViewVisibility(descView, View.VISIBLE);
        ViewUtils.setViewVisibility(newUserView, isNew ? View.VISIBLE : View.GONE);
        // The text is the formatted date followed by a fixed suffix, and the description is always
        // visible in this mode.
        descView.setText(DateFormatter.format(date) + "看过");
        ViewUtils.setViewVisibility(matchParentBottomLineView,
                isMatchParentBottomLineVisible ? View.VISIBLE : View.GONE);
    }
}
