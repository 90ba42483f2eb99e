package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.request.AlbumUploadRequest;
import com.qualeto.android.goddess.model.api.request.BlockedUsersRequest;
import com.qualeto.android.goddess.model.api.request.DeleteAlbumRequest;
import com.qualeto.android.goddess.model.api.request.FeedbackRequest;
import com.qualeto.android.goddess.model.api.request.GetCharmActionsRequest;
import com.qualeto.android.goddess.model.api.request.GetFriendsRequest;
import com.qualeto.android.goddess.model.api.request.GetIntimacyActionsRequest;
import com.qualeto.android.goddess.model.api.request.GetLikeMeRequest;
import com.qualeto.android.goddess.model.api.request.GetLikedUsersRequest;
import com.qualeto.android.goddess.model.api.request.GetMyGiftsRequest;
import com.qualeto.android.goddess.model.api.request.GetPushSettingRequest;
import com.qualeto.android.goddess.model.api.request.GiveGiftRequest;
import com.qualeto.android.goddess.model.api.request.LikeUserRequest;
import com.qualeto.android.goddess.model.api.request.SendInvitationRequest;
import com.qualeto.android.goddess.model.api.request.UnlikeUserRequest;
import com.qualeto.android.goddess.model.api.request.UpdatePushSettingRequest;
import com.qualeto.android.goddess.model.api.request.UpdateProfileFieldRequest;
import com.qualeto.android.goddess.model.api.request.UserDetailRequest;
import com.qualeto.android.goddess.model.api.request.UserGiftsRequest;
import com.qualeto.android.goddess.model.api.request.UserRequest;
import com.qualeto.android.goddess.model.api.request.VerificationRequest;
import com.qualeto.android.goddess.model.api.request.VisitMeRequest;
import com.qualeto.android.goddess.model.entity.InvitationType;
import com.qualeto.android.goddess.model.entity.UserAction;
import com.qualeto.android.goddess.model.entity.gift.GiftItem;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.ImageUtils;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Controller for user related requests.
 */
public class UserListController extends BaseRequester {

    /**
     * Shared by the callbacks in this package to log parse failures.
     */
    static final Logger LOGGER = LoggerFactory.getLogger(UserListController.class);

    /**
     * Loads current user detail information.
     */
    public void loadCurrentUser() {
        request(new UserRequest(),
            new CurrentUserDetailCallback(this));
    }

    /**
     * Load liked users from remote server.
     *
     * @see LoadLikedUsersCallback
     */
    public void loadLikedUsers() {
        // The "likedUsers" tag lets cancelLikedUsers cancel this request while it is in flight.
        request("likedUsers",
            new GetLikedUsersRequest(),
            new LoadLikedUsersCallback(this));
    }

    /**
     * Load my friends from remote server.
     *
     * @see FriendsCallback
     */
    public void loadMyFriends() {
        // Tagged "myFriends" so cancelMyFriends can cancel it.
        request("myFriends",
            new GetFriendsRequest(),
            new FriendsCallback(this));
    }

    /**
     * Loads first page of visitors from remote server.
     */
    public void loadVisitors() {
        // A null maxTime asks for the first page, and muted is false for it.
        loadVisitorPage(null, false);
    }

    /**
     * Load immediate page of visitors from remote server.
     */
    public void loadMoreVisitors() {
        List<UserAction> actions = model.getUserCache().getCharmActions();
        // The next page starts at the creation time, in epoch milliseconds, of the last cached
        // action. For example, a last action created at 1400000000000 gives maxTime 1400000000000.
        // A null or empty cache sends null, so the first page is fetched, but still muted.
        loadVisitorPage(CommonUtils.isNullOrEmpty(actions) ?
                null : actions.get(actions.size() - 1).getCreationTime().getTime(),
            true);
    }

    /**
     * Tagged "visitors" so cancelVisitors can cancel it.
     */
    private void loadVisitorPage(Long maxTime, boolean muted) {
        request("visitors",
            new GetCharmActionsRequest(maxTime),
            new CharmActionsCallback(this, muted));
    }

