/*
 * Image message type that adds no members to ChatMsgImgBase.
 */
package com.qualeto.android.goddess.model.entity.chat.message;

public class ChatMsgImg extends ChatMsgImgBase {
}
