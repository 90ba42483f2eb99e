/*
 * Loops the video: when playback completes it restarts, unless unbind has cleared the view field.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final ViewVideoFragment fragment;

  VideoCompletionListener(ViewVideoFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (fragment.video != null) {
			fragment.video.start();
		}
    }
}
