/*
 * When the player is prepared, copies the video's pixel size into ViewVideoFragment. It then calls
 * updateVideoLayout to resize the view to that aspect ratio.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final ViewVideoFragment fragment;

  VideoPreparedListener(ViewVideoFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onPrepared(MediaPlayer mp) {
        fragment.videoHeight = mp.getVideoHeight();
		fragment.videoWidth = mp.getVideoWidth();
		fragment.updateVideoLayout();
    }
}
