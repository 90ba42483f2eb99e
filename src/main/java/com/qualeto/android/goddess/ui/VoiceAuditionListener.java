/*
 * Audition playback callbacks: start, ready with the resolved voice URL and sample start second,
 * and stop.
 */
package com.qualeto.android.goddess.ui;

import com.qualeto.android.goddess.model.entity.chat.VoiceAudition;

public interface VoiceAuditionListener
{
	void onStart();

	void onAuditionReady(VoiceAudition audition, String voiceRealUrl, long sampleStartSecond);
	
	void onStop();
}