    /**
     * Loads first page of users from remote server.
     */
    public void loadUsers(String userId) {
        // A null maxTime fetches the first page of this user's intimacy actions, not muted.
        loadUserPage(userId, null, false);
    }

    /**
     * Load immediate page of users from remote server.
     */
    public void loadMoreUsers(String userId) {
        // The page marker is stored per userId. A null marker fetches the first page again, but
        // muted.
        loadUserPage(userId, model.getIntimacyCache().getLastActionTime(userId), true);
    }

    /**
     * This request has no tag, so it cannot be cancelled by tag.
     */
    private void loadUserPage(final String userId, final Long maxTime,
        boolean muted) {
        request(new GetIntimacyActionsRequest(userId, maxTime),
            new IntimacyActionsCallback(this, userId, muted));
    }

    /**
     * Loads like me boys from remote server.
     * <p/>
     * 加载给我打招呼的男孩列表
     */
    public void loadLikeMeBoys(Long pageMarker) {
        // The pageMarker is passed to the callback too, so it can tell which page the response
        // answers.
        request("likeMeBoys",
            new GetLikeMeRequest(pageMarker),
            new LikeMeBoysCallback(this, pageMarker));
    }

    /**
     * Load immediate page of like me boys from remote server.
     * <p/>
     * 加载更多给我打招呼的男孩
     */
    public void loadMoreLikeMeBoys(final Long pageMark) {
        // This shares the "likeMeBoys" tag with loadLikeMeBoys, so cancelLikeMeBoys cancels either
        // one. The request and callback types differ from the first-page call.
        request("likeMeBoys",
            new VisitMeRequest(pageMark),
            new VisitorsCallback(this, pageMark));
    }

    /**
     * Loads blocked users from remote server.
     *
     * @see BlockedUsersCallback
     */
    public void loadBlockedUsers() {
        // Tagged "blockedUsers" so cancelBlockedUsers can cancel it.
        request("blockedUsers",
            new BlockedUsersRequest(),
            new BlockedUsersCallback(this));
    }

    /**
     * Loads user detail information from remote server.
     */
    public void loadUserDetail(final String userId) {
        // Tagged "userDetail". The userId goes with the callback so the response can be matched to
        // its user.
        request("userDetail",
            new UserDetailRequest(userId),
            new UserDetailCallback(this, userId));
    }

    /**
     * Like a user.
     */
    public void likeUser(BaseActivity context, final String userId) {
        // On success, LikeUserCallback adds the user to the like list and posts a muted event
        // tagged with userId.
        requestWithDialog(context,
            new LikeUserRequest(userId),
            new LikeUserCallback(this, userId));
    }

    /**
     * Unlike a user.
     */
    public void unlikeUser(BaseActivity context, final String userId) {
        // On success, UnlikeUserCallback clears the liked flag, saves the user and removes them
        // from the like list.
        requestWithDialog(context,
            new UnlikeUserRequest(userId),
            new UnlikeUserCallback(this, userId));
    }

    /**
     * Upload a photo.
     */
    public void uploadPhoto(BaseActivity context, final String photo) {

        // 压缩图片
        final File file = ImageUtils.compressImage(photo);
        // Both the original path and the compressed file go to the callback, which calls b_2.d on
        // each after any response.
        requestWithDialog(context,
            new AlbumUploadRequest(file),
            new UploadPhotoCallback(this, photo, file));
    }

    /**
     * Updates detail information of a user.
     */
    public void updateProfile(BaseActivity context, String key, Object value) {
        // The value goes to the callback, which calls b_2.d on it after the response when it is a
        // File.
        requestWithDialog(context,
            new UpdateProfileFieldRequest(key, value),
            new UpdateProfileCallback(this, value));
    }

    /**
     * Deletes a photo.
     */
    public void deletePhoto(BaseActivity context, String id) {
        // The id is kept so the callback can drop the matching photo from the current user's
        // cached photos.
        requestWithDialog(context,
            new DeleteAlbumRequest(id),
            new DeletePhotoCallback(this, id));
    }

