/*
 * Re-encodes a raw 16-bit PCM file as AMR-NB under the same path. The AMR header goes first into a
 * fixed temp file. The input is then read in 320-byte frames, each converted to shorts and encoded
 * by AmrEncoder in MR122 mode. The temp file is renamed over the input only after both streams
 * close. Any exception releases the encoder and closes the streams, and the input file is left as
 * it was.
 */
package com.qualeto.android.soundtouch;

import com.hikvh.media.amr.AmrEncoder;
import com.hikvh.media.amr.a_2;
import com.qualeto.android.goddess.util.CommonUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AmrConverter {
	private static final Logger LOGGER = LoggerFactory
			.getLogger(AmrConverter.class);

	private static a_2 mode = a_2.MR122;
	private static int initMode = 0;
	/**
	 * 320 bytes is 160 16-bit samples per encoder call.
	 */
	private static int frameSize = 320;
	/**
	 * This is only the output buffer size; the count that encode returns decides how many bytes
	 * are written.
	 */
	private static int encodedFrameSize = 32;
	private static int bufferSize = 16384;

	private static byte[] amrHeader = new byte[] { '#', '!', 'A', 'M', 'R', '\n' };

	public static void convertToAmr(String inputPath) {
		if (inputPath == null) {
			return;
		}
		File pcmFile = FileUtils.getFile(inputPath);
		if (pcmFile == null) {
			return;
		}

		String tempAmrPath = VoicePaths.getTempAmrPath();

		File amrFile = FileUtils.getFile(VoicePaths.getTempAmrPath());
		// Removes a leftover temp file from an earlier conversion before the new one is opened.
		FileUtils.deleteQuietly(amrFile);

		int dataSize = (int) pcmFile.length();

		LOGGER.debug("begin convert wav/pcm file (" + inputPath
				+ ") with size = " + dataSize);

		BufferedOutputStream bos = null;
		FileInputStream input = null;
		boolean encoderStarted = false;
		try {
			FileOutputStream amrOutput = new FileOutputStream(amrFile);
			bos = new BufferedOutputStream(amrOutput,
					bufferSize);
			input = new FileInputStream(pcmFile);

			bos.write(amrHeader, 0, amrHeader.length);

			AmrEncoder.init(initMode);
			encoderStarted = true;

			while (true) {
				byte[] bytes = new byte[frameSize];

				// Only a full frame is encoded, so a short trailing read ends the loop and its
				// bytes are dropped. For example, a 1000-byte file gives 3 frames (960 bytes), and
				// the last 40 bytes are not encoded.
				if (input.read(bytes, 0, bytes.length) == bytes.length) {
					short[] data = CommonUtils.bytesToShorts(bytes);
					byte[] output = new byte[encodedFrameSize];
					int byteCounts = AmrEncoder.encode(mode.ordinal(), data,
							output);
					bos.write(output, 0, byteCounts);
				} else {
					break;
				}
			}
			// The flag is cleared before exit, so a later exception in closing or renaming does
			// not make the catch block call exit a second time.
			encoderStarted = false;
			AmrEncoder.exit();

			IOUtils.closeQuietly(input);
			IOUtils.closeQuietly(bos);
			// Closing first flushes the buffered stream, so the renamed file holds every encoded
			// frame.
			renameFile(tempAmrPath, inputPath);
		} catch (Exception e) {
			if (encoderStarted) {
				AmrEncoder.exit();
			}
			IOUtils.closeQuietly(input);
			IOUtils.closeQuietly(bos);
			LOGGER.error("error when convert pcm/wav file (" + inputPath
					+ ") to amr-nb with mode " + "12.2kpbs", e);
		}
	}

	public static void renameFile(String srcFile, String destFile) {
		new File(srcFile).renameTo(new File(destFile));
	}
}
