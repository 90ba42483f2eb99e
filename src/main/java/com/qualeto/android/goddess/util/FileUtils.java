package com.qualeto.android.goddess.util;

import android.content.Context;
import android.os.Environment;

import com.fasterxml.jackson.core.type.TypeReference;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.common.json.JsonException;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app keeps its files in the "goddess" folder of external storage (voices, images, downloads)
 * and its JSON caches in the cache folder.
 */
public class FileUtils {
	private static final Logger logger = LoggerFactory.getLogger(FileUtils.class);

	/**
	 * Created when missing, e.g. "/sdcard/goddess".
	 */
	public static String getAppDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), "goddess");
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	public static File getFile(String name) {
		return new File(getAppDir(), name);
	}

	/**
	 * Photos taken or cropped by the user.
	 */
	public static File getImageDirectory() {
		File dir = new File(getAppDir(), "images");
		dir.mkdirs();
		return dir;
	}

	/**
	 * Compressed copies made for uploads.
	 */
	public static File getImageCacheDir() {
		Context context = MainApplication.getInstance();
		File cacheDir = context.getExternalCacheDir();
		File dir = new File(cacheDir != null ? cacheDir : context.getCacheDir(), "images");
		dir.mkdirs();
		return dir;
	}

	public static boolean isExternalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * A null path does not exist.
	 */
	public static boolean exists(String path) {
		return path != null && new File(path).exists();
	}

	public static boolean delete(File file) {
		return file.delete();
	}

	/**
	 * A path on this device, as opposed to a URL.
	 */
	public static boolean isLocalPath(String path) {
		return path.startsWith("/");
	}

	public static String toUriString(String localPath) {
		return "file://" + localPath;
	}

	/**
	 * The image loader's disk copy of the URL, or null when it has none.
	 */
	public static File getCachedFile(String url) {
		return DiskCacheUtils.findInCache(url, ImageLoader.getInstance().getDiskCache());
	}

	/**
	 * Creates the missing parent folders.
	 */
	public static FileOutputStream openOutputStream(File file) throws IOException {
		File parent = file.getParentFile();
		if (parent != null && !parent.exists() && !parent.mkdirs()) {
			throw new IOException("Cannot create directory " + parent);
		}
		return new FileOutputStream(file);
	}

	/**
	 * Writes the stream to dir/name and closes it. Returns null when writing fails.
	 */
	public static File saveToFile(String dir, String name, InputStream in) {
		File file = new File(dir, name);
		FileOutputStream out = null;
		try {
			out = openOutputStream(file);
			IOUtils.copy(in, out);
			return file;
		} catch (IOException e) {
			logger.warn("Fail to save " + file, e);
			file.delete();
			return null;
		} finally {
			IOUtils.closeQuietly(out);
			IOUtils.closeQuietly(in);
		}
	}

	public static void copy(String fromPath, String toPath) {
		FileInputStream in = null;
		try {
			in = new FileInputStream(fromPath);
			File to = new File(toPath);
			saveToFile(to.getParent(), to.getName(), in);
		} catch (IOException e) {
			logger.warn("Fail to copy " + fromPath + " to " + toPath, e);
			IOUtils.closeQuietly(in);
		}
	}

	/**
	 * Stores the value as JSON under the key in the cache folder.
	 */
	public static void writeCache(String key, Object value) throws IOException, JsonException {
		File file = new File(MainApplication.getInstance().getCacheDir(), key);
		FileOutputStream out = openOutputStream(file);
		try {
			out.write(JsonUtils.toJson(value).getBytes("UTF-8"));
		} finally {
			IOUtils.closeQuietly(out);
		}
	}

	/**
	 * Null when nothing is cached under the key.
	 */
	public static <T> T readCache(String key, TypeReference<T> typeRef) throws IOException, JsonException {
		File file = new File(MainApplication.getInstance().getCacheDir(), key);
		if (!file.exists()) {
			return null;
		}
		FileInputStream in = new FileInputStream(file);
		try {
			return JsonUtils.fromJsonType(IOUtils.toString(in, "UTF-8"), typeRef);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}
}