    /**
     * Load push setting.
     */
    public void loadPushSetting(BaseActivity context) {
        // Needs an activity because the call goes through requestWithDialog.
        requestWithDialog(context,
            new GetPushSettingRequest(),
            new LoadPushSettingCallback(this));
    }

    /**
     * Update push setting.
     */
    public void updatePushSetting(BaseActivity context, Boolean callPushEnabled,
        String callPushEnabledStart, String callPushEnabledEnd,
        Boolean nearbyGoddessPushEnabled) {

        // Boxed parameters allow null for settings left out of this update.
        requestPushSetting(context, new UpdatePushSettingRequest(callPushEnabled,
            callPushEnabledStart, callPushEnabledEnd,
            nearbyGoddessPushEnabled));
    }

    /**
     * Update push setting.
     */
    public void updatePushSetting(BaseActivity context, boolean callPushEnabled) {

        // Only the call-push flag is sent in this update.
        requestPushSetting(context, new UpdatePushSettingRequest(callPushEnabled));
    }

    /**
     * Both updatePushSetting overloads go through here, so they share one callback type.
     */
    private void requestPushSetting(BaseActivity context, UpdatePushSettingRequest request) {

        requestWithDialog(context, request, new UpdatePushSettingCallback(this));
    }

    /**
     * Verify my photo
     */
    public void verifyPhoto(BaseActivity context, String pic, String content) {

        requestWithDialog(context, new FeedbackRequest(pic, content), new VerifyPhotoCallback(this));
    }

    /**
     * Sends an invitation of the given type to inviteUserId. A success turns off that user's
     * matching "can invite" flag.
     */
    public void sendInvitation(BaseActivity context, String inviteUserId, InvitationType type) {

        // Passes its own dialog text, unlike the other requestWithDialog calls.
        requestWithDialog(context, "邀请中...", new SendInvitationRequest(inviteUserId, type),
            new SendInvitationCallback(this, inviteUserId, type));
    }

    /**
     * Verify my self by video
     */
    public void submitVerification(BaseActivity context, int duration, File video, File preview) {

        requestWithDialog(context, "提交中...",
            new VerificationRequest(duration, video, preview),
            new SubmitVerificationCallback(this));
    }

    /** 赠送礼物 */
    public void sendGift(BaseActivity context, GiftItem giftItem, String receiverId) {
        // Only the item id goes to the server. The whole GiftItem goes to the callback so its
        // price can be taken off the balance.
        requestWithDialog(context, new GiveGiftRequest(giftItem.getId(), receiverId),
            new SendGiftCallback(this, giftItem, receiverId));
    }

    public void loadUserGifts(String userId) {
        // This request has no tag, so it cannot be cancelled by tag.
        request(new UserGiftsRequest(userId),
            new LoadUserGiftsCallback(this, userId));
    }

    public void loadMyGifts() {
        // A null marker means the first page, and LoadMyGiftsCallback treats that as a fresh page.
        loadMyGiftsPage(null);
    }

    public void loadGiftsOf(String maybeCreationTime) {
        // A non-null marker fetches a later page, so the callback marks the event as muted.
        loadMyGiftsPage(maybeCreationTime);
    }

    public void cancelLikedUsers() {
        // This only cancels in-flight "likedUsers" requests. It does not start a new load.
        cancelRequests("likedUsers");
    }

    public void cancelMyFriends() {
        cancelRequests("myFriends");
    }

    public void cancelLikeMeBoys() {

        // This cancels both the first-page and the more-pages like-me requests, since they share a
        // tag.
        cancelRequests("likeMeBoys");
    }

    public void cancelVisitors() {
        // This only cancels requests tagged "visitors".
        cancelRequests("visitors");
    }

    public void cancelBlockedUsers() {
        cancelRequests("blockedUsers");
    }

    public void cancelUserDetail() {
        cancelRequests("userDetail");
    }

    /**
     * The same marker goes to the request and the callback, which uses it to tell the first page
     * from later ones.
     */
    private void loadMyGiftsPage(String maybeCreationTime) {
        request(new GetMyGiftsRequest(maybeCreationTime),
            new LoadMyGiftsCallback(this, maybeCreationTime));
    }
}
