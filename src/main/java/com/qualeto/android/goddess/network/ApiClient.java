/*
 * Sends the app's HTTP calls through one configured OkHttp client and turns JSON replies into
 * JsonNode trees. getJson, postForm and postMultipart build URLs against ServerFailover's current
 * host, and newRequest adds a request id, default headers, the stored cookie and a debug marker.
 * parseResponse then runs execute, which reports each I/O failure to ServerFailover so that later
 * URLs point at another host. It decompresses the body itself and maps the status field to a
 * returned tree or a thrown exception.
 */
package com.qualeto.android.goddess.network;

import android.webkit.MimeTypeMap;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.facebook.stetho.okhttp.StethoInterceptor;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.Maps;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.app.PinnedTrustManager;
import com.qualeto.android.goddess.app.ServerHostnameVerifier;
import com.qualeto.android.goddess.model.AppModelManager;
import com.qualeto.android.goddess.util.JsonUtils;
import com.qualeto.android.goddess.util.NetworkUtils;
import com.qualeto.common.exception.ClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;

import lombok.SneakyThrows;

import org.apache.http.util.ByteArrayBuffer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * API client
 */
public class ApiClient {

	private Logger LOGGER = LoggerFactory.getLogger(ApiClient.class);

	private OkHttpClient httpClient = new OkHttpClient();
	private Map<String, String> defaultHeaders;
	/**
	 * Cache of parsed URLs, keyed first by base host and then by path including any query string.
	 */
	private Map<String, HashMap<String, URL>> urlCache;
	private ServerFailover serverFailover;

	/**
	 * 构造函数
	 *
	 * @param defaultHeaders default header written into each http call 
	 */
	public ApiClient(Map<String, String> defaultHeaders) {
		this.defaultHeaders = defaultHeaders;
		urlCache = Maps.newHashMap();
		// Shared with execute and buildApiUrl: failures reported to it change the host that later
		// URLs use.
		serverFailover = AppModelManager.getInstance().getHttpClient();

		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// The only trust manager is PinnedTrustManager, so server certificates are judged by
			// it rather than the platform default.
			sslContext.init(null, new TrustManager[] { new PinnedTrustManager() }, new SecureRandom());
			httpClient.setSslSocketFactory(sslContext.getSocketFactory());
		} catch (NoSuchAlgorithmException ex) {
			throw new RuntimeException(ex);
		} catch (KeyManagementException ex) {
			throw new RuntimeException(ex);
		}
		httpClient.setProtocols(Arrays.asList(Protocol.HTTP_1_1));
		httpClient.setHostnameVerifier(ServerHostnameVerifier.INSTANCE);

		httpClient.setConnectTimeout(20L, TimeUnit.SECONDS);
		// These are the same 20 s connect and 60 s read limits that ping sets on its connection.
		httpClient.setReadTimeout(60L, TimeUnit.SECONDS);
		
