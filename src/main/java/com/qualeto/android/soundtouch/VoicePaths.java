/*
 * Builds voice file paths under the app directory's chat_voice folder: the folder with a trailing
 * slash, the .nomedia marker inside it, and the fixed temp file that AmrConverter writes before
 * renaming.
 */
package com.qualeto.android.soundtouch;

import com.qualeto.android.goddess.util.FileUtils;

public class VoicePaths {

	public static String AMR_EXTENSION = ".amr";
	public static String NOMEDIA_NAME = ".nomedia";

	public static String getVoiceDir() {
		return FileUtils.getAppDir() + "/chat_voice/";
	}

	public static String getNoMediaPath() {
		return getVoiceDir() + NOMEDIA_NAME;
	}

	public static String getTempAmrPath() {
		return getVoiceDir() + "amr_encoder.amr";
	}
}
