// Stand-in for the Weibo SDK's WeiboParameters, under its renamed name.
package com.sina.weibo.sdk.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps pairs in insertion order; encode joins them form-URL-encoded in UTF-8, with a null value
 * sent as empty.
 */
public class h {
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    /** put(key, value) */
    public void a(String key, String value) {
        params.put(key, value);
    }

    String encode() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