        if (MainApplication.isDevMode()) {
            // The Stetho network interceptor is added only in dev mode.
            httpClient.networkInterceptors().add(new StethoInterceptor());
        }
	}
	
	public OkHttpClient getHttpClient() {
		return httpClient;
	}
	
	@SneakyThrows
	private URL buildUrl(String baseDomain, String path) {
		HashMap<String, URL> urlMap = urlCache.get(baseDomain);
		if (null == urlMap) {
			urlMap = new HashMap<String, URL>();
			urlCache.put(baseDomain, urlMap);
		}
		
		URL url = urlMap.get(path);
		if (null == url) {
        	StringBuilder sb = new StringBuilder(170);
        	sb.append(baseDomain).append("app/");
        	sb.append(path);

        	url = new URL(sb.toString());
			urlMap.put(path, url);
		}
        
        return url;
	}
	
	private URL buildApiUrl(String path) {
		// Reads the failover's current host on every call, so a server switch affects the next
		// request.
		return buildUrl(serverFailover.getCurrentHost(), path);
	}

	/**
	 * Get default headers
	 *
	 * @return the defaultHeaders
	 */
	public Map<String, String> getDefaultHeaders() {
		return defaultHeaders;
	}

	/**
	 * Header order: Accept-Encoding and User-Agent from createBaseRequest, a fresh UUID as
	 * X-Request-Id, each default header, the saved cookie if any, and X-Background-Request 1 when
	 * the debug flag is set. addHeader appends, so a default header with one of these names is
	 * sent twice.
	 */
	public Request.Builder newRequest(URL url) {
        Request.Builder builder = createBaseRequest(url);
        builder.addHeader("X-Request-Id", UUID.randomUUID().toString());
        for (Map.Entry<String, String> header : defaultHeaders.entrySet()) {
        	builder.addHeader(header.getKey(), header.getValue().toString());
        }
        String cookie = AppModelManager.getInstance().getSettingsDao().getCookie();
        if (null != cookie) {
            builder.addHeader("Cookie", cookie);
        }
        if (MainApplication.isDebugFlag()) {
			builder.addHeader("X-Background-Request", String.valueOf(1));
		}
        return builder;
    }

    private Request.Builder buildGetRequest(String path, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder(130);
    	sb.append(path);
    	// The path is already in the builder, so buildQuery sees a non-zero offset and inserts the
    	// '?'.
    	path = buildQuery(sb, params);
    	
        return newRequest(buildApiUrl(path));
    }

	@SneakyThrows
	private Request.Builder createBaseRequest(URL url) {
		if (!NetworkUtils.isNetworkAvailable()) {
			// Fails before building anything when no network is reported, throwing the shared
			// NoInternetException.
			throw NoInternetException.NO_INTERNET;
		}

		// Setting Accept-Encoding explicitly makes OkHttp hand back the compressed bytes, which is
		// why getBodyStream decompresses by hand.
		Request.Builder builder = new Request.Builder().url(url).header("Accept-Encoding", "gzip,deflate");
		String userAgent = System.getProperty("http.agent");
		builder.addHeader("User-Agent", userAgent);
		return builder;
	}

	public JsonNode getJson(String path, Map<String, Object> params) {
		Request.Builder request = buildGetRequest(path, params);

		return parseResponse(request.build());
	}

	public InputStream getBodyStream(Response response) throws IOException {
		InputStream in = response.body().byteStream();
		// gzip goes through GZIPInputStream and deflate is read as raw deflate data without a zlib
		// header (Inflater nowrap); any other encoding, or none, returns the stream as is.
		if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
			in = new GZIPInputStream(in);
		} else if ("deflate".equalsIgnoreCase(response.header("Content-Encoding"))) {
			in = new InflaterInputStream(in, new Inflater(true));
		}
		return in;
	}

	/**
	 * Every IOException is first reported to ServerFailover with the request URL; socket errors
	 * and timeouts are rethrown as ConnectionFailedException with the same message, while SSL and
	 * other I/O errors are rethrown unchanged.
	 */
	public Response execute(Request request) throws IOException {
		try {
			return httpClient.newCall(request).execute();
		} catch (SocketException ex) {
			serverFailover.onRequestFailed(request.url());
			LOGGER.error("IOException  ", ex);
			throw new ConnectionFailedException(ex.getMessage());
		} catch (SocketTimeoutException ex) {
			serverFailover.onRequestFailed(request.url());
			LOGGER.error("IOException  ", ex);
			throw new ConnectionFailedException(ex.getMessage());
		} catch (SSLException ex) {
			serverFailover.onRequestFailed(request.url());
			LOGGER.error("IOException  ", ex);
			throw ex;
		} catch (IOException ex) {
			serverFailover.onRequestFailed(request.url());
			LOGGER.error("IOException  ", ex);
			throw ex;
		}
	}
	
	/**
	 * Sends GET to the domain plus "app/ping" and returns true only for HTTP 200; with limitMs
	 * set, a round trip over 10 seconds also returns false. Any exception, a non-200 status
	 * included, is logged and returns false.
	 */
	public boolean ping(String domian, boolean limitMs) {
		if (!NetworkUtils.isNetworkAvailable())
			return false;

		long time = System.currentTimeMillis();
		HttpURLConnection connection = null;
		try {
			URL url = buildUrl(domian, "ping");
			connection = new OkUrlFactory(httpClient).open(url);
			connection.setConnectTimeout(20 * 1000);
			connection.setReadTimeout(60 * 1000);

			connection.setRequestProperty("Accept-Encoding", "gzip,deflate");
			connection.setRequestMethod("GET");

			connection.connect();

			if (connection.getResponseCode() != 200)
				throw new Exception("Fail to connect to network : " + connection.getResponseCode());
		} catch (Exception ex) {
			LOGGER.info("Ping " + domian + " error!", ex);
			return false;
		} finally {
			org.apache.commons.io.IOUtils.close(connection);
		}
		
		if (!limitMs) {
			return true;
		}
		
		time = System.currentTimeMillis() - time;
		if (time > 10 * 1000) {
			return false;
		}

		return true;
	}

	public JsonNode postMultipart(String path, Map<String, Object> params) {
		// The boundary is four dashes and the current time in hex, e.g. "----3e8" at 1000 ms.
		String boundary = "----" + Long.toHexString(System.currentTimeMillis());

		ByteArrayBuffer buffer = new ByteArrayBuffer(4096);
		// Null values are skipped, and each element of a List becomes its own part under the same
		// name.
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			if (value == null) {
				continue;
			}

			if (value instanceof List) {
				List<?> values = (List<?>) value;
				for (Object element : values) {
					appendPart(key, element, buffer, boundary);
				}
			} else {
				appendPart(key, value, buffer, boundary);
			}
		}
		// The closing "--boundary--" line ends the body.
		appendString(buffer, "--");
		appendString(buffer, boundary);
		appendString(buffer, "--");
		appendString(buffer, "\r\n");

		Request.Builder request = newRequest(buildApiUrl(path));
		request.addHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
		request.addHeader("Content-Length", String.valueOf(buffer.length()));
		request.post(RequestBody.create(MediaType.parse("multipart/form-data; boundary=" + boundary),
				buffer.toByteArray()));

		return parseResponse(request.build());
	}

	@SneakyThrows
	private void appendPart(String name, Object value, ByteArrayBuffer buffer, String boundary) {
		appendString(buffer, "--");
		appendString(buffer, boundary);
		appendString(buffer, "\r\n");

		if (value instanceof File) {
			FileInputStream fis = null;
			try {
				File file = (File) value;
				String filename = file.getName();

				appendString(buffer, "Content-Disposition: form-data; name=\"");
				appendString(buffer, name);
				appendString(buffer, "\"; filename=\"");
				appendString(buffer, filename);
				appendString(buffer, "\"");
				appendString(buffer, "\r\n");

				// The extension is lower-cased, so "a.JPG" is looked up as "jpg"; an unknown type
				// aborts the whole post with an IOException.
				String subtype = org.apache.commons.lang.StringUtils.substringAfterLast(filename, ".").toLowerCase();
				String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(subtype);
				if (mimeType == null)
					throw new IOException("Can not found MIME type for file: " + filename);

				appendString(buffer, "Content-Type: ");
				appendString(buffer, mimeType);
				appendString(buffer, "\r\n");
				appendString(buffer, "\r\n");

				// 注意数据是binary的
				fis = new FileInputStream(file);
				// The whole file is read into memory and copied into the body buffer.
				byte[] fileData = org.apache.commons.io.IOUtils.toByteArray(fis);
				buffer.append(fileData, 0, fileData.length);

				appendString(buffer, "\r\n");
			} finally {
				org.apache.commons.io.IOUtils.closeQuietly(fis);
			}
		} else {
			appendString(buffer, "Content-Disposition: form-data; name=\"");
			appendString(buffer, name);
			appendString(buffer, "\"");
			appendString(buffer, "\r\n");

			appendString(buffer, "\r\n");
			appendString(buffer, value.toString());
			appendString(buffer, "\r\n");
		}
	}

	private void appendString(ByteArrayBuffer buffer, String str) {
		try {
			byte[] strBytes = str.getBytes("UTF-8");
			buffer.append(strBytes, 0, strBytes.length);
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException(ex);
		}
	}

	private Request buildFormRequest(String path, Map<String, Object> params) {
		Request.Builder builder = newRequest(buildApiUrl(path));
		builder.addHeader("Content-Type", "application/x-www-form-urlencoded");

        StringBuilder sb = new StringBuilder(80);
        // Starting from an empty builder gives offset 0, so no '?' is added: {a=1, b=[x, y]}
        // becomes "a=1&b=x&b=y", in the map's iteration order.
        String query = buildQuery(sb, params);
        builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), query));

		return builder.build();
	}

	public JsonNode postForm(String path, Map<String, Object> params) {
        return parseResponse(buildFormRequest(path, params));
	}

	@SneakyThrows
	private JsonNode parseResponse(Request request) {
		Response response = execute(request);

		InputStream in = null;
		String result;
		try {
			String host = request.url().getHost();
			in = getBodyStream(response);
			// A final response from a different host than the one requested, as after a cross-host
			// redirect, is treated as having no internet.
			if (!host.equals(response.request().url().getHost())) {
				throw NoInternetException.NO_INTERNET;
			}
			result = org.apache.commons.io.IOUtils.toString(in, "UTF-8");
		} finally {
			org.apache.commons.io.IOUtils.closeQuietly(in);
		}

		if (result.length() == 0) {
			throw new ClientException("Empty response received from " + request.url());
		}

		// The top level must be a JSON object; an array fails this cast.
		ObjectNode root = (ObjectNode) JsonUtils.readTree(result);

		ObjectNode extras = JsonNodeFactory.instance.objectNode();
        extras.put("Set-Cookie", response.header("Set-Cookie"));
        extras.put("X-Upload-All-Contacts", response.header("X-Upload-All-Contacts"));
        extras.put("X-App-Config-Version", response.header("X-App-Config-Version"));
		root.set("extras", extras);

		JsonNode statusNode = root.get("status");
        if (null == statusNode) {
            throw new ClientException("Missing status field in the response: " + root);
        }
        int status = statusNode.intValue();
        // Status 0 returns the tree, 2 throws the shared SessionExpiredException, and any other
        // value throws ApiException carrying the "error" node and the extras.
        switch (status) {
		case 0:
			return root;
        case 2:
			throw SessionExpiredException.SESSION_EXPIRED;
		default:
			throw new ApiException(status, root.get("error"), extras);
		}
	}

	/**
	 * Appends name=value& for each non-null parameter, one pair per Collection element, after
	 * whatever sb holds. With sb "list" and {page=2}: offset 4, text "list?page=2&", and dropping
	 * the trailing '&' gives "list?page=2". With no parameters added, the text is returned
	 * unchanged.
	 */
	private String buildQuery(StringBuilder sb, Map<String, Object> params) {
		String path;
		int offset = sb.length();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			Object value = entry.getValue();
			if (value == null) {
				continue;
			}

			if (value instanceof Collection) {
				Collection<?> values = (Collection<?>) value;
				for (Object element : values) {
					appendQueryParam(sb, entry.getKey(), element);
				}
			} else {
				appendQueryParam(sb, entry.getKey(), entry.getValue());
			}
		}
		if (sb.length() > offset) {
			if (offset > 0) {
				sb.insert(offset, '?');
			}
			path = sb.substring(0, sb.length() - 1);
		} else {
			path = sb.toString();
		}
		return path;
	}

	private void appendQueryParam(StringBuilder path, String name, Object value) {
		try {
			// Only the value is URL-encoded; the name is appended as is.
			path.append(name + "=" + URLEncoder.encode(value.toString(), "UTF-8")+ "&");
		} catch (UnsupportedEncodingException ex) {
			throw new RuntimeException(ex);
		}
	}
}
