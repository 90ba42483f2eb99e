/*
 * DialogFileTask that resolves a path to a File: local paths are used directly, and other paths
 * map to a cached file from FileUtils.
 */
package com.qualeto.android.goddess.task;

import android.app.Activity;

import com.qualeto.android.goddess.util.FileUtils;

import java.io.File;

public class FilePathTask extends DialogFileTask {

	protected String path;
	
	public FilePathTask(Activity context) {
		super(context);
	}

	@Override
	public File createOutputFile() {
		return FileUtils.isLocalPath(path) ? new File(path) : FileUtils.getCachedFile(path);
	}

	public void load(String path, FileResultListener listener) {
		// Any earlier load is cancelled before the path changes.
		cancel();

		this.path = path;
		
		start(listener);
	}
}
