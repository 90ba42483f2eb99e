/*
 * Callable that ApiClient2's executor runs inside a FutureTask. It sends the wrapped request
 * through the shared ApiClient session according to its HTTP method, hands the JSON result or any
 * caught exception back to the owner, and always unregisters its task. It returns null because
 * results travel only through callbacks.
 */
package com.qualeto.android.goddess.network;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.concurrent.Callable;

/*
 * package
 */
class RequestTask implements Callable<Void> {
	protected ApiClient2 owner;
	protected ApiClient session;
	protected ApiRequest request;

	@Override
	public Void call() {
		return execute();
	}

	public RequestTask(ApiClient2 owner, ApiClient session, ApiRequest request) {
		this.owner = owner;
		this.session = session;
		this.request = request;
	}

	public Void execute() {
		try {
			ApiRequest r = request;
			com.qualeto.android.goddess.model.api.request.ApiRequest ar = r.getRequest();
			JsonNode data = null;
			// There is no default case, so a method outside these three leaves data null, and that
			// null still goes out as a success.
			switch (ar.getMethod()) {
			case GET:
				data = session.getJson(ar.getPath(), ar.getParams());
				break;
			case POST:
				data = session.postForm(ar.getPath(), ar.getParams());
				break;
			case MULTIPART_POST:
                data = session.postMultipart(ar.getPath(), ar.getParams());
				break;
			}
			deliverResult(request, data);
		} catch (Exception e) {
			ApiClient2.LOG.warn(e.toString(), e);
			deliverError(request, e);
		} finally {
			// Runs on success and failure alike, so the owner's maps drop this request once it
			// ends; the owner matches the request by identity.
			removeTask(request);
		}

		return null;
	}


	private void deliverResult(ApiRequest r, JsonNode n) {
		owner.postSuccess(r, n);
	}

	private void deliverError(ApiRequest r, Exception e) {
		owner.postFailure(r, e);
	}

	private void removeTask(ApiRequest r) {
		owner.removeTask(r);
	}

}
