/*
 * Base task for API calls whose result is a JSON envelope. handleResult splits the result into its
 * "data" node, through extractData, and its "extras" node, then hands both to handleData and
 * processData; deliverResult does nothing. handleError maps each failure type to a user message
 * and a hook: onFailure for lost connections, onApiError for server errors with the code and
 * message read from the error node, and onError for anything unrecognised. The silent flag
 * suppresses most toasts, and the cancelled flag stops a timeout that follows a cancel from
 * showing one.
 */
package com.qualeto.android.goddess.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.network.ApiClient;
import com.qualeto.android.goddess.network.ApiException;
import com.qualeto.android.goddess.network.ConnectionFailedException;
import com.qualeto.android.goddess.network.NoInternetException;
import com.qualeto.android.goddess.network.SessionExpiredException;
import com.qualeto.android.goddess.ui.activity.MainActivity;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.core.exception.DataException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.channels.ClosedByInterruptException;
import java.util.concurrent.Future;

import org.apache.commons.lang.StringUtils;

public abstract class JsonTask extends BaseTask<JsonNode> {
	
	protected ApiClient network;
	protected AppModelManager model;

	/**
	 * When true, the toasts for connection, timeout, I/O and API errors are not shown. The
	 * session-expired and storage-full toasts are still shown.
	 */
	protected boolean silent;
	
	/**
	 * Set by cancel and cleared by execute. True means the most recent cancel call succeeded.
	 */
	private boolean cancelled;

	protected JsonTask(Context context) {
		this(context, null, false);
	}
	
	protected JsonTask(Context context, Handler handler, boolean silent) {
		super(context, handler);
		
		this.silent = silent;
		
		model = AppModelManager.getInstance();
		network = model.getApiClient();
	}
	
	@Override
	protected void logIgnored(Exception ex) {
		// A SocketTimeoutException shows a timeout toast only if the task was not cancelled and is
		// not silent. Every other case, a cancelled timeout included, is logged as ignored.
		if (!cancelled && ex instanceof SocketTimeoutException && !silent) {
			ToastUtils.showToastResIdWithDuration(R.string.connection_timeout, Toast.LENGTH_SHORT);
		} else {
			super.logIgnored(ex);
		}
	}
	
	@Override
	public void execute() {
		cancelled = false;
		super.execute();
	}
	
	@Override
	public boolean cancel() {
		// Records whether this cancel took effect. A later cancel that fails resets the flag to
		// false.
		cancelled = super.cancel();
		return cancelled;
	}
	
	@Override
	protected final void handleResult(JsonNode result, Future<Void> future) throws DataException {
		JsonNode data = null;
		JsonNode extras = null;
		if (result != null) {
			data = extractData(result);
			extras = result.get("extras");
			
			checkContacts(extras);
			checkAppConfig(extras);
		}
		
		handleData(data, extras, future);
	}
	
	@Override
	protected final void deliverResult(JsonNode result) {
		// results are passed on through handleData()
	}
	
	/**
	 * For a result {"data":{...},"extras":{...}} this returns the data object. A result without a
	 * "data" field gives null.
	 */
	protected JsonNode extractData(JsonNode result) {
		return result == null ? null : result.get("data");
	}

	protected void handleData(JsonNode data, JsonNode extras, Future<Void> future) throws DataException {
		processData(data, extras);
	}
	
	protected void processData(JsonNode data, JsonNode extras) throws DataException {}
	
	/**
	 * message may be null. It is shown only when the task is not silent and StringUtils.isNotBlank accepts it.
	 */
	protected void onApiError(int status, int code, String message) {
		if (!silent && StringUtils.isNotBlank(message)) {
			ToastUtils.showToastWithDuration(message, Toast.LENGTH_SHORT);
		}
	}
	
	@Override
	protected final void handleError(Exception ex) {
		if (ex instanceof ConnectionFailedException) {
			logger.warn(ex.getMessage());
			if (!silent) {
				ToastUtils.showToastResIdWithDuration(R.string.connection_timeout, Toast.LENGTH_LONG);
			}
			onFailure(ex);
		} else if (ex instanceof NoInternetException) {
			logger.warn(ex.getMessage());
			if (!silent) {
				ToastUtils.showToastResIdWithDuration(R.string.no_internet, Toast.LENGTH_LONG);
			}
			onFailure(ex);
		} else if (ex instanceof SessionExpiredException) {
			ToastUtils.showToastResIdWithDuration(R.string.session_expired, Toast.LENGTH_SHORT);
			// Only an Activity context restarts MainActivity, which clears the activities above
			// it.
			if (context instanceof Activity) {
				Intent intent = new Intent(context, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}
		} else if (ex instanceof ApiException) {
			ApiException ae = (ApiException) ex;
			// These defaults stay when the error node or its fields are missing: code -1 and a
			// null message.
			int code = -1;
			String msg = null;
			JsonNode errorNode = ae.getError();
			if (errorNode != null) {
				JsonNode msgNode = errorNode.get("msg");
				if (msgNode != null) {
					// textValue gives null when "msg" is not a text node, for example a number.
					msg = msgNode.textValue();
				}
				JsonNode codeNode = errorNode.get("code");
				if (codeNode != null) {
					// intValue gives 0 when "code" is not numeric, for example the string "42".
					code = codeNode.intValue();
				}
			}
			
			if (msg != null) {
				logger.warn(msg);
			}
			onApiError(ae.getStatus(), code, msg);
			
			JsonNode extras = ae.getExtras();
			// API errors can also carry extras, so they get the same contacts check as a
			// successful result.
			checkContacts(extras);
		} else if (ex instanceof DataException) {
			logger.warn(ex.getMessage());
			if (!silent) {
				ToastUtils.showToastResIdWithDuration(R.string.io_error, Toast.LENGTH_LONG);
			}
		} else if (ex instanceof ClosedByInterruptException) {
			// This branch must come before the IOException branch, since a
			// ClosedByInterruptException is also an IOException.
			logIgnored(ex);
		} else if (ex instanceof IOException) {
			if (!silent) {
				ToastUtils.showToastResIdWithDuration(R.string.io_error, Toast.LENGTH_LONG);
			}
		} else if (!handleStorageFull(ex)){
			// Anything not matched by the branches above ends here and goes to onError.
			logger.error(ex.toString(), ex);
			onError(ex);
		}
	}
	
	/**
	 * Called for connection failures and for a missing internet connection, after any toast.
	 */
	protected void onFailure(Exception ex) {}

	private void checkContacts(JsonNode extras) {
		if (extras == null) return;
		
		if (extras.get("X-Upload-All-Contacts") != null) {
		}
	}
	
	private void checkAppConfig(JsonNode extras) {
		if (extras == null) return;
		
		if (extras.get("X-App-Config-Version") != null) {
		}
	}
}
