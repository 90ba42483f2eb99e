/*
 * DialogFileTask whose file is saved by ImageUtils from the name and size given to load.
 */
package com.qualeto.android.goddess.task;

import android.app.Activity;

import com.qualeto.android.goddess.util.ImageUtils;

import java.io.File;

public class FileNameTask extends DialogFileTask {
	
	private String name;
	private int size;
	
	public FileNameTask(Activity context) {
		super(context);
	}

	@Override
	public File createOutputFile() {
		return ImageUtils.saveResourceToFile(context, name, size);
	}

	public void load(String name, int size, FileResultListener listener) {
		// Cancels any earlier run before name and size are replaced and a new run starts.
		cancel();

		this.name = name;
		this.size = size;
		
		start(listener);
	}
}
