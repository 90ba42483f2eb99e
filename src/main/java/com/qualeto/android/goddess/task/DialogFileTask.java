/*
 * Task that produces a File on the background thread and hands it to a FileResultListener, showing
 * a LoadingDialog meanwhile. The constructor registers the task for StateMarkerE events; such an
 * event, or a dismissal of the dialog, cancels the running future. On failure, a listener still
 * receives a fallback image file saved from a drawable, while with no listener a toast is shown
 * instead.
 */
package com.qualeto.android.goddess.task;

import android.app.Activity;
import android.widget.Toast;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.lifecycle.state.StateMarkerE;
import com.qualeto.android.goddess.ui.EventManager;
import com.qualeto.android.goddess.ui.EventListener;
import com.qualeto.android.goddess.ui.activity.BaseActivity;
import com.qualeto.android.goddess.ui.widget.LoadingDialog;
import com.qualeto.android.goddess.util.ImageUtils;
import com.qualeto.android.goddess.util.ToastUtils;

import java.io.File;

import org.apache.commons.io.FileUtils;

public abstract class DialogFileTask extends BaseTask implements EventListener<StateMarkerE> {
	
	private EventManager eventManager;
	
	private LoadingDialog dialog;

	protected FileResultListener listener;
	
	@Override
	protected void deliverResult(Object t) {
		// The raw BaseTask passes an Object here. The cast relies on call returning the File from
		// resolveFile.
		deliver((File)t);
	}
	
	@Override
	public Object call() {
		return resolveFile();
	}

	protected DialogFileTask(Activity context) {
		super(context);
		
		// The activity must be a BaseActivity, or this cast throws ClassCastException.
		eventManager = ((BaseActivity)context).getEventManager();
		
		dialog = new LoadingDialog(context);
		// Dismissing the dialog for any reason calls cancel on the task.
		dialog.setOnDismissListener(new DismissListener(this));
		
		eventManager.register(StateMarkerE.class, this);
	}

	@Override
	protected void showProgress() {
		dialog.show();
	}
	
	@Override
	protected void hideProgress() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public void onEvent(StateMarkerE event) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		// cancel reports true only when an unfinished future was cancelled, so only then is the
		// kill logged.
		if (cancel()) {
			logger.debug("Killed background thread " + this);
		}
	}
	
	public File resolveFile() {
		return createOutputFile();
	}
	
	public abstract File createOutputFile();
	
	protected void deliver(File t) {
		// With no listener, the file is dropped without notice.
		if (listener != null) {
			listener.onFileResult(t, this);
		}
	}
	
	@Override
	protected void onError(Exception ex) {
		if (listener != null) {
			listener.onFileResult(ImageUtils.saveResourceToFile(context, "ic_share_logo.jpg", R.drawable.ic_share_logo), this);
		} else {
			ToastUtils.showToastResIdWithDuration(R.string.share_folder_error, Toast.LENGTH_SHORT);
		}
	}

	/**
	 * The listener is set before execute so that deliver and onError can see it.
	 */
	public void start(FileResultListener listener) {
		this.listener = listener;
		execute();
	}
	
	/**
	 * Returns null when reading fails, after onError has run, so a listener may receive the
	 * fallback file during this call.
	 */
	public byte[] readBytes(File file) {
		byte[] bytes = null;
		try {
			bytes = FileUtils.readFileToByteArray(file);
		} catch (Exception e) {
			onError(e);
			logger.error("Failed to read file to byte array: " + e);
		}
		return bytes;
	}
}
