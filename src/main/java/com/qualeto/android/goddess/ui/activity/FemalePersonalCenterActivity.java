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

import org.a.a.c.b_2;

/**
 * Personal center screen. Labels, counters and avatar are always redrawn from the cached own
 * profile, on resume and when an update for the own user arrives.
 */
public class FemalePersonalCenterActivity extends BaseActivity {
    @Bind(R.id.goddess_my_portrait_portrait_imageview)
    AvatarView avatarView;
    @Bind(R.id.goddess_personal_center_nick)
    TextView nickView;
    @Bind(R.id.goddess_my_call_container)
    SectionTextItemView callView;
    @Bind(R.id.goddess_charm_score_container)
    SectionTextItemView charmScoreView;
    @Bind(R.id.goddess_my_friend_container)
    SectionTextItemView myFriendView;
    @Bind(R.id.goddess_like_me_boys_container)
    SectionTextItemView likeMeBoysView;
    @Bind(R.id.goddess_visitors_container)
    SectionTextItemView visitorsView;
    @Bind(R.id.goddess_setting_container)
    SectionTextItemView settingView;
    @Bind(R.id.my_gifts_container)
    SectionTextItemView gifts;

    /**
     * CLEAR_TOP reuses an instance already in the task and finishes the activities above it, so no
     * second copy is stacked.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FemalePersonalCenterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goddess_personal_center);
        ButterKnife.bind(this);

        // Fans are requested once per creation, not on every resume.
        app.getFanManager().loadFans();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraw on every resume so counts changed on screens opened from here show on return.
        refreshProfile();
    }


    @OnClick(R.id.my_profile_container)
    public void clickOnProfileContainer(View v) {
        MyProfileActivity.launch(this);
    }

    @OnClick(R.id.goddess_my_call_container)
    public void clickOnMycall() {
        UserCallsActivity.start(this, getMyProfile().getId());
    }

    @OnClick(R.id.goddess_charm_score_container)
    public void clickOnMyCharmScore() {
        MyCharmScoreActivity.start(this);
    }

    @OnClick(R.id.goddess_my_friend_container)
    public void clickOnMyFriend(View v) {
        MyFriendsActivity.start(this);
    }

    @OnClick(R.id.goddess_like_me_boys_container)
    public void clickOnLikeMeBoys(View v) {
        LikeMeBoysActivity.start(this);

    }

    @OnClick(R.id.goddess_visitors_container)
    public void clickOnVisitors(View v) {
        VisitorsActivity.start(this);
    }

    @OnClick(R.id.goddess_setting_container)
    public void clickOnSetting() {
        SettingsActivity.open(this);
    }


    @OnClick(R.id.my_gifts_container)
    public void clickOnGifts() {
        MyGiftsActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 54 redraws. Canceled results and other request codes are
        // ignored.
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
     * Everything is read from getMyProfile(), so the profile, its avatar and its detail must be
     * non-null here.
     */
    private void refreshProfile() {
        User user = getMyProfile();

        nickView.setText(user.getNick());
        avatarView.setImageURI(Uri.parse(user.getAvatar().getUrl()));

        // Gift count is boxed as Long and the other counters as Integer; each format string must
        // accept its type.
        gifts.setName(ResourceUtils.getString(R.string.my_gift, Long.valueOf(user.getDetail().getGiftCount())));
        charmScoreView.setName(ResourceUtils.getString(R.string.charm_score, Integer.valueOf(user.getDetail().getCharmScore())));
        myFriendView.setName(ResourceUtils.getString(R.string.my_friend, Integer.valueOf(user.getDetail().getFriendCount())));
        likeMeBoysView.setName(ResourceUtils.getString(R.string.like_me_boys, Integer.valueOf(user.getDetail().getLikedCount())));
        callView.setName(ResourceUtils.getString(R.string.goddess_my_call, Integer.valueOf(user.getDetail().getCallCount())));

        // The badge shows the new-like increment, not the total shown in the label. Visitors get
        // no number, only a divider that shows while new visits are above 0.
        likeMeBoysView.setUnreadCount(user.getDetail().getIncLikeMeCount());
        visitorsView.setDividerVisibility(user.getDetail().getIncVisitMeCount() > 0);
    }

    /**
     * Only events whose user id passes b_2.a against the own profile id trigger a redraw.
     */
    public void onEvent(UserHolder userHolder) {
        if(b_2.a(userHolder.getUser().getId(), getMyProfile().getId())) {
            refreshProfile();
        }
    }
}
