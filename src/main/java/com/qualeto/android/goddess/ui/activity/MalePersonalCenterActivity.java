/*
 * Shows the signed-in male user's personal center: nickname, avatar, and section rows for earnest
 * money, liked goddesses, friends, visitors and settings. onCreate inflates the layout and asks
 * the user service to load the current user. Every onResume redraws from getMyProfile through
 * refreshProfile. onEvent(UserHolder) redraws again when the current user changes. Each @OnClick
 * handler, wired by the generated view binder, opens the matching screen.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event3.UserHolder;
import com.qualeto.android.goddess.ui.activity.earnest.MyEarnestMoneyActivity;
import com.qualeto.android.goddess.ui.widget.AvatarView;
import com.qualeto.android.goddess.ui.widget.OnSectionTextClickListener;
import com.qualeto.android.goddess.ui.widget.SectionTextItemView;
import com.qualeto.android.goddess.util.ResourceUtils;

public class MalePersonalCenterActivity extends BaseActivity implements OnSectionTextClickListener {
    @Bind(R.id.avatar)
    AvatarView avatarView;
    @Bind(R.id.nick)
    TextView nickView;
    @Bind(R.id.my_earnest_money)
    SectionTextItemView myEarnestMoneyView;
    @Bind(R.id.my_liked_goddess)
    SectionTextItemView myLikedGoddessView;
    @Bind(R.id.my_friend)
    SectionTextItemView myFriendView;
    @Bind(R.id.visitors)
    SectionTextItemView visitorsView;
    @Bind(R.id.setting)
    SectionTextItemView settingView;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of this screen in
     * the task instead of stacking another copy on top.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MalePersonalCenterActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.male_personal_center);
        // Only starts the load. The screen is drawn from the already cached profile in onResume,
        // and a later UserHolder for this user triggers a redraw.
        app.getUserService().loadCurrentUser();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing on each resume picks up changes made on the screens this activity launches,
        // such as MyProfileActivity.
        refreshProfile();
    }

    @OnClick(R.id.profile_container)
    public void clickOnProfileContainer(View view) {
        MyProfileActivity.launch(this);
    }

    @OnClick(R.id.my_earnest_money)
    public void clickOnMyEarnestMoney(View view) {
        MyEarnestMoneyActivity.startForResult(this);
    }

    @OnClick(R.id.my_liked_goddess)
    public void clickOnMyLikedGoddess(View view) {
        MyLikedGoddessActivity.start(this);
    }

    @OnClick(R.id.my_friend)
    public void clickOnMyFriend(View view) {
        MyFriendsActivity.start(this);
    }

    @OnClick(R.id.visitors)
    public void clickOnVisitors(View view) {
        VisitorsActivity.start(this);
    }

    @Override
    public void onTextItemClick(SectionTextItemView view) {
    }

    @OnClick(R.id.setting)
    public void clickOnSetting(View view) {
        SettingsActivity.open(this);
    }

    /**
     * Assumes getMyProfile, its avatar and its detail are all non-null. A null here throws
     * NullPointerException before the remaining rows are set.
     */
    private void refreshProfile() {
        User self = getMyProfile();
        nickView.setText(self.getNick());
        avatarView.setImageURI(Uri.parse(self.getAvatar().getUrl()));
        // The balance is turned into a String before formatting. The liked count is passed as-is,
        // and the friend count goes through ResourceUtils instead of getString.
        myEarnestMoneyView.setName(getString(R.string.label_my_earnest_money, String.valueOf(self
                .getDetail().getEarnestBalance())));
        myLikedGoddessView.setName(getString(R.string.label_my_liked_goddess, self.getDetail().getLikedCount()));
        myFriendView.setName(ResourceUtils.getFormattedString(R.string.label_my_friend, self.getDetail().getFriendCount()));
        // The visitors row's divider shows only for a positive new-visit count: 3 shows it, 0
        // hides it.
        visitorsView.setDividerVisibility(self.getDetail().getIncVisitMeCount() > 0);
    }

    // Refreshes the page only when the updated user is the current user.
    public void onEvent(UserHolder holder) {
        // StringUtils.equals is null-safe: two null ids count as equal, while a single null never
        // matches.
        if (org.apache.commons.lang.StringUtils.equals(holder.getUser().getId(), getMyProfile().getId())) {
            refreshProfile();
        }
    }
}
