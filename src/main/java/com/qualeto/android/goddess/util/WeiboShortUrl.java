/*
 * Sends a GET request to Weibo's short-url shorten endpoint, with the long url and the app's
 * source key as parameters. The given handler is passed to the request call.
 */
package com.qualeto.android.goddess.util;

public class WeiboShortUrl {
	
	public static void shortenUrl(String longUrl, WeiboRequestHandler callback) {
		com.sina.weibo.sdk.net.h params = new com.sina.weibo.sdk.net.h();
		params.a("url_long", longUrl);
		params.a("source", "YOUR_WEIBO_APP_KEY");
		com.sina.weibo.sdk.net.a_2.a(
				"https://api.weibo.com/2/short_url/shorten.json", 
				params, 
				"GET", 
				callback);
	}
}
