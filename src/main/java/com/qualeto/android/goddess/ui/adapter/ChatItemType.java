/*
 * Row view kinds for ChatSessionAdapter; each ordinal serves as a list view type.
 */
package com.qualeto.android.goddess.ui.adapter;

enum ChatItemType {
    GODDESS_CALL, GODDESS_CALL_REPLY, SINGLE_CHAT, SYSTEM_NOTIFICATION, INVITATION_NOTIFICATION, GIFT_NOTIFICATION
}
