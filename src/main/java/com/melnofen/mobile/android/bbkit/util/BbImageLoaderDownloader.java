/*
 * Image downloader for Universal Image Loader that adds cookies to each HTTP connection it opens:
 * a caller-supplied map plus the session cookie for the URL. getInstance hands out one shared
 * instance, created from the first caller's context.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;

import com.melnofen.mobile.android.bbfoundation.util.SessionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

@Deprecated
public class BbImageLoaderDownloader extends BaseImageDownloader {

	public Map<String, String> customCookies;

	public static BbImageLoaderDownloader instance = null;

	public BbImageLoaderDownloader(Context context) {
		super(context);
	}
	
	public static BbImageLoaderDownloader getInstance(Context context) {
		if (null == instance) {
			synchronized (ImageLoader.class) { // double-check locking
				if (null == instance) {
					// Later calls get this same instance whatever context they pass.
					instance = new BbImageLoaderDownloader(context);
				}
			}
		}
		return instance;
	}

	@Override
	public HttpURLConnection createConnection(String url, Object extra) throws IOException {
		HttpURLConnection connection = super.createConnection(url, extra);
		String cookie = null;
		// Builds the header as custom "key=value; " pairs followed by the session cookie. For
		// example, {a=1} with session "s=2" gives "a=1; s=2", and an empty result adds no Cookie
		// header.
		StringBuilder sb = new StringBuilder();
		if (customCookies != null) {
			for (Map.Entry<String, String> entry : customCookies.entrySet()) {
				sb.append(entry.getKey()).append("=").append(entry.getValue()).append("; ");
			}
		}
		cookie = SessionUtil.getCookie(url);
        if (cookie != null) {
            sb.append(cookie);
        }
		cookie = sb.toString();
		if (!StringUtil.isEmpty(cookie)) {
			connection.addRequestProperty("Cookie", cookie);
		}
		// Sent on every connection, whether or not a Cookie header was added.
		connection.addRequestProperty("CookieEncoded", "true");
		return connection;
	}

	public void setCustomCookiesMap(Map<String, String> customCookiesMap) {
		this.customCookies = customCookiesMap;
	}
	

}
