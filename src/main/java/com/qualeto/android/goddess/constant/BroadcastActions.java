/*
 * Broadcast action names, each the app's package name plus an .action suffix. The static fields
 * read MainApplication.getInstance(), so this class must load only after the application instance
 * is set, or its initialization throws.
 */
package com.qualeto.android.goddess.constant;

import com.qualeto.android.goddess.app.MainApplication;

/**
 * broadcast actions
 */
public class BroadcastActions {

    public static final String pushMsgReceivedAction = MainApplication.getInstance().getPackageName() + ".action.PUSH_MSG_RECVD";

    public static final String mqttPingAction = MainApplication.getInstance().getPackageName() + ".action.MQTT_PING";

    public static final String mqttServiceKeepAction = MainApplication.getInstance().getPackageName() + ".action.MQTT_SERVICE_KEEP";

    public static final String mqttSignalAction = MainApplication.getInstance().getPackageName() + ".action.MQTT_SIGNAL";

    public static final String updateGroupChatMemberCountAction = MainApplication.getInstance().getPackageName() + ".action.UPDATE_GROUP_CHAT_MEMBER_COUNT";
}
