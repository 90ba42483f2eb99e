/*
 * Shows the signed-in user's own profile hub: avatar, nickname and counters for gifts, charm
 * score, friends, likes, calls and visitors. Each row opens its own activity through a click
 * handler. refreshProfile redraws everything from getMyProfile() on every resume, after a
 * successful result for request code 54, and on a UserHolder event for the same user id. onCreate
 * also starts a like-me-boys load through the user service.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event3.UserHolder;
import com.qualeto.android.goddess.ui.activity.gift.MyGiftsActivity;
import com.qualeto.android.goddess.ui.widget.AvatarView;
import com.qualeto.android.goddess.ui.widget.SectionTextItemView;
import com.qualeto.android.goddess.util.ResourceUtils;

import org.apache.commons.lang.StringUtils;

public class FemalePersonalCenterActivity extends BaseActivity {
    @Bind(R.id.avatar)
    AvatarView avatarView;
    @Bind(R.id.nick)
    TextView nickView;
    @Bind(R.id.call)
    SectionTextItemView callView;
    @Bind(R.id.charm_score)
    SectionTextItemView charmScoreView;
    @Bind(R.id.my_friend)
    SectionTextItemView myFriendView;
    @Bind(R.id.like_me_boys)
    SectionTextItemView likeMeBoysView;
    @Bind(R.id.visitors)
    SectionTextItemView visitorsView;
    @Bind(R.id.setting)
    SectionTextItemView settingView;
    @Bind(R.id.gifts)
    SectionTextItemView gifts;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if this activity is already in the task, the activities
     * above it are closed and that instance comes to the front instead of a new one being stacked.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FemalePersonalCenterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goddess_personal_center);
        // Binding must come before any field use. onResume runs after onCreate and reads these
        // views through refreshProfile.
        ButterKnife.bind(this);

        // The null argument is passed through as-is to the user service.
        app.getUserService().loadLikeMeBoys(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up counter changes made in any child screen opened from
        // here, without waiting for an event.
        refreshProfile();
    }


    @OnClick(R.id.profile_container)
    public void clickOnProfileContainer(View v) {
        MyProfileActivity.launch(this);
    }

    @OnClick(R.id.call)
    public void clickOnMycall() {
        // Opens the call list filtered by the current profile's id, so the profile must already be
        // loaded when the row is tapped.
        UserCallsActivity.start(this, getMyProfile().getId());
    }

    @OnClick(R.id.charm_score)
    public void clickOnMyCharmScore() {
        MyCharmScoreActivity.start(this);
    }

    @OnClick(R.id.my_friend)
    public void clickOnMyFriend(View v) {
        MyFriendsActivity.start(this);
    }

    @OnClick(R.id.like_me_boys)
    public void clickOnLikeMeBoys(View v) {
        LikeMeBoysActivity.start(this);

    }

    @OnClick(R.id.visitors)
    public void clickOnVisitors(View v) {
        VisitorsActivity.start(this);
    }

    @OnClick(R.id.setting)
    public void clickOnSetting() {
        SettingsActivity.open(this);
    }


    @OnClick(R.id.gifts)
    public void clickOnGifts() {
        MyGiftsActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Only a RESULT_OK with request code 54 triggers a redraw;
        // other codes fall through unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 54:
                    refreshProfile();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Requires getMyProfile() to return a user whose avatar and detail are non-null; otherwise
     * this throws.
     */
    private void refreshProfile() {
        User user = getMyProfile();

        nickView.setText(user.getNick());
        avatarView.setImageURI(Uri.parse(user.getAvatar().getUrl()));

        // The gift count is boxed as Long and the other counters as Integer, matching the getter
        // types. Each value is formatted into its row label, for example a charm score of 12 fills
        // the charm_score string's placeholder with 12.
        gifts.setName(ResourceUtils.getFormattedString(R.string.my_gift, Long.valueOf(user.getDetail().getGiftCount())));
        charmScoreView.setName(ResourceUtils.getFormattedString(R.string.charm_score, Integer.valueOf(user.getDetail().getCharmScore())));
        myFriendView.setName(ResourceUtils.getFormattedString(R.string.my_friend, Integer.valueOf(user.getDetail().getFriendCount())));
        likeMeBoysView.setName(ResourceUtils.getFormattedString(R.string.like_me_boys, Integer.valueOf(user.getDetail().getLikedCount())));
        callView.setName(ResourceUtils.getFormattedString(R.string.goddess_my_call, Integer.valueOf(user.getDetail().getCallCount())));

        // The like-me row carries a separate unread badge. The visitors row signals new visits
        // only by showing its divider when getIncVisitMeCount() is above zero.
        likeMeBoysView.setUnreadCount(user.getDetail().getIncLikeMeCount());
        visitorsView.setDividerVisibility(user.getDetail().getIncVisitMeCount() > 0);
    }

    /**
     * Only events whose user id passes StringUtils.equals against the own profile id trigger a redraw.
     */
    public void onEvent(UserHolder userHolder) {
        if(StringUtils.equals(userHolder.getUser().getId(), getMyProfile().getId())) {
            refreshProfile();
        }
    }
}
