/*
 * Records mono 16-bit PCM from the microphone at 8000 Hz. Each read buffer is boosted by 1.2 with
 * clamping, and a copy of the samples read is added to the queue for a consumer. A LevelPoller
 * started at the top of run reads the shared buffer and readCount to report levels. The handler
 * receives 1 when recording starts and again at the first non-zero buffer, 2 after the loop, 3 if
 * the recorder fails to initialize, 4 on an exception and 5 after release. stopRecording ends the
 * capture loop and the poller loop.
 */
package com.qualeto.android.soundtouch;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import com.qualeto.android.goddess.model.entity.MeterTable;

import java.util.concurrent.BlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecordThread extends Thread {
    static final Logger LOGGER = LoggerFactory.getLogger(RecordThread.class);

    private static int sampleRate = 8000;
    private static int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * getMinBufferSize gives a byte count; the same number becomes the short length of buffer and
     * the byte size passed to AudioRecord.
     */
    private static int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);

    private static float silenceThreshold = -80f;

    private static int windowSize = 400;

    private BlockingQueue<short[]> queue;

    private MeterTable meterTable;

    public RecordThread(Handler handler, BlockingQueue<short[]> queue) {
        this.handler = handler;
        this.queue = queue;
        this.meterTable = new MeterTable(silenceThreshold, windowSize, 2f);
    }

    volatile boolean stopped = false;

    public void stopRecording() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * buffer and readCount are written here and read by LevelPoller on its own thread without
     * locking.
     */
    short[] buffer;

    int readCount;

    private Runnable pollRunnable = new LevelPoller(this);

    Handler handler;

    @Override
    public void run() {
        // The poller can run before buffer is assigned; with readCount still 0, computeDb returns
        // negative infinity before touching the null buffer, and the level is 0.
        new Thread(pollRunnable).start();

        // While this is non-zero, each buffer whose samples sum to 0 is skipped without being
        // queued. A buffer whose signed samples cancel out exactly also counts as silence.
        int noSound = 1;
        AudioRecord recorder = null;
        try {
            buffer = new short[bufferSize];
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat,
                    bufferSize);
            if (recorder.getState() == AudioRecord.STATE_INITIALIZED) {
                recorder.startRecording();
                handler.obtainMessage(1).sendToTarget();
                while (!stopped) {
                    readCount = recorder.read(buffer, 0, buffer.length);
                    if (noSound != 0) {
                        double sum = 0;
                        for (int i = 0; i < readCount; i++) {
                            sum += buffer[i];
                        }
                        if (sum == 0) {
                            continue;
                        }
                        noSound = 0;
                        handler.obtainMessage(1).sendToTarget();
                    }
                    // The scaled value is clamped to the 16-bit range: 30000 * 1.2 = 36000 becomes
                    // 32767. It also scales samples past readCount.
                    for (int i = 0; i < buffer.length; i++) {
                        int scaled = (int) (buffer[i] * 1.2);
                        buffer[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, scaled));
                    }

                    short[] copy = new short[readCount];
                    System.arraycopy(buffer, 0, copy, 0, readCount);
                    queue.add(copy);
                }
                handler.sendEmptyMessage(2);
                recorder.stop();
            } else {
                handler.sendEmptyMessage(3);
            }
        } catch (Exception e) {
            handler.sendEmptyMessage(4);
        } finally {
            try {
                // If the AudioRecord constructor threw, recorder is null, release throws, and the
                // empty catch swallows it, so message 5 is not sent.
                recorder.release();
                handler.sendEmptyMessage(5);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the mean square of the samples in decibels. For example, all samples at 100 give a
     * mean square of 10000 and 40 dB; an all-zero buffer gives log10(0), which is negative
     * infinity.
     */
    private double computeDb(short[] buffer, int readSize) {
        if (readSize <= 0) {
            return Double.NEGATIVE_INFINITY;
        }
        long sum = 0;
        for (int i = 0; i < readSize; i++) {
            sum += Math.pow(buffer[i], 2);
        }
        return 10.0 * Math.log10((double) sum / (double) readSize);
    }

    /**
     * Compute level
     */
    final float computeLevel(short[] buffer, int readSize) {
        float level = 0;
        // The -80 offset moves the range. A 40 dB buffer becomes -40 and falls to the table
        // lookup; full scale (about 90.3 dB) becomes +10.3 and maps to 1.
        float db = (float) computeDb(buffer, readSize) + silenceThreshold;
        if (db < silenceThreshold) { // less than silence
            level = 0f;
        } else if (db >= 0) { // full
            level = 1f;
        } else {
            int index = (int) (meterTable.getScaleFactor() * db);
            level = meterTable.getTable()[index];
        }
        return level;
    }
}
