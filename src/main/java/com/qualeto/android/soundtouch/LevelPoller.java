/*
 * Every 66 ms until the owning RecordThread stops, computes the level of its current buffer and
 * readCount and posts it to the owner's handler as message 11.
 */
package com.qualeto.android.soundtouch;

class LevelPoller implements Runnable {
	final RecordThread owner;

	LevelPoller(RecordThread owner) {
		this.owner = owner;
	}

	public void run() {
		while (!owner.stopped) {
			try {
				Thread.sleep(66);
				owner.handler.sendMessage(owner.handler.obtainMessage(
						11,
						owner.computeLevel(owner.buffer, owner.readCount)));// 通知上层
			} catch (InterruptedException ex) {
				RecordThread.LOGGER.warn(ex.toString(), ex);
			}
		}
	}

}
