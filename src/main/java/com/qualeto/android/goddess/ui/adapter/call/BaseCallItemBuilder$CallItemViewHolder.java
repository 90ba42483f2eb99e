/*
 * Holds the views of one call list row, which ButterKnife fills in the constructor, and opens the
 * caller's detail screen when the avatar is tapped. The user id comes from a keyed tag that
 * BaseCallItemBuilder.buildView sets on the avatar on every bind.
 */
package com.qualeto.android.goddess.ui.adapter.call;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.ui.widget.AvatarView;

public class BaseCallItemBuilder$CallItemViewHolder {
    @Bind({R.id.new_call})
    ImageView newImageView;
    @Bind({R.id.avatar})
    AvatarView avatarView;
    @Bind({R.id.nick})
    TextView nickView;
    @Bind({R.id.create_time})
    TextView createTimeView;
    @Bind({R.id.reply})
    TextView replyView;
    @Bind({R.id.content})
    TextView contentView;
    @Bind({R.id.container})
    ViewGroup contentContainer;

    /**
     * The row view must contain every bound id, or the required-view lookup fails during binding.
     */
    BaseCallItemBuilder$CallItemViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.avatar})
    void clickOnAvatar(View view) {
        // Reads the id stored under userIdTag; a null or empty id means no screen is opened.
        String userId = (String) view.getTag(R.id.userIdTag);
        if (!TextUtils.isEmpty(userId)) {
            UserDetailActivity.start(view.getContext(), userId);
        }
    }
}
