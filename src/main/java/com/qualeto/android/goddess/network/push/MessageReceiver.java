/*
 * Handles push broadcasts: it checks the action, holds a partial wake lock, decodes the byte extra
 * as a JSON string, and dispatches on its "TYPE" field. Each push type triggers model work, such
 * as syncing chat sessions, updating like counts, handling a kick-out or posting an EventBus
 * token, and may build an intent for a screen along with an id. A notification built from that
 * intent is shown only when the debug flag is set or the type is unsupported; otherwise call
 * notifications use a heads-up instead.
 */
package com.qualeto.android.goddess.network.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.constant.BroadcastActions;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.model.lifecycle.token.SessionToken;
import com.qualeto.android.goddess.model.lifecycle.token.TokenHolder;
import com.qualeto.android.goddess.model.lifecycle.token.TokenMarkerB;
import com.qualeto.android.goddess.ui.activity.ChatActivity;
import com.qualeto.android.goddess.ui.activity.GoddessCallDetailActivity;
import com.qualeto.android.goddess.ui.activity.LikeMeBoysActivity;
import com.qualeto.android.goddess.ui.activity.SysNotificationActivity;
import com.qualeto.android.goddess.ui.activity.UserDetailActivity;
import com.qualeto.android.goddess.util.EventBus;
import com.qualeto.android.goddess.util.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageReceiver extends BroadcastReceiver {

	private static final Logger LOG = LoggerFactory
			.getLogger(MessageReceiver.class);

	/**
	 * Created on first use and reused for later broadcasts handled by the same receiver instance.
	 */
	private PowerManager.WakeLock wakeLock;
    private AppModelManager model;

    public MessageReceiver() {
        model = AppModelManager.getInstance();
    }

	@Override
	public void onReceive(Context context, Intent intent) {

		// Broadcasts with any other action are logged and dropped before any wake lock is taken.
		if (!BroadcastActions.pushMsgReceivedAction.equals(intent.getAction())) {
			LOG.warn("=== Ignore unexpected intent action: "
					+ intent.getAction());
			return;
		}

		acquireWakeLock(context);

		byte[] rawData = intent
				.getByteArrayExtra(PushService.ACTION_MSGRECVD_MSG);

		if (rawData != null) {
			// Decodes the bytes with the platform default charset.
			String data = new String(rawData);
			try {
				dispatchPush(context, data);
			} catch (Exception e) {
				LOG.warn("=== Received unknown data string: " + data
						+ ". Reason: " + e.getMessage());
			}
		}
		releaseWakeLock();
	}

	private void acquireWakeLock(Context context) {
		LOG.info("=== acquire wakelock");
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
					MessageReceiver.class.getName());
		}
		try {
			// The 6000 ms timeout lets the lock go by itself if the release below is never
			// reached.
			wakeLock.acquire(6000);
		} catch (Exception e) {
			LOG.error("=== acquire wakelock failed, " + e);
		}
	}

	private void releaseWakeLock() {
		LOG.info("=== release wakelock");
		// isHeld guards the case where the lock was never acquired or its timeout has already
		// released it.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	private void dispatchPush(Context context, String data) throws JSONException {
		LOG.debug(">>>>>> on recv push data:" + data);
		JSONObject json = new JSONObject(data);
		// getString throws JSONException when TYPE is missing, which onReceive catches.
		String type = json.getString("TYPE");
		String id = null;
		Intent intent = null;

		boolean isDebug = MainApplication.isDebugFlag();
		PushMessageType msgType = null;
		try {
			// valueOf needs an exact, case-sensitive name match; any other name becomes
			// UNSUPPORTED.
			msgType = PushMessageType.valueOf(type);
		} catch (IllegalArgumentException e) {
			LOG.warn("=== Unsupported push type: " + type);
			msgType = PushMessageType.UNSUPPORTED;
		}
		// Branches that build no intent, such as kick-out, like counts, invitations and call
		// events, only update state and never reach the notification step.
		if (msgType == PushMessageType.OTHER_LOGIN) {
            AppModelManager.getInstance().getAccountManager().handleKickOut(json.getString("MESSAGE"));
		} else if (msgType == PushMessageType.USER_LIKE_COUNT) {
            AppModelManager.getInstance().updateLikeCounts(json.getInt("COUNT"), json.getInt("INC"));
		} else if (msgType == PushMessageType.SYSTEM_NOTIFICATION) {
            id = json.getString("SNID");
            model.getChatManager().syncSessions();
            intent = SysNotificationActivity.createIntent(MainApplication.getInstance());
		} else if (msgType == PushMessageType.INVITATION) {
            model.getChatManager().syncSessions();
		} else if (msgType == PushMessageType.GIFT_NOTIFICATION) {
            model.getChatManager().syncSessions();
		} else if (msgType == PushMessageType.CHAT_MESSAGE || msgType == PushMessageType.CHAT_ACCEPTED) {

            String callId = json.getString("CID");
            String userId = json.getString("UID");
            id = userId;
            intent = ChatActivity.createIntent(MainApplication.getInstance(), userId);

            model.getChatManager().openChat(userId, callId);
		} else if (msgType == PushMessageType.GODDESS) {
            id = json.getString("UID");
            intent = UserDetailActivity.createIntent(MainApplication.getInstance(), id);
		} else if (msgType == PushMessageType.GODDESS_CALL_NOTIFICATION) {
            id = json.getString("CID");
            intent = GoddessCallDetailActivity.createIntent(MainApplication.getInstance(), id);
            model.getChatManager().syncSessions();
            // Release builds show a heads-up for this type; debug builds show the regular
            // notification below instead.
            if (!isDebug) {
                ViewUtils.showHeadsUp(id, json.getString("MESSAGE"));
            }
		} else if (msgType == PushMessageType.GODDESS_CALL_EVENT) {
            String callId = json.getString("CID");
            model.getChatManager().syncSessions();
            EventBus.post(new TokenHolder(callId));
		} else if (msgType == PushMessageType.GODDESS_CALL_CANDIDATES_UPDATED) {
            EventBus.post(new TokenMarkerB());
		} else if (msgType == PushMessageType.GODDESS_CALL_REPLY) {
            id = json.getString("CID");
            intent = GoddessCallDetailActivity.createIntent(MainApplication.getInstance(), id);
            model.getChatManager().markReplyNotificationRead(id);
            EventBus.post(new SessionToken(id));
		} else if (msgType == PushMessageType.GODDESS_CALL_REPLY_ACCEPTED) {
            id = json.getString("UID");
            intent = ChatActivity.createIntent(MainApplication.getInstance(), id);
            model.getChatManager().syncSessions();
		} else if (msgType == PushMessageType.FRIEND_ADDED) {
            id = json.getString("UID");
            intent = ChatActivity.createIntent(MainApplication.getInstance(), id);
            model.getChatManager().syncSessions();
		} else if (msgType == PushMessageType.USER_LIKED) {
            // A fixed tag stands in as the id, since this push carries no user or call id.
            id = "likeMeBoys";
            intent = LikeMeBoysActivity.createIntent(MainApplication.getInstance());
		}

		// A notification needs both an intent from the branches above and either the debug flag or
		// an unsupported type.
		if (isDebug || msgType == PushMessageType.UNSUPPORTED) {
			if (intent != null) {
				// The cast keeps only the low 32 bits of the millisecond clock, so the id may be
				// negative. The same id goes into the intent extras, the user model's record and
				// the notification itself.
				int notificationId = (int) System.currentTimeMillis();
				intent.putExtra("notificationId", notificationId);
				intent.putExtra("pushTypeName", msgType.name());
                model.getUserModel().recordNotification(msgType.name(), id, notificationId);
                AppModelManager.getInstance().getModelStore().showNotification(context, intent, json.getString("MESSAGE"), notificationId);
			}
		}
	}
}
