/*
 * Drains sample blocks that RecordThread puts in the shared queue and passes each block through
 * JNISoundTouch at 8000 Hz mono, with settable pitch and tempo. The processed output collects as
 * byte arrays in pendingBuffers. finish(save) asks run to stop, but run continues until the queue
 * is also empty. It then either writes the bytes to the voice directory under outputName with the
 * .amr extension and posts 6, or posts 8 without writing. setOutputName must be called before the
 * write, since getOutputPath builds the path from it.
 */
package com.qualeto.android.soundtouch;

import android.os.Handler;

import com.qualeto.android.goddess.util.CommonUtils;
import org.apache.commons.io.IOUtils;

import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TempoProcessor extends Thread {
	private static final Logger LOGGER = LoggerFactory
			.getLogger(TempoProcessor.class);

	private BlockingQueue<short[]> inputQueue;
	private String outputName;

	private volatile boolean stopRequested = false;
	/**
	 * finish writes this before the volatile stopRequested, so run sees the correct value once it
	 * sees the stop flag.
	 */
	private boolean saveOnFinish = false;

	private JNISoundTouch soundTouch = new JNISoundTouch();

	private LinkedList<byte[]> pendingBuffers = new LinkedList<>();

	private Handler handler;

	public TempoProcessor(Handler handler, BlockingQueue<short[]> queue) {
		this.handler = handler;
		this.inputQueue = queue;

		soundTouch.setSampleRate(8000);
		soundTouch.setChannels(1);
		soundTouch.setPitchOctaves(0.0f);
		soundTouch.setTempo(1.0f);
		soundTouch.setRateChange(0);
	}

	public void finish(boolean save) {
		saveOnFinish = save;
		this.stopRequested = true;
	}

	public void setPitch(float pitch) {
		soundTouch.setPitchOctaves(pitch);
	}

	public void setTempo(float tempo) {
		soundTouch.setTempo(tempo);
	}

	public void setOutputName(String outputName) {
		this.outputName = outputName;
	}

	public String getOutputPath() {
		return VoicePaths.getVoiceDir() + outputName
				+ VoicePaths.AMR_EXTENSION;
	}

	public void processChunk(LinkedList<byte[]> results, short[] data) {
		soundTouch.putSamples(data, data.length);
		// Keeps receiving until soundtouch returns an empty block. That final empty block is still
		// appended, which adds no bytes to the file.
		while (true) {
			short[] receiveSamples = soundTouch.receiveSamples();
			results.add(CommonUtils.shortsToBytes(receiveSamples));
			if (receiveSamples.length <= 0) {
				return;
			}
		}
	}

	public void writeFile(String pcmPath, int fileGeneratedMsg) {
		try (FileOutputStream zipOutput = new FileOutputStream(pcmPath)) {
			for (byte[] bytes : pendingBuffers) {
				zipOutput.write(bytes);
			}
			IOUtils.closeQuietly(zipOutput);
			// The message is posted only after every write succeeds; on an exception it is only
			// logged, so callers get neither 6 nor 8.
			handler.sendEmptyMessage(fileGeneratedMsg);
		} catch (Exception e) {
			LOGGER.warn(e.toString(), e);
		}
	}

	@Override
	public void run() {
		pendingBuffers.clear();

		// poll at least once, then until stopped and the queue is drained
		while (true) {
			// An exception from poll or processing is logged, and the polling loop starts again
			// rather than ending the thread.
			try {
				do {
					short[] data = inputQueue.poll(100, TimeUnit.MILLISECONDS);
					if (data != null) {
						processChunk(pendingBuffers, data);
					}
				} while (!stopRequested || inputQueue.size() != 0);
				break;
			} catch (Exception e) {
				LOGGER.warn(e.toString(), e);
			}
		}

		if (saveOnFinish) {
			writeFile(getOutputPath(), 6);
		} else {
			handler.sendEmptyMessage(8);
		}
	}
}
