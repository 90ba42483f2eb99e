/*
 * Starts the call-related API requests and pairs each one with a callback that parses the reply,
 * updates the model and posts an event. Each refresh and load-more pair shares one fetch method,
 * and its boolean picks the mode. Load-more variants take their paging cursor either from what the
 * model already holds or from a page marker the caller passes. Requests that change data or upload
 * files go through requestWithDialog with a host activity, while reads go through request. The
 * static logger is shared with the callbacks in this package.
 */
package com.qualeto.android.goddess.action;

import com.qualeto.android.goddess.model.api.request.AcceptCallReplyRequest;
import com.qualeto.android.goddess.model.api.request.CallDetailRequest;
import com.qualeto.android.goddess.model.api.request.CallDisplayCandidatesRequest;
import com.qualeto.android.goddess.model.api.request.CallEventsRequest;
import com.qualeto.android.goddess.model.api.request.CallListRequest;
import com.qualeto.android.goddess.model.api.request.CallNotificationsRequest;
import com.qualeto.android.goddess.model.api.request.CallTemplatesRequest;
import com.qualeto.android.goddess.model.api.request.ClearCallNotificationsRequest;
import com.qualeto.android.goddess.model.api.request.CreateCallRequest;
import com.qualeto.android.goddess.model.api.request.DeleteCallRequest;
import com.qualeto.android.goddess.model.api.request.GetActiveUsersRequest;
import com.qualeto.android.goddess.model.api.request.GetGoddessRequest;
import com.qualeto.android.goddess.model.api.request.GoddessNearbyRequest;
import com.qualeto.android.goddess.model.api.request.ReplyCallRequest;
import com.qualeto.android.goddess.model.api.request.ReserveCallReplyRequest;
import com.qualeto.android.goddess.model.api.request.UserCallsRequest;
import com.qualeto.android.goddess.model.device.CoordinateConverter;
import com.qualeto.android.goddess.model.device.GeoPoint;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.model.entity.Gender;
import com.qualeto.android.goddess.model.entity.call.GoddessCallNotification;
import com.qualeto.android.goddess.model.entity.call.GoddessCallReply;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.ImageUtils;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CallRequester extends BaseRequester {

    /**
     * Package-visible so the callback classes can log parse failures through it.
     */
    static final Logger logger = LoggerFactory.getLogger(CallRequester.class);

    public void refreshCalls() {
        fetchCalls(false);
    }

    public void loadMoreCalls() {
        fetchCalls(true);
    }

    /**
     * The before cursor is the last stored call id; for example, ids [a, b, c] give c. It is sent
     * only when loading more, and a refresh passes null. With no selected city the city id is
     * null.
     */
    private void fetchCalls(boolean gets) {
        City city = model.getServiceDao().getSelectedHotCity();
        String city_id = city == null ? null : city.getId();
        List<String> ids = model.getCallStore().getAllCallList().getCallIds();
        String before = ids.size() > 0 ? ids.get(ids.size() - 1) : null;

        CallListRequest req = new CallListRequest(city_id, gets ? before : null);
        request(req, new CallListCallback(this, gets));
    }

    public void refreshUserCalls(String userId) {
        fetchUserCalls(userId, null, false);
    }

    public void loadMoreUserCalls(String userId) {
        // Continues from the last value the user call store holds for this user.
        fetchUserCalls(userId, model.getUserCallStore().getLast(userId), true);
    }

    /**
     * Public so callers can pass their own cursor. refreshUserCalls passes null for the first
     * page.
     */
    public void fetchUserCalls(String userId, String before, boolean gets) {
        UserCallsRequest req = new UserCallsRequest(userId, before);
        request(req, new UserCallsCallback(this, userId, gets));
    }

    public void createImageCall(BaseActivity activity, final String content, String imagePath) {
        // The image is compressed first. The compressed file is the one set on the request and
        // handed to the callback.
        final File image = ImageUtils.compressImage(imagePath);
        final CreateCallRequest req = new CreateCallRequest();
        req.setContent(content);
        req.setImage(image);
        // current time as the request timestamp
        req.setText(System.currentTimeMillis() + "");
        requestWithDialog(activity, req, new CallPostFileCallback(this, image));
    }

    public void createImageCallWithLocation(BaseActivity activity, final String content, String imagePath, double lat, double lon) {
        final File image = ImageUtils.compressImage(imagePath);
        final CreateCallRequest req = new CreateCallRequest();
        req.setContent(content);
        req.setImage(image);
        // current time as the request timestamp
        req.setText(System.currentTimeMillis() + "");
        // Latitude and longitude are passed through CoordinateConverter.gcj02ToWgs84, and the
        // request carries the converted point.
        GeoPoint point = CoordinateConverter.gcj02ToWgs84(lat, lon);
        req.setLat(point.getLatitude());
        req.setLon(point.getLongitude());
        // Unlike createImageCall, this path uses CallPostFileRetryCallback.
        requestWithDialog(activity, req, new CallPostFileRetryCallback(this, image));
    }

    public void createVoiceCall(BaseActivity activity, String imagePath, String voicePath, long duration) {
        final File image = ImageUtils.compressImage(imagePath);
        // The voice file is used as given and only the image is compressed. Both files go to
        // CallPostTwoFilesCallback.
        final File voice = new File(voicePath);
        final CreateCallRequest req = new CreateCallRequest();
        req.setImage(image);
        req.setVoice(voice);
        req.setVoiceDuration(duration);
        // current time as the request timestamp
        req.setText(System.currentTimeMillis() + "");
        requestWithDialog(activity, req, new CallPostTwoFilesCallback(this, image, voice));
    }

    public void loadCallDetail(String callId) {
        request(new CallDetailRequest(callId), new CallDetailCallback(this, callId));
    }

    public void deleteCall(BaseActivity host, String callId) {
        requestWithDialog(host, new DeleteCallRequest(callId), new CallCloseCallback(this, callId));
    }

    public void reserveCallReply(BaseActivity host, String callId) {
        requestWithDialog(host, new ReserveCallReplyRequest(callId), new CallReplyReserveCallback(this, callId));
    }

    public void replyCall(BaseActivity host, String callId, String content, int reply) {
        // The reply value goes both to the request and to CallEarnestCallback.
        requestWithDialog(host, new ReplyCallRequest(callId, content, reply), new CallEarnestCallback(this, callId, reply));
    }

    public void acceptCallReply(BaseActivity host, String sender, String receiver, GoddessCallReply reply) {
        // Only the reply id is sent. The whole reply object goes to the callback, which marks it
        // accepted on success.
        requestWithDialog(host, new AcceptCallReplyRequest(reply.getId()), new AcceptCallReplyCallback(this, sender, receiver, reply));
    }

    public void refreshCallNotifications() {
        fetchCallNotifications(false);
    }

    public void loadMoreCallNotifications() {
        fetchCallNotifications(true);
    }

    /**
     * On load more, the cursor is the id of the last stored notification. With no stored
     * notifications, or on refresh, max_id stays null.
     */
    public void fetchCallNotifications(boolean gets) {
        String max_id = null;
        if (gets) {
            List<GoddessCallNotification> ns = model.getCallStore().getNotificationCallList().getGoddessCallNotifications();
            if (!CommonUtils.isNullOrEmpty(ns)) {
                max_id = ns.get(ns.size() - 1).getNotificationId();
            }
        }
        request(new CallNotificationsRequest(max_id), new CallNotificationsCallback(this, gets));
    }

    public void refreshActiveUsers() {
        fetchActiveUsers(null, false);
    }

    /**
     * Unlike the call lists, the page marker is not read from the model; the caller supplies it.
     */
    public void loadMoreActiveUsers(Long pageMarker) {
        fetchActiveUsers(pageMarker, true);
    }

    public void fetchActiveUsers(Long pageMarker, boolean gets) {
        Gender gender = model.getServiceDao().getSelectedGender();
        City city = model.getServiceDao().getSelectedHotCity();
        // Gender and city both come from the service DAO's current selection, and a missing city
        // is sent as null.
        request(new GetActiveUsersRequest(gender, city == null ? null : city.getId(), pageMarker), new ActiveUsersCallback(this, gets));
    }

    public void refreshGoddesses() {
        fetchGoddesses(null, false);
    }

    public void loadMoreGoddesses(Long pageMarker) {
        fetchGoddesses(pageMarker, true);
    }

    public void fetchGoddesses(Long pageMarker, boolean gets) {
        City city = model.getServiceDao().getSelectedHotCity();
        request(new GetGoddessRequest(city == null ? null : city.getId(), pageMarker), new GoddessesCallback(this, gets));
    }

    public void refreshNearbyGoddesses() {
        fetchNearbyGoddesses(null, false);
    }

    public void loadMoreNearbyGoddesses(Long page_marker) {
        fetchNearbyGoddesses(page_marker, true);
    }

    public void fetchNearbyGoddesses(Long pageMarker, boolean gets) {
        // Only the page marker is sent here, with no city or gender filter.
        request(new GoddessNearbyRequest(pageMarker), new NearbyGoddessesCallback(this, gets));
    }

    public void loadDisplayCandidates() {
        request(new CallDisplayCandidatesRequest(), new DisplayCandidatesCallback(this));
    }

    /**
     * min_id is passed straight to the request; the callback keeps only the call id.
     */
    public void loadCallEvents(String callId, String min_id) {
        request(new CallEventsRequest(callId, min_id), new CallEventsCallback(this, callId));
    }

    public void clearCallNotifications(BaseActivity host) {
        // Its callback posts no event. On failure it shows the server message as a toast.
        requestWithDialog(host, new ClearCallNotificationsRequest(), new ClearCallNotificationsCallback(this));
    }

    public void loadCallTemplates() {
        request(new CallTemplatesRequest(), new CallTemplatesCallback(this));
    }

}
