/*
 * Logs the MediaPlayer error code and returns true to mark it handled, so VideoView shows no error
 * dialog and no completion callback follows.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final ViewVideoFragment fragment;

  VideoErrorListener(ViewVideoFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ViewVideoFragment.logger.error("video error:" + what);
		return true;
    }
}
