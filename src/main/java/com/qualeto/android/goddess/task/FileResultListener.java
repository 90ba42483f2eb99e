/*
 * Callback that receives a task's file together with the DialogFileTask that produced it.
 */
package com.qualeto.android.goddess.task;

import java.io.File;

public interface FileResultListener {
	
	void onFileResult(File resultFile, DialogFileTask task);
 }
