/*
 * Header showing the intimacy score between a given user and the signed-in user, with both avatars
 * side by side. The constructor inflates and binds the layout. bindUser fills it, taking the
 * second avatar from the current user held by AppModelManager's shared instance.
 */
package com.qualeto.android.goddess.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.entity.User;

public class IntimacyScoreHeaderView extends LinearLayout {

    @Bind(R.id.goddess_avatar)
    AvatarView goddessAvatarView;

    @Bind(R.id.my_avatar)
    AvatarView myAvatarView;

    @Bind(R.id.desc)
    TextView descView;

    @Bind(R.id.intimacy_score)
    TextView intimacyScoreView;

    public IntimacyScoreHeaderView(Context context) {
        this(context, null);
    }

    public IntimacyScoreHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IntimacyScoreHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(context, R.layout.intimacy_score_view_header, this);
        ButterKnife.bind(this);
    }

    public void bindUser(User user) {
        // A null user leaves whatever was shown before.
        if (user != null) {
            goddessAvatarView.setImageUrl(user.getAvatar().getUrl());
            myAvatarView.setImageUrl(AppModelManager.getInstance().getCurrentUser().getAvatar().getUrl());
            // The description is the user's nick followed by a fixed suffix; the score comes from
            // the user's detail.
            descView.setText(user.getNick() + "对我");
            intimacyScoreView.setText(String.valueOf(user.getDetail().getIntimacyScore()));
        }
    }
}
