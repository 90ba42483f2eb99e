/*
 * Forwards each message to the player's external handler, when one is set, with the same what and
 * obj, then passes the original to VoicePlayer.onMessage.
 */
package com.qualeto.android.soundtouch;

import android.os.Handler;
import android.os.Message;

class PlayerHandler extends Handler {
	final VoicePlayer player;
	
	PlayerHandler(VoicePlayer player){
		this.player = player;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (player.handler != null) {
			player.handler.sendMessage(player.handler.obtainMessage(msg.what,
					msg.obj)); // 通知上层
		}
		
		player.onMessage(msg);
	}
}
