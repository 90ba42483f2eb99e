/*
 * Shows another user's profile. `onCreate` reads the user id from the intent, sizes the header,
 * draws whatever user is already cached, and asks the user service to load the full detail. Every
 * redraw goes through `refreshViews`. It reads the user again from `getGiftDao` and calls the tag,
 * photo, section and bottom-bar binders, each of which copes with a missing user on its own.
 * Results arrive as `onEvent` callbacks filtered by `userId`: a `UserHolder` redraws the screen
 * and rebuilds the menu, a `UserIndex` ends the loading state, and the remaining events turn
 * action results into toasts or a dialog.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.model.entity.InvitationType;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.model.event3.UserHolder;
import com.qualeto.android.goddess.model.event2.MessageNotice;
import com.qualeto.android.goddess.model.event2.TaggedMute;
import com.qualeto.android.goddess.model.event2.UrlNotice;
import com.qualeto.android.goddess.model.event2.UserIndex;
import com.qualeto.android.goddess.model.event2.ValueHolder;
import com.qualeto.android.goddess.ui.activity.gift.UserGiftActivity;
import com.qualeto.android.goddess.ui.widget.AvatarView;
import com.qualeto.android.goddess.ui.widget.CharmScoreVsBottomView;
import com.qualeto.android.goddess.ui.widget.ChatInfoItemSummaryView;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.ui.widget.PhotoGridView;
import com.qualeto.android.goddess.ui.widget.TabType;
import com.qualeto.android.goddess.ui.widget.TagView;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.ui.widget.gift.GiftItemView;
import com.qualeto.android.goddess.ui.widget.gift.PresentDialog;
import com.qualeto.android.goddess.ui.widget.goddess.UserRecentCallsView;
import com.qualeto.android.goddess.util.ViewUtils;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.DateFormatter;
import com.qualeto.android.goddess.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserDetailActivity extends BaseActivity {
    private static final Logger logger = LoggerFactory.getLogger(UserDetailActivity.class);
    /**
     * Set once in `onCreate` from the "userId" extra. Every cache lookup and service call uses it
     * as the key, and the event handlers compare it with event payloads to ignore events about
     * other users.
     */
    String userId;
    /**
     * Built lazily by `getGenderDialog` and reused afterwards, so its message reflects the user as
     * cached at the first call.
     */
    private EventAwareAlertBuilder confirmDialog;
    /**
     * Assigned only in `onCreateOptionsMenu` when the profile is not one's own;
     * `updateBlockMenuItem` relies on it being set.
     */
    private MenuItem2 blacklistMenuItem;
    PresentDialog presentDialog;
    /**
     * Stays null until `bindBottomBar` first runs for a cached user; after that it is reused so
     * the bar is inflated only once.
     */
    private UserDetailActivity$BottomBarViewHolder bottomBarHolder;
    @Bind(R.id.header_container)
            LinearLayout headerContainerView;
    @Bind(R.id.avatar)
            AvatarView avatarView;
    @Bind(R.id.tags)
            LinearLayout tagsContainerView;
    @Bind(R.id.photo_grid)
            PhotoGridView photoGridView;
    @Bind(R.id.section_items)
            ViewGroup sectionItemsContainer;
    @Bind(R.id.section_item_status)
            ChatInfoItemSummaryView sectionItemStatusView;
    @Bind(R.id.section_item_city)
            ChatInfoItemSummaryView sectionItemCityView;
    @Bind(R.id.section_item_profession)
            ChatInfoItemSummaryView sectionItemProfessionView;
    @Bind(R.id.section_item_salary)
            ChatInfoItemSummaryView sectionItemSalaryView;
    @Bind(R.id.loading)
            View loadingView;
    @Bind(R.id.error)
            View errorView;
    @Bind(R.id.bottom_bar_container)
            ViewGroup bottomBarContainerView;
    @Bind(R.id.certificate_photo)
            AvatarView certificatePhotoView;
    @Bind(R.id.certificate_container)
            LinearLayout certificateContainer;
    @Bind(R.id.certificate_not_desc)
            TextView certificateNotDescView;
    @Bind(R.id.certificate_invite)
            TextView certificateInviteView;
    @Bind(R.id.certificate_not_container)
            LinearLayout certificateNotContainer;
    @Bind(R.id.intimacy_score)
            TextView intimacyScoreView;
    @Bind(R.id.intimacy_container)
            RelativeLayout intimacyContainer;
    @Bind(R.id.charm_score_vs_bottom)
            CharmScoreVsBottomView charmScoreVsBottomView;
    @Bind(R.id.certificate_certified)
            TextView certificateCertified;
    @Bind(R.id.certificate_check)
            TextView certificateCheck;
    @Bind(R.id.section_item_gift)
            GiftItemView sectionItemGift;
    @Bind(R.id.recent_call)
            UserRecentCallsView recentCallView;

    public static void start(Context context, String userId) {
        context.startActivity(createIntent(context, userId));
    }

    /**
     * The extra key must match the one `onCreate` reads. Otherwise the activity gets a null id and
     * finishes immediately.
     */
    public static Intent createIntent(Context context, String userId) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("userId", userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp_user_detail);
        userId = getIntent().getStringExtra("userId");
        // Without an id there is nothing to load, so the activity closes before any view is sized
        // or bound.
        if (userId == null) {
            finish();
            return;
        }
        // The header is sized first, then cached data is drawn at once, and only then is fresh
        // detail requested; the answer comes back through the `onEvent` methods.
        layoutHeader();
        refreshViews();
        app.getUserService().loadUserDetail(userId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // On one's own profile the report, blacklist and remove items are never added.
        if (isMyself()) {
            return super.onCreateOptionsMenu(menu);
        }
        addMoreMenuItem(new MenuItem2("menu_report", getString(R.string.menu_report_user)));
        blacklistMenuItem = new MenuItem2("menu_blacklist", getString(R.string.menu_blacklist));
        addMoreMenuItem(blacklistMenuItem);
        // Must run after the blacklist item is created on the line above, because it sets that
        // item's title.
        updateBlockMenuItem();
        User otherUser = app.getGiftDao().getUser(userId);
        // The remove item needs the other user cached and a friend. Because `onEvent(UserHolder)`
        // calls `invalidateOptionsMenu`, this check runs again once the user has loaded.
        if (app.getCurrentUser().isFemale() && otherUser != null && otherUser.isFriend()) {
            addMoreMenuItem(new MenuItem2("menu_remove", getString(R.string.menu_remove_profile)));
        }
        return super.onCreateOptionsMenu(menu);
    }

    private boolean isMyself() {
        // `StringUtils.equals` is null-safe: two nulls count as equal, and one null against a real
        // id counts as different.
        return org.apache.commons.lang.StringUtils.equals(userId, getMyProfile().getId());
    }

    private void updateBlockMenuItem() {
        User user = app.getGiftDao().getUser(userId);
        // A user who is not cached yet counts as not blocked, so the item shows the plain
        // blacklist title.
        boolean isBlocked = user != null && user.isBlocked();
        blacklistMenuItem.setTitle(getString(isBlocked ? R.string.menu_blacklist_selected : R.string.menu_blacklist));
        getMimiActionBar().updateMenuItem(blacklistMenuItem);
    }

    /**
     * Dereferences the cached user without a null check, so callers must only reach this once the
     * user is in the cache.
     */
    private boolean isFemaleViewingOtherFemale() {
        User otherUser = app.getGiftDao().getUser(userId);
        User myself = app.getCurrentUser();
        return otherUser.isFemale() && myself.isFemale() && !org.apache.commons.lang.StringUtils.equals(otherUser.getId(), myself
                .getId());
    }

    @Override
    public void onMenuItemClicked(MenuItem2 menuItem) {
        // Blacklist clicks are ignored until the user is cached. Unblocking happens at once, while
        // blocking first asks for confirmation through `showBlockDialog`.
        if (menuItem.getId().equals("menu_report")) {
            ReportActivity.open(this, userId);
        } else if (menuItem.getId().equals("menu_blacklist") && app.getGiftDao().getUser(userId) != null) {
            if (app.getGiftDao().getUser(userId).isBlocked()) {
                app.getEventManager().unblockUser(this, userId);
            } else {
                showBlockDialog();
            }
        } else if (menuItem.getId().equals("menu_remove")) {
            showRemoveFriendDialog();
        }
    }

    @OnClick(R.id.certificate_check)
    public void clickOnCertificateCheck(View v) {
        CertificationPhotoActivity.start(this, userId);
    }

    @OnClick(R.id.certificate_invite)
    public void clickOnCertificateInvite(View v) {
        app.getUserService().sendInvitation(this, userId, InvitationType.PHOTO_VERIFICATION);
    }

    @OnClick(R.id.intimacy_container)
    public void clickOnIntimacy(View v) {
        IntimacyScoreActivity.start(this, userId);
    }

    @OnClick(R.id.recent_call)
    public void clickOnRecentCall(View v) {
        UserCallsActivity.start(this, userId);
    }

    @OnClick(R.id.section_item_gift)
    public void clickOnGift() {
        UserGiftActivity.start(this, userId);
    }

    /**
     * Reads the nick from the cached user, which `onMenuItemClicked` has just checked is present.
     * Only the confirm button carries a listener; cancel passes null.
     */
    private void showBlockDialog() {
        EventAwareAlertBuilder builder = new EventAwareAlertBuilder(this, getResources().getDisplayMetrics(), getEventManager());
        builder.setMessage(getString(R.string.confirm_dialog_blacklist_content, app.getGiftDao().getUser(userId).getNick()));
        builder.setNegativeButton(R.string.action_cancel, null);
        builder.setPositiveButton(R.string.action_confirm, new UserDetailBlockDialogListener(this));
        builder.show();
    }

    /**
     * Reached only from the remove item, which `onCreateOptionsMenu` adds only when the other user
     * was cached, so the nick lookup has a user to read.
     */
    private void showRemoveFriendDialog() {
        EventAwareAlertBuilder builder = new EventAwareAlertBuilder(this, getResources().getDisplayMetrics(), getEventManager());
        builder.setMessage(getString(R.string.confirm_dialog_unblacklist_content, app.getGiftDao().getUser(userId).getNick()));
        builder.setNegativeButton(R.string.action_cancel, null);
        builder.setPositiveButton(R.string.action_remove, new UserDetailUnblockDialogListener(this));
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the detail load started in `onCreate` or by `clickOnErrorView`, so its result is
        // not delivered after the activity is gone.
        app.getUserService().cancelUserDetail();
    }

    @Override
    protected void launchStartActivityAfterFinish() {
        MainActivity.startWithTab(this, TabType.MALE_HOME);
    }

    private void layoutHeader() {
        // The header fills the screen width and takes 31% of the screen height, truncated.
        // Example: a screen 1920 px tall gives (int) 595.2 = 595 px.
        final int headerContainerHeight = (int) (displayMetrics.heightPixels * 0.31);
        final int headerContainerWidth = displayMetrics.widthPixels;
        ViewGroup.LayoutParams params = headerContainerView.getLayoutParams();
        params.width = headerContainerWidth;
        params.height = headerContainerHeight;
        headerContainerView.setLayoutParams(params);
        // avatar size
        final int avatartSize = (int) (displayMetrics.widthPixels * 0.3);
        ViewGroup.LayoutParams avatarParams = avatarView.getLayoutParams();
        avatarParams.width = avatartSize;
        avatarParams.height = avatartSize;
        avatarView.setLayoutParams(avatarParams);
        avatarView.getHierarchy().a(new com.facebook.drawee.e.d_2().a(true).a(-1,
                4.0F));

    }

    /**
     * Lays out at most four equal-width tags in one row, with spacer views between them. The
     * container is hidden when there are no tags, including when the user is not cached.
     */
    private void bindTags() {
        User user = app.getGiftDao().getUser(userId);
        List<String> tags = new ArrayList<>();
        if (user != null) {
            tags = user.getTags();
        }
        if (tags.isEmpty()) {
            ViewUtils.setViewVisibility(tagsContainerView, View.GONE);
            return;
        } else {
            ViewUtils.setViewVisibility(tagsContainerView, View.VISIBLE);
        }
        // Clears earlier tags, because `refreshViews` calls this again after every user update.
        tagsContainerView.removeAllViews();

        final int totalWidth = displayMetrics.widthPixels - getResources().getDimensionPixelSize(R.dimen
                .temp_user_detail_content_padding_both_side) * 2;
        final int spacingWidth = (int) (displayMetrics.widthPixels * 0.025);
        final int count = 4;
        final int lineCount = 1;
        // Four tags share the row and three spacers go between them. Example: width 1080 with 30
        // px side padding gives total 1020 and spacing (int) 27.0 = 27, so tagWidth = (1020 −
        // 27·3) / 4 = 234, and 4·234 + 3·27 = 1017 fits inside 1020.
        final int tagWidth = (totalWidth - spacingWidth * (count - lineCount)) / count;
        final int tagHeight = ViewUtils.dpToPixels(displayMetrics, 26.0F);

        final LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(tagWidth, tagHeight);
        final LinearLayout.LayoutParams spacingParams = new LinearLayout.LayoutParams(spacingWidth, tagHeight);

        // Extra tags are dropped and only the first four are kept. The log message prints the
        // actual tag count.
        if (tags.size() > count) {
            logger.warn("tags can not be more than " + tags.size());
            tags = tags.subList(0, count);
        }
        for (int i = 0; i < tags.size(); ++i) {
            final TagView tagView = new TagView(this);
            tagView.setText(tags.get(i));
            tagsContainerView.addView(tagView, tagLayoutParams);

            // A spacer follows each tag except the one at index 3, so a full row of four tags has
            // exactly three spacers.
            if (i != count - 1) {
                View view = new View(this);
                tagsContainerView.addView(view, spacingParams);
            }
        }
    }

    /**
     * With no cached user, the grid gets an empty list and `false` for the album-upload invite.
     * The click listener is attached again on every refresh.
     */
    private void bindPhotos() {
        User user = app.getGiftDao().getUser(userId);
        List photos = Lists.newArrayList();
        if (user != null) {
            photos = user.getDetail().getPhotos();
        }
        photoGridView.setAlbums(photos, userId, user != null ? user.isCanInviteAlbumUpload() : false);
        photoGridView.setAlbumClickListener(new UserDetailPhotoClickListener(this));
    }

    /**
     * Needs a cached user with a detail, because the message is built from the user's gender, with
     * 3 as the other format argument.
     */
    final EventAwareAlertBuilder getGenderDialog() {
        if (confirmDialog == null) {
            User user = app.getGiftDao().getUser(userId);
            confirmDialog = new EventAwareAlertBuilder(this, getResources().getDisplayMetrics(), getEventManager());
            confirmDialog.setMessage(getString(R.string.confirm_dialog_profile_virtual_content, 3, CommonUtils
                    .getGenderText(user.getDetail().getGender())));
            confirmDialog.setNegativeButton(R.string.action_cancel, null);
            confirmDialog.setPositiveButton(R.string.action_add_friend, new UserDetailProfileDialogListener(this));
        }
        return confirmDialog;
    }

    /**
     * Creating the dialog also clears the first-liked flag, so the muted branch of
     * `onEvent(TaggedMute)` shows this dialog only once and falls back to a toast afterwards.
     */
    private EventAwareAlertBuilder createCallInviteDialog() {
        EventAwareAlertBuilder builder = new EventAwareAlertBuilder(this, getResources().getDisplayMetrics(), getEventManager());
        builder.setMessage(getString(R.string.confirm_dialog_call_content));
        builder.setNegativeButton(R.string.confirm_dialog_call_negative, null);
        builder.setPositiveButton(R.string.confirm_dialog_call_positive, new UserDetailNotificationDialogListener
                (this));
        app.getServiceDao().setFirstLiked(false);
        return builder;
    }

    /**
     * With no user or no detail, the section items are hidden and the intimacy block is made
     * `INVISIBLE` rather than `GONE`, so its space stays reserved.
     */
    private void bindSections() {
        User user = app.getGiftDao().getUser(userId);
        if (user == null || user.getDetail() == null) {
            ViewUtils.setViewVisibility(sectionItemsContainer, View.GONE);
            ViewUtils.setViewVisibility(intimacyContainer, View.INVISIBLE);
            return;
        }
        final User myProfile = getMyProfile();
        // The charm comparison appears only when both users are female, and recent calls only when
        // the viewed user is female.
        if (user.isFemale() && myProfile.isFemale()) {
            ViewUtils.setViewVisibility(charmScoreVsBottomView, View.VISIBLE);
            charmScoreVsBottomView.bindUsers(user);
        } else {
            ViewUtils.setViewVisibility(charmScoreVsBottomView, View.GONE);
        }
        if (user.isFemale()) {
            ViewUtils.setViewVisibility(recentCallView, View.VISIBLE);
            recentCallView.bindUserId(user.getId());
        } else {
            ViewUtils.setViewVisibility(recentCallView, View.GONE);
        }

        ViewUtils.setViewVisibility(sectionItemsContainer, View.VISIBLE);
        // The intimacy score is visible only when a female user is viewed by a non-female user.
        ViewUtils.setViewVisibility(intimacyContainer, user.isFemale() && !myProfile.isFemale() ? View
                .VISIBLE : View.INVISIBLE);
        intimacyScoreView.setText(String.valueOf(user.getDetail().getIntimacyScore()));

        final String statusMessage = user.getDetail().getStatusMessage();
        final City livingCity = user.getDetail().getLivingCity();
        final String profession = user.getDetail().getProfession();
        final String salaryRange = user.getDetail().getSalaryRange();
        final String defaultSummary = getString(R.string.label_not_set);

        // Each empty or missing field falls back to the "not set" label; the city counts as
        // missing when it is null.
        sectionItemStatusView.setSummaryText(TextUtils.isEmpty(statusMessage) ? defaultSummary : statusMessage);
        sectionItemCityView.setSummaryText(livingCity == null ? defaultSummary : livingCity.getName());
        sectionItemProfessionView.setSummaryText(TextUtils.isEmpty(profession) ? defaultSummary :
                profession);
        sectionItemSalaryView.setSummaryText(TextUtils.isEmpty(salaryRange) ? defaultSummary : salaryRange);

        // For a verified user the certified block replaces the unverified one, and the method
        // returns early so the note and invite code below never runs.
        if (user.isVerified()) {
            ViewUtils.setViewVisibility(certificateContainer, View.VISIBLE);
            ViewUtils.setViewVisibility(certificateNotContainer, View.GONE);

            if (user.getDetail().getVerifiedPhoto() != null) {
                certificatePhotoView
                        .setImageURI(Uri.parse(user.getDetail().getVerifiedPhoto().getUrl()));
            }
            return;
        }

        ViewUtils.setViewVisibility(certificateContainer, View.GONE);
        ViewUtils.setViewVisibility(certificateNotContainer, View.VISIBLE);
        final String viewerFemaleString = "她";
        final String viewerMaleString = "他";
        String viewerGenderString = user.isFemale() ? viewerFemaleString : viewerMaleString;
        // The note starts with a pronoun chosen by the viewed user's gender. The longer variant
        // with an added caution is used when the viewer's gender differs from the viewed user's
        // gender.
        String notesString = user.getDetail().getGender() == myProfile.getDetail().getGender() ?
                viewerGenderString + "的照片未经认证" : viewerGenderString + "的照片未经认证， 请慎重联系";
        certificateNotDescView.setText(notesString);
        // The invite to verify photos appears only when the server-side flag allows it.
        ViewUtils.setViewVisibility(certificateInviteView, user.isCanInvitePhotoVerification() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the bottom bar and sets each button's state. A missing user, or one's own
     * profile, hides the bar and returns before the holder is touched.
     */
    private void bindBottomBar() {
        User user = app.getGiftDao().getUser(userId);
        if (user != null && !this.isMyself()) {
            // show bottom bar
            final boolean showBottomBar = (user.isFemale() || user.isFriend()) && !(user.isFemale()
                    && getMyProfile().isFemale());
            ViewUtils.setViewVisibility(bottomBarContainerView, showBottomBar ? View.VISIBLE : View.GONE);
        } else {
            ViewUtils.setViewVisibility(bottomBarContainerView, View.GONE);
            return;
        }

        // When the bar is hidden but the user is cached, execution still reaches this point, so
        // the holder is built and its buttons are updated for later use. The layout is inflated
        // with attachToRoot false and then added by hand, once only; a second add would duplicate
        // the buttons.
        if (bottomBarHolder == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.include_temp_user_detail_bottom_bar,
                    bottomBarContainerView, false);
            bottomBarContainerView.addView(view);
            bottomBarHolder = new UserDetailActivity$BottomBarViewHolder(this, view);
        }

        // like state
        bottomBarHolder.likeBtn.setIconAndText(user.isLiked() ? R.drawable.like_selected : R.drawable
                .like_unselected, "喜欢");
        // Liking and sending presents are offered only for female users, chatting only with
        // friends, and call invites only when the flag allows.
        ViewUtils.setViewVisibility(bottomBarHolder.likeBtn, user.isFemale() ? View.VISIBLE : View.GONE);
        ViewUtils.setViewVisibility(bottomBarHolder.sendPresentBtn, user.isFemale() ? View.VISIBLE : View.GONE);
        // if friend, can chat
        ViewUtils.setViewVisibility(bottomBarHolder.chatBtn, user.isFriend() ? View.VISIBLE : View
                .GONE);
        ViewUtils.setViewVisibility(bottomBarHolder.inviteCallBtn, user.isCanInviteCallCreation() ? View.VISIBLE : View
                .GONE);
    }

    /**
     * The title and subtitle are set only when the nick is known, and the avatar is set only when
     * one exists. The four binders then read the user again on their own.
     */
    private void refreshViews() {
        User user = app.getGiftDao().getUser(userId);
        if (user == null) {
            setTitle("");
        } else {
            if (user.getNick() != null) {
                setTitle(user.getNick());
                setSubTitle(DateFormatter.format(new Date(user.getLastActiveTime())));
            }

            if (user.getAvatar() != null) {
                avatarView.setImageURI(Uri.parse(user.getAvatar().getUrl()));
            }
        }

        bindTags();
        bindPhotos();
        bindSections();
        bindBottomBar();
    }

    /**
     * The first call also asks the service to load the current user; after that the same dialog
     * and callback are reused.
     */
    private PresentDialog getPresentDialog() {
        if (presentDialog == null) {
            app.getUserService().loadCurrentUser();
            presentDialog = new PresentDialog(this);
            presentDialog.setCallback(new UserDetailGiftSelectListener(this));
        }
        return presentDialog;
    }

    /**
     * Treats the two lists as parallel by index, so `giftPrices` must be at least as long as
     * `giftIds`. Entries unknown to the settings cache are skipped. Example: ids [a, b] and prices
     * [10, 20] with b unknown give the map {a: 10}.
     */
    private void bindGifts(List<String> giftIds, List<Long> giftPrices, int giftId) {
        ViewUtils.setViewVisibility(sectionItemGift, View.VISIBLE);
        ArrayMap<GiftItem, Long> giftMap = new ArrayMap<>();
        for (int i = 0; i < giftIds.size(); i++) {
            GiftItem item = app.getSettingsDao().getGiftItem(giftIds.get(i));
            if (item != null) {
                giftMap.put(item, giftPrices.get(i));
            }
        }
        // The gift row is clickable only for a positive `giftId`; zero or negative makes it inert.
        sectionItemGift.setClickable(giftId > 0);
        sectionItemGift.showGifts(giftMap, giftId);
    }

    /**
     * Uses `getId()` on the event's user without a null check. A match redraws the screen and
     * rebuilds the menu, so the blacklist title and the remove item follow the new state.
     */
    public void onEvent(UserHolder e) {
        User user = e.getUser();
        if (org.apache.commons.lang.StringUtils.equals(user.getId(), userId)) {
            refreshViews();
            invalidateOptionsMenu();
        }
    }

    /**
     * Either outcome hides the loading view. Failure shows the error view, which
     * `clickOnErrorView` uses to retry. Gifts are bound only when a female views another female,
     * and that check needs the user cached.
     */
    public void onEvent(UserIndex event) {
        if (event.isSuccess()) {
            if (isFemaleViewingOtherFemale()) {
                bindGifts(event.getNames(), event.getIds(), event.getCount());
            }
            ViewUtils.setViewVisibility(loadingView, View.GONE);
            ViewUtils.setViewVisibility(errorView, View.GONE);
        } else {
            ViewUtils.setViewVisibility(loadingView, View.GONE);
            ViewUtils.setViewVisibility(errorView, View.VISIBLE);
        }
    }

    /**
     * Reacts only to events tagged with this user's id. A muted result shows the call-invite
     * dialog while the first-liked flag is still set, otherwise a limit toast. An unmuted result
     * shows a success toast. A failure shows the server's message, or a generic error toast when
     * that message is empty.
     */
    public void onEvent(TaggedMute event) {
        if (TextUtils.equals(userId, event.getTag())) {
            if (event.isSuccess()) {
                if (event.isMuted()) {
                    if (app.getServiceDao().isFirstLiked()) {
                        createCallInviteDialog().show();
                    } else {
                        ToastUtils.showToastResId(R.string.send_message_limit);
                    }
                } else {
                    ToastUtils.showToastResId(R.string.operation_success);
                }
            } else {
                if (TextUtils.isEmpty(event.getErrorMessage())) {
                    ToastUtils.showToastResId(R.string.operation_exception);
                } else {
                    ToastUtils.showToast(event.getErrorMessage());
                }
            }
        }
    }

    /**
     * Only failures are reported; a successful result matching this id stays silent.
     */
    public void onEvent(MessageNotice event) {
        if (TextUtils.equals(userId, event.getMessage())) {
            if (!event.isSuccess()) {
                ToastUtils.showToastResId(R.string.operation_exception);
            }
        }
    }

    public void onEvent(ValueHolder event) {
        if (TextUtils.equals(userId, event.getValue())) {
            if (!event.isSuccess()) {
                ToastUtils.showToastResId(R.string.operation_exception);
            }
        }
    }

    /**
     * Matches on `getUrl()` against `userId`. Success shows a fixed text and failure shows the
     * event's error message.
     */
    public void onEvent(UrlNotice event) {
        if (TextUtils.equals(userId, event.getUrl())) {
            if (event.isSuccess()) {
                ToastUtils.showToast("送礼物成功！");
            } else {
                ToastUtils.showToast(event.getErrorMessage());
            }
        }
    }

    /**
     * Switches back to the loading state and repeats the request; the outcome arrives again
     * through `onEvent(UserIndex)`.
     */
    @OnClick(R.id.error)
    public void clickOnErrorView(View v) {
        ViewUtils.setViewVisibility(loadingView, View.VISIBLE);
        ViewUtils.setViewVisibility(errorView, View.GONE);
        app.getUserService().loadUserDetail(userId);
    }

    /**
     * Needs the user cached. The liked check runs before the blocked check, so an unliked and
     * blocked user sees the "must like first" toast, and the dialog opens only for a liked,
     * unblocked user.
     */
    final void sendPresent() {
        User user = app.getGiftDao().getUser(userId);
        if (!user.isLiked()) {
            ToastUtils.showToast("喜欢女神后才能送礼物");
        } else if (user.isBlocked()) {
            ToastUtils.showToast("不能给已拉黑的女神送礼");
        } else {
            getPresentDialog().show();
        }
    }
}
