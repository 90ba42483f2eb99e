/*
 * FilePathTask that also builds a small JPEG thumbnail and keeps its bytes, so readBytes can
 * return them without rereading the file. A resolved file is decoded with downsampling, while an
 * unresolved path is loaded through ImageLoader. The listener still receives the original file, or
 * null.
 */
package com.qualeto.android.goddess.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualeto.android.goddess.util.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

public class ThumbnailTask extends FilePathTask {

	/**
	 * Target edge of the thumbnail in pixels.
	 */
	private int maxSize = 80;
	
	private byte[] bytes;
	
	public ThumbnailTask(Activity context) {
		super(context);
	}

	@Override
	public File createOutputFile() {
		File file = super.createOutputFile();
		Bitmap bitmap;
		if (file != null) {
			bitmap = decodeScaled(file.getPath(), maxSize);
		} else {
			// With no file, the bitmap comes from ImageLoader and is scaled to exactly maxSize by maxSize,
			// ignoring aspect ratio.
			bitmap = ImageLoader.getInstance().loadImageSync(path);
			bitmap = Bitmap.createScaledBitmap(bitmap, maxSize, maxSize, true);
		}
		storeBytes(bitmap);
		// The thumbnail is kept only as bytes; the file returned is the unscaled original, or
		// null.
		return file;
	}
	
	private void storeBytes(Bitmap bitmap) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// JPEG quality 75 on a scale of 0 to 100.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
		bytes = bos.toByteArray();
	}
	
	private Bitmap decodeScaled(String file, int maxSize) {
		Bitmap result = null;
		FileInputStream stream = null;
		try {
			stream = new FileInputStream(file);
			byte[] bytes = IOUtils.toByteArray(stream);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the image's width and height without allocating pixels.
			// The second pass decodes using the sample size computed from them.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
			options.inSampleSize = ImageUtils.calculateInSampleSize(options, maxSize, maxSize);
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inMutable = true;
			result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
		} catch (IOException e) {
			logger.debug("Fail to decode file: " + file);
		} finally {
			IOUtils.closeQuietly(stream);
		}
		// Null when the file cannot be read.
		return result;
	}

	@Override
	public byte[] readBytes(File file) {
		// Returns the thumbnail bytes once a run has stored them, ignoring the file argument.
		// Otherwise it reads the file.
		return bytes == null ? super.readBytes(file) : bytes;
	}
}
