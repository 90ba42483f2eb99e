/*
 * Acts as a second phone that calls the stub server's app API over HTTP for the tests. login sends
 * the credentials from a cookieless instance and keeps the reply's Set-Cookie header as the
 * session, while ofApp reuses the cookie the app itself saved. post sends a form through call,
 * parses the JSON reply, asserts its status is 0 and returns its data node. Each request goes to
 * the port of the running AppDriver server, so that server must be up first.
 */
package com.qualeto.android.goddess;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualeto.android.goddess.model.AppModelManager;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/** Another phone using the server's API, as the app on it would. */
final class Phone {
    private static final ObjectMapper JSON = new ObjectMapper();
    /**
     * Session header sent with each request; null only for the bootstrap instance inside login,
     * which then sends no Cookie header.
     */
    private final String cookie;

    private Phone(String cookie) {
        this.cookie = cookie;
    }

    static Phone login(String phone, String password, String deviceId) {
        Phone p = new Phone(null);
        // Element 1 of call's result is the Set-Cookie header, so a reply without one yields a
        // Phone with a null cookie; the login body's status is not checked here.
        return new Phone(p.call("login", "pno", phone, "pwd", password, "deviceId", deviceId)[1]);
    }

    /** the app's own session on this device */
    static Phone ofApp() {
        return new Phone(AppModelManager.getInstance().getSettingsDao().getCookie());
    }

    JsonNode post(String path, String... kv) {
        try {
            JsonNode body = JSON.readTree(call(path, kv)[0]);
            // A non-zero status fails the test, and the message carries the path and the whole
            // body.
            assertEquals(path + " " + body, 0, body.get("status").asInt());
            return body.get("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns a two-element array: the reply body first, then the Set-Cookie header or null.
     */
    private String[] call(String path, String... kv) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + StubServer.DEV_HOST + ":" + AppDriver.server().port() + "/app/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (cookie != null) {
                c.setRequestProperty("Cookie", cookie);
            }
            StringBuilder form = new StringBuilder();
            // kv alternates names and values. Only values are URL-encoded, so ("pno", "139 0")
            // becomes "pno=139+0".
            for (int i = 0; i < kv.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws IOException on an error status, which ends up as
            // IllegalStateException.
            String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return new String[] {body, c.getHeaderField("Set-Cookie")};
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
