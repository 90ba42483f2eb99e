/*
 * Coordinates recording a voice audition and playing audio files. startAudition connects a
 * RecordThread and a TempoProcessor through one queue and through playerHandler, which forwards
 * their status messages to the handler from setHandler and to onMessage. stopAudition stops both,
 * and save decides whether the processor writes its file. play creates a new MediaPlayer for each
 * call, prepares it asynchronously and starts it in onPrepared. Completion, stop and setup failure
 * release the player, post message 10 and notify the callback once. The constructor creates the
 * voice directory and its .nomedia marker when external storage is mounted.
 */
package com.qualeto.android.soundtouch;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.qualeto.android.goddess.model.device.AudioRouter;
import com.qualeto.android.goddess.model.entity.chat.VoiceAudition;
import com.qualeto.android.goddess.ui.RequestCallback;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoicePlayer implements OnBufferingUpdateListener,
		OnCompletionListener, OnPreparedListener {
	private static final Logger LOGGER = LoggerFactory
			.getLogger(VoicePlayer.class);

	private RecordThread recorderThread;

	/**
	 * One queue per player, shared by every audition this player starts.
	 */
	protected BlockingQueue<short[]> audioQueue = new LinkedBlockingQueue<>();

	protected Handler playerHandler = new PlayerHandler(this);

	protected TempoProcessor processor;

	private String outputPath;

	private MediaPlayer mediaPlayer;

	protected RequestCallback callback;

	/**
	 * Set as soon as play begins, so isPlaying reports true during asynchronous preparation;
	 * releasePlayer clears it.
	 */
	private boolean prepared;

	protected void onMessage(Message msg) {

	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	Handler handler;

	public VoicePlayer() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File amrDir = new File(VoicePaths.getVoiceDir());
			if (!amrDir.isDirectory()) {
				// mkdir creates only the last path component, so the app directory must already
				// exist.
				amrDir.mkdir();
			}

			File amrNoMedia = new File(VoicePaths.getNoMediaPath());
			if (!amrNoMedia.exists()) {
				try {
					amrNoMedia.createNewFile();
				} catch (IOException ioe) {
					LOGGER.warn(
							"Fail to create file : " + VoicePaths.getNoMediaPath(),
							ioe);
				}
			}
		}
	}

	public MediaPlayer getMediaPlayer() {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		return mediaPlayer;
	}

    public void startAudition(VoiceAudition voiceAudition) {
        recorderThread = new RecordThread(playerHandler, this.audioQueue);
        recorderThread.start();
        processor = new TempoProcessor(playerHandler, audioQueue);
        processor.setPitch(voiceAudition.pitch());
        processor.setTempo(voiceAudition.tempo());
        // Millisecond timestamps give each audition a new file name; two auditions started in the
        // same millisecond would share one.
        processor.setOutputName(String.valueOf(System.currentTimeMillis()));
        processor.start();
        outputPath = processor.getOutputPath();
    }

	/**
	 * startAudition must run first; before that, both fields are null.
	 */
	public void stopAudition(boolean save) {
		recorderThread.stopRecording();
		processor.finish(save);
	}

	public boolean isAuditioning() {
		return recorderThread != null && !recorderThread.isStopped();
	}

	public void play(String outputPath, RequestCallback callback) {
		// The earlier player is released, and its callback is replaced without being notified.
		if (mediaPlayer != null) {
			releasePlayer(mediaPlayer);
		}
		this.callback = callback;
		prepared = true;
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioRouter.getInstance()
				.getStreamType());
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnBufferingUpdateListener(this);

		try {
			mediaPlayer.setDataSource(outputPath);
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			LOGGER.warn(e.toString(), e);
			// stop clears the callback field, but the next line uses the method parameter, so
			// onError still reaches the caller after onStart.
			stop();
			callback.onError(e);
		}
	}
	
	public void stop(){
		if (mediaPlayer != null) {
			releasePlayer(mediaPlayer);
			if (callback != null) {
				callback.onStart();
				callback = null;
			}
		}
	}
	
	public boolean isPlaying() {
		return prepared
				|| (mediaPlayer != null && mediaPlayer.isPlaying());
	}

	public String getOutputPath() {
		return outputPath;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		releasePlayer(mp);

		if (callback != null) {
			callback.onFinish();
			callback = null;
		}
	}

	private void releasePlayer(MediaPlayer mp) {
		if (handler != null) {
			handler.sendEmptyMessage(10);
		}
		try {
			if (mp.isPlaying()) {
				mp.stop();
			}
			// mediaPlayer is cleared only when stop and release succeed; prepared is reset even
			// after an exception.
			mp.release();
			mediaPlayer = null;
		} catch (Exception e) {
			LOGGER.debug("stop err", e);
		}
		prepared = false;
	}
}
