// Stand-in for the Weibo SDK's AsyncWeiboRunner, under its renamed name: makes the HTTP request on a thread of its
// own and answers the listener on the main thread.
package com.sina.weibo.sdk.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs the request on a new thread and hands the listener either the body text or the IOException
 * wrapped in the exception type, always through a main-looper Handler. In this stub any status
 * other than 200 counts as a failure, with the status and body in the message.
 */
public class a_2 {

    /** request(url, params, httpMethod, listener) */
    public static void a(final String url, final h params, final String httpMethod, final g listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread("weibo-request") {
            @Override
            public void run() {
                try {
                    final String response = request(url, params, httpMethod);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.a(response);
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.a(new com.sina.weibo.sdk.a.a_2(e));
                        }
                    });
                }
            }
        }.start();
    }

    static String request(String url, h params, String httpMethod) throws IOException {
        String query = params == null ? "" : params.encode();
        boolean get = "GET".equalsIgnoreCase(httpMethod);
        URL target = new URL(get && query.length() > 0 ? url + (url.contains("?") ? "&" : "?") + query : url);
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setConnectTimeout(25000);
            connection.setReadTimeout(25000);
            connection.setRequestMethod(get ? "GET" : httpMethod.toUpperCase());
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    body.write(buffer, 0, count);
                }
                in.close();
            }
            String text = body.toString("UTF-8");
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + ": " + text);
            }
            return text;
        } finally {
            connection.disconnect();
        }
    }
}
