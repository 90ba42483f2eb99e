/*
 * Runs API requests off the main thread and delivers their outcome on it. submit wraps each
 * request in a RequestTask inside a FutureTask, records the task under both the request's key and
 * the request object itself, and hands it to a 25-thread pool. The task then calls postSuccess or
 * postFailure, and finally removeTask. Those methods post Deliver tasks to a main-looper handler,
 * where the request's callback runs; postFailure first turns the exception into a numeric code and
 * a message. Both maps are read and changed only while holding the pendingTasks lock.
 */
package com.qualeto.android.goddess.network;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Maps;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.util.NetworkUtils;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.http.protocol.HttpProtocolSocketTimeoutException;
import com.qualeto.venus.model.domain.mobile.status.MobileErrorCode;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApiClient2 {
	/**
	 * Package-visible so RequestTask can log request failures through it.
	 */
	static Logger LOG = LoggerFactory.getLogger(ApiClient2.class);

	private Executor executor = Executors.newFixedThreadPool(25);
	private ApiClient session;
	/**
	 * Holds the newest task for each request key. A later submit with the same key replaces the
	 * earlier entry here, while requestTasks still holds both tasks.
	 */
	private Map<String, FutureTask<Void>> pendingTasks = Maps.newHashMap();
	/**
	 * Maps each submitted request object to its task. Guarded by the pendingTasks lock.
	 */
	private Map<ApiRequest, FutureTask<Void>> requestTasks = new IdentityHashMap<>();
	private Handler handler = new Handler(Looper.getMainLooper());

	private static ApiClient2 instance;

	/**
	 * Builds the client on the first call; the constructor reads the API client from
	 * AppModelManager, so that manager must already be set up.
	 */
	public static ApiClient2 getInstance() {
		if (instance == null) {
			instance = new ApiClient2();
		}
		return instance;
	}


    private ApiClient2() {
		session = AppModelManager.getInstance().getApiClient();
	}

	public void execute(ApiRequest request, ResponseCallback callback) {
		// The callback is stored on the request before submitting, because the Deliver tasks read
		// it from the request on the main thread.
		request.setCallback(callback);
		submit(request);
	}

	public void submit(ApiRequest request) {
		FutureTask<Void> task = new FutureTask<Void>(new RequestTask(this,
				session, request));
		// Both maps are filled before executor.execute, so a task that finishes at once still
		// finds its own entries when it calls removeTask.
		synchronized (pendingTasks) {
			pendingTasks.put(request.getKey(), task);
			requestTasks.put(request, task);
		}
		executor.execute(task);
	}

	public void cancel(String key) {
		if (key == null) {
			return;
		}
		synchronized (pendingTasks) {
			FutureTask<Void> t = pendingTasks.get(key);
			if (t != null) {
				// cancel(true) interrupts a running task. A task that never started will not run
				// RequestTask's finally block, so both entries are removed here; values().remove
				// on the identity map matches the task by reference.
				t.cancel(true);
				pendingTasks.remove(key);
				requestTasks.values().remove(t);
			}
		}
	}

	final void removeTask(ApiRequest t) {
		synchronized (pendingTasks) {
			FutureTask<Void> own = requestTasks.remove(t);
			// Removes the key entry only if it still points at this request's task. Example: A and
			// B share key "k" and B replaced A; when A ends, own is A's task but
			// pendingTasks.get("k") is B's, so B stays cancellable.
			if (own != null && pendingTasks.get(t.getKey()) == own) {
				pendingTasks.remove(t.getKey());
			}
		}
	}

	void postSuccess(ApiRequest request, JsonNode data) {
		handler.post(new DeliverSuccessTask(this, data, request));
	}

    void postFailure(ApiRequest request, Exception e) {
        // -1001 stays the code for ConnectionFailedException and for any other IOException that no
        // earlier branch catches.
        int code = -1001;
        String msg = null;
        // A session-expired error never reaches the request's callback; only a long toast is
        // shown. Both need the main thread, so they are posted to it.
        if (e instanceof SessionExpiredException) {
            handler.post(() -> {
                AppModelManager.getInstance().getAccountManager().logout();
                ToastUtils.showToastResIdWithDuration(R.string.error_message_session_expired, Toast.LENGTH_LONG);
            });
        } else {
            // Checked before NoInternetException because it is a subclass of it; in the other
            // order a failed connection would get -1000 and the no-network message.
            if (e instanceof ConnectionFailedException) {
                msg = MainApplication.getInstance().getString(R.string.error_message_connect_failed);
            } else if (e instanceof NoInternetException) {
                code = -1000;
                msg = MainApplication.getInstance().getString(R.string.error_message_network_unavailable);
            } else if (e instanceof HttpProtocolSocketTimeoutException) {
                code = -1002;
                msg = MainApplication.getInstance().getString(R.string.error_message_data_loading_failed);
            } else if (e instanceof InterruptedException) {
                // Reached when a cancel(true) interrupts the request; the callback gets -1005 with
                // a null message.
                code = -1005;
            } else if (e instanceof ApiException) {
                JsonNode error = ((ApiException) e).getError();
                if (error != null) {
                    JsonNode docMsg = error.get("msg");
                    msg = docMsg != null ? docMsg.textValue() : null;
                    JsonNode codeNode = error.get("code");
                    // Example: an error of {"code": 3, "msg": "x"} gives code 3 and message "x".
                    // With no "code" member the code is -1004; with no "msg" member the message
                    // stays null.
                    code = codeNode != null ? codeNode.intValue() : -1004;
                } else {
                    code = -1004;
                }
                if (msg != null) {
                    LOG.warn(msg, e);
                }
            } else if (e instanceof IOException) {
                msg = MainApplication.getInstance().getString(R.string.error_message_data_loading_failed);
            } else {
                code = -1004;
            }

            // For this code the profile screen is opened directly from the calling worker thread,
            // and the request's callback gets nothing.
            if (code == MobileErrorCode.NO_BASIC_INFO.getCode()) {
                AppModelManager.getInstance().getAccountManager().openPerfectProfile();
            } else {
                handler.post(new DeliverErrorTask(this, request, code, msg));
            }
        }
    }

	void checkConfigVersion(JsonNode extras) {
		if (extras != null) {
			JsonNode version = extras.get("X-App-Config-Version");
			if (version != null) {
				String old = AppModelManager.getInstance().getSettingsDao()
						.getAppConfig().getVersion();
				// StringUtils.equals is null-safe: two nulls count as equal, and null against a
				// value counts as different.
				if (!org.apache.commons.lang.StringUtils.equals(version.textValue(), old)) {
					// 如果网络正常，又发现配置改变，则重新下载最新的配置
					if (NetworkUtils.isNetworkAvailable()) {
						AppModelManager.getInstance().getPushManager().reloadConfig();
					}
				}
			}
		}
	}

}
