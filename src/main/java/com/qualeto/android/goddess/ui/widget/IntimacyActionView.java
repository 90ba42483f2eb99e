/*
 * Card for one user action: an optional header line, the user's avatar and nick, a description, a
 * time and the score change. The constructor inflates the layout into this frame and binds the
 * fields. bindData fills them and keeps the user, whose id the avatar click uses to open that
 * user's detail screen.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.UserAction;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ViewUtils;

import org.apache.commons.lang.StringUtils;

public class IntimacyActionView extends FrameLayout {

    @Bind(R.id.header)
    TextView headerView;

    @Bind(R.id.avatar)
    AvatarView avatarView;

    @Bind(R.id.nick)
    TextView nickView;

    @Bind(R.id.desc)
    TextView descView;

    @Bind(R.id.time)
    TextView timeView;

    @Bind(R.id.inc_intimacy_scores)
    TextView incIntimacyScoresView;

    private User user;

    public IntimacyActionView(Context context) {
        this(context, null);
    }

    public IntimacyActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntimacyActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.intimacy_action_card_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Reads the user stored by the last bindData call, so bindData must have run before the avatar
     * can be clicked.
     */
    @OnClick(R.id.avatar)
    public void clickOnAvatar(View v) {
        UserDetailActivity.start(getContext(), user.getId());
    }

    public void bindData(User user, UserAction action, String headerText) {
        this.user = user;
        // Header visibility follows StringUtils.isNotBlank(headerText), but the text is set either way.
        boolean showHeader = StringUtils.isNotBlank(headerText);
        ViewUtils.setViewVisibility(headerView, showHeader ? View.VISIBLE : View.GONE);
        headerView.setText(headerText);
        // The avatar URL is parsed straight from the user's avatar entity, so both the user and
        // its avatar must be non-null.
        avatarView.setImageURI(Uri.parse(user.getAvatar().getUrl()));
        nickView.setText(user.getNick());
        // The score is formatted by CommonUtils.formatCount and the creation time by
        // DateFormatter.formatTime.
        incIntimacyScoresView.setText(CommonUtils.formatCount(action.getScore()));
        timeView.setText(DateFormatter.formatTime(action.getCreationTime()));
        descView.setText(action.getDesctiption());
    }
}
