/*
 * Runnable that starts ViewVideoFragment's video view; playVideo runs it on a new thread.
 */
package com.qualeto.android.goddess.ui.fragment.certification;

class VideoStartTask implements Runnable {
	final ViewVideoFragment fragment;

  VideoStartTask(ViewVideoFragment fragment) {
		this.fragment = fragment;
	}

    @Override
    public void run() {
        fragment.video.start();
    }
}
