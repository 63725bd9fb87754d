/*
 * Collects static helpers for URL decoding and validation, network and device queries, file and
 * stream handling, ID counters, and a shared cookie store and HTTP context. isValidURL wraps
 * validateURL, which uses isMalformedEncoding, isNotUri and toUri to turn a string into a
 * normalized URL; decodeUrl wraps decodeUrlFully. The counters, cookie store and HTTP context are
 * class-wide state: the two lazy getters synchronize on the class, while the counters use atomic
 * operations. getMaxBitrateForVideo combines the active network, its subtype and the camcorder
 * profile into one bitrate.
 */
package com.syrodex.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.CamcorderProfile;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

@SuppressLint("SimpleDateFormat")
public class RFMUtils {

	static final Charset ASCII_CHARSET = Charset.forName("US-ASCII");

	static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

	private static HttpContext httpContext;

	private static CookieStore cookieStore;

	private static AtomicLong idCounter;

	private static boolean hwAccelerationAllowed = false;

	private static final AtomicInteger uniqueIdCounter;

	/**
	 * Returns null when there is no active network or the lookup throws.
	 */
	private static NetworkInfo getActiveNetwork(Context context) {

		try {

			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

			if (activeNetwork != null) {

				return activeNetwork;

			}

		} catch (Exception e) {

			if (RFMLog.canLogVerbose()) {

				e.printStackTrace();

			}

		}

		return null;

	}

	/**
	 * Reads to end of stream in 1024-char chunks and closes the reader even when reading throws.
	 */
	static String readAll(Reader reader) throws IOException {

		try {

			StringWriter writer = new StringWriter();

			char[] buffer = new char[1024];

			int count;

			while ((count = reader.read(buffer)) != -1) {

				writer.write(buffer, 0, count);

			}

			return writer.toString();

		} finally {

			reader.close();

		}

	}

	/**
	 * Decodes repeatedly until a pass changes nothing, at most five passes. Example: "%2541"
	 * decodes to "%41", then to "A", and the third pass leaves "A" unchanged and stops. When a
	 * pass throws on a bad escape, every % is stripped and the next pass retries. URLDecoder also
	 * turns + into a space.
	 */
	private static String decodeUrlFully(String rawUrl) {

		if (rawUrl == null) {

			return null;

		}

		rawUrl = rawUrl.trim();

		String decodedValue = rawUrl;

		// Avoid infinite loops, max loop can occur 5 times
		for (int i = 0; i < 5; i++) {

			try {

				decodedValue = URLDecoder.decode(rawUrl, "UTF-8");

				if (decodedValue.equals(rawUrl)) {

					break;

				}

				rawUrl = decodedValue;

			}

			catch (Exception exception) {

				if (RFMLog.canLogErr()) {

					exception.printStackTrace();

				}

				if (rawUrl.contains("%")) {

					rawUrl = rawUrl.replaceAll("%", "");

				}

			}

		}

		return decodedValue;

	}

	/**
	 * Checked exceptions from close are swallowed; runtime exceptions are rethrown.
	 */
	static void closeQuietly(Closeable closeable) {

		if (closeable != null) {

			try {

				closeable.close();

			} catch (RuntimeException rethrown) {

				throw rethrown;

			} catch (Exception ignored) {

			}

		}

	}

	/**
	 * Deletes the contents of a directory but not the directory itself; subdirectories are emptied
	 * before being deleted. Stops at the first file that cannot be deleted, leaving the rest in
	 * place.
	 */
	static void deleteRecursively(File file) throws IOException {

		File[] files = file.listFiles();

		if (files == null) {

			throw new IOException("not a readable directory: " + file);

		}

		for (File child : files) {

			if (child.isDirectory()) {
				deleteRecursively(child);
			}

			if (!child.delete()) {
				throw new IOException("failed to delete file: " + child);
			}

		}

	}

	/**
	 * True when the string cannot be URL-decoded as UTF-8, such as a % not followed by two hex
	 * digits.
	 */
	private static boolean isMalformedEncoding(String uri) {

		try {

			URLDecoder.decode(uri, "UTF-8");

			return false;

		} catch (UnsupportedEncodingException e) {

		}

		catch (Exception exception) {

			if (RFMLog.canLogErr()) {

				exception.printStackTrace();

			}

		}

		return true;

	}

	/**
	 * True when the string does not parse as a URI, for example because it contains a raw space.
	 */
	private static boolean isNotUri(String uri) {

		try {

			new URI(uri);

			return false;

		} catch (URISyntaxException e) {

			if (RFMLog.canLogVerbose()) {

				RFMLog.d("RFMUtils", "network", "Url is not encoded, url:" + uri);

				e.printStackTrace();

			}

		}

		return true;

	}

	/**
	 * Returns false only when the permission is granted and no connected network is reported; a
	 * denied permission or a thrown exception both give true.
	 */
	public static boolean checkNetworkStatus(Context context) {

		if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED) {

			if (RFMLog.canLogDebug()) {

				RFMLog.d("RFMUtils", "network", "No permission to check satus");

			}

		} else {

			try {

				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);

				NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

				if (activeNetwork != null && activeNetwork.isConnected()) {

					if (RFMLog.canLogVerbose()) {

						RFMLog.v("RFMUtils", "network", "Network available");

					}

					return true;

				} else {

					return false;

				}

			} catch (Exception e) {

			}

		}

		return true;

	}

	/**
	 * The counter starts at 0, so the first ID is 1; each call adds one, across threads.
	 */
	public static long createID() {

		return idCounter.incrementAndGet();

	}

	private static URI toUri(String url) throws Exception {

		try {

			URL uriUrl = new URL(url);

			return new URI(uriUrl.getProtocol(), uriUrl.getUserInfo(), uriUrl.getHost(),
					uriUrl.getPort(), uriUrl.getPath(), uriUrl.getQuery(), uriUrl.getRef());

		} catch (Exception e) {

			if (RFMLog.canLogVerbose()) {

				RFMLog.v("RFMUtils", "network", "Failed to convert url to uri: " + url);

			}

			throw e;

		}

	}

	public static String decodeUrl(String url) {

		try {

			return decodeUrlFully(url);

		} catch (Exception e) {

			if (RFMLog.canLogVerbose()) {

				RFMLog.v("RFMUtils", "decodeurl", "Error while trying to decode Url " + url
						+ " error: " + e.getMessage());

			}

		}

		return url;

	}

	public static ShapeDrawable drawCircle(int x, int y, int color) {

		ShapeDrawable oval = new ShapeDrawable(new OvalShape());

		oval.setIntrinsicHeight(y);

		oval.setIntrinsicWidth(x);

		oval.getPaint().setColor(color);

		return oval;

	}

	public static String fetchDeviceId(Context context) {

		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

		return androidId == null ? "" : androidId;

	}

	public static DisplayMetrics fetchScreenSize(Context context) {

		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		DisplayMetrics metrics = new DisplayMetrics();

		display.getMetrics(metrics);

		return metrics;

	}

	/**
	 * Returns the current value and advances the counter by compare-and-set, retrying when another
	 * thread changed it in between; the first call returns 1.
	 */
	public static int generateUniqueId() {

		while (true) {

			int result = uniqueIdCounter.get();

			int newValue = result + 1;

			if (newValue > (Long.MAX_VALUE - 1)) {

				newValue = 1;

			}

			if (uniqueIdCounter.compareAndSet(result, newValue)) {

				return result;

			}

		}

	}

	/**
	 * Created once under the class lock, so every caller shares the same cookies.
	 */
	public static synchronized CookieStore getCookieStoreInstance() {

		if (cookieStore == null) {

			cookieStore = new BasicCookieStore();

		}

		return cookieStore;

	}

	public static int getFillParentLP() {

		return LayoutParams.FILL_PARENT;

	}

	/**
	 * Same lazy, class-locked creation as the cookie store; all callers share one context.
	 */
	public static synchronized HttpContext getHttpContextInstance() {

		if (httpContext == null) {

			httpContext = new BasicHttpContext();

		}

		return httpContext;

	}

	/**
	 * Starts at 600, or 2000 on WiFi, and lowers that to the camcorder cap; on mobile or dummy
	 * networks the result is then replaced by a value chosen from the subtype. With no network
	 * info the device counts as mobile with subtype -1, giving 600.
	 */
	public static int getMaxBitrateForVideo(Context context) {

		NetworkInfo activeNeworkInfo = getActiveNetwork(context);

		// Without network info the device is treated as being on a mobile network
		int networkType = ConnectivityManager.TYPE_MOBILE;

		int subType;

		if (activeNeworkInfo != null) {

			try {

				int type = activeNeworkInfo.getType();

				subType = activeNeworkInfo.getSubtype();

				networkType = type;

			} catch (Exception e) {

				if (RFMLog.canLogVerbose()) {

					e.printStackTrace();

				}

				subType = TelephonyManager.NETWORK_TYPE_LTE;

			}

		} else {

			subType = -1;

		}

		int defaultBitrate = 600;

		// Higher default for WiFi

		if (networkType == ConnectivityManager.TYPE_WIFI) {

			defaultBitrate = 2000;

		}

		try {

			// Cap the bitrate at the device's high quality camcorder bitrate (in kbps)

			int devMaxBitrate = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH).videoBitRate;

			// Profile bitrates above 1000 are divided by 1000; example 12,000,000 becomes 12,000,
			// which does not lower the WiFi default of 2000. Values of 1000 or less are compared
			// unchanged.
			if (devMaxBitrate > 0 && devMaxBitrate > 1000) {

				devMaxBitrate = devMaxBitrate / 1000;

			}

			if (devMaxBitrate < defaultBitrate) {

				defaultBitrate = devMaxBitrate;

			}

		} catch (Exception e) {

			if (RFMLog.canLogVerbose()) {

				RFMLog.v("RFMUtils", "vast",
						"CamcoderProvide not available on device " + e.getMessage());

			}

			// Without a camcorder profile the value is 2000 for any network type; mobile networks
			// still get their subtype value below.
			defaultBitrate = 2000;

		}

		// Device in mobile network

		if (networkType == ConnectivityManager.TYPE_MOBILE
				|| networkType == ConnectivityManager.TYPE_DUMMY) {

			int mobileBitrate = 600;

			// Example: LTE gives 1200, HSDPA gives 2000, any other subtype keeps 600, whatever the
			// camcorder cap was.
			switch (subType) {

			case TelephonyManager.NETWORK_TYPE_LTE:

			case TelephonyManager.NETWORK_TYPE_HSPA:

				mobileBitrate = 1200;

				break;

			case TelephonyManager.NETWORK_TYPE_HSDPA:

			case TelephonyManager.NETWORK_TYPE_HSPAP:

				mobileBitrate = 2000;

				break;

			}

			defaultBitrate = mobileBitrate;

		}

		return defaultBitrate;

	}

	/**
	 * Any exception from loading the class, such as a missing class, gives false.
	 */
	public static boolean isClassAvailable(String cls) {

		try {

			if (Class.forName(cls) != null) {

				return true;
			}

		} catch (Exception e) {

		}

		return false;
	}

	public static boolean isHwAccelerationAllowed() {

		return hwAccelerationAllowed;

	}

	public static boolean isRequestSpecialAppLink(String aUrl) {

		String url = aUrl;

		if (url == null)
			return false;

		// All checks are case-sensitive; the last two match anywhere in the string, not only at
		// the start.
		if (url.startsWith("mailto:")) {

			return true;
		}

		if (url.startsWith("geo:0,0?q=")) {

			return true;
		}

		if (url.startsWith("market://")) {

			return true;
		}

		if (url.contains("maps.google.com/maps")) {

			return true;
		}

		if (url.contains("play.google.com/store")) {

			return true;
		}

		return false;

	}

	public static boolean isRequestVideoLink(String aUrl) {

		String url = aUrl;

		if (url == null)
			return false;

		// Matches only when the extension ends the string, case-sensitively, so "clip.mp4?x=1" and
		// "clip.MP4" are not video links.
		if (url.endsWith(".mp4")) {

			return true;

		}

		if (url.endsWith(".webm")) {

			return true;

		}

		if (url.endsWith(".mpeg")) {

			return true;

		}

		if (url.endsWith(".3gp")) {

			return true;

		}

		if (url.endsWith(".wmv")) {

			return true;

		}

		if (url.endsWith(".avi")) {

			return true;

		}

		if (url.endsWith(".mov")) {

			return true;

		}

		return false;
	}

	/**
	 * True whenever validateURL returns without throwing, including strings it repairs by dropping
	 * % characters.
	 */
	public static boolean isValidURL(String url) {

		String responseUrl = url;

		if (responseUrl == null) {

			return false;

		}

		try {

			RFMUtils.validateURL(responseUrl);

			return true;

		} catch (Exception ex) {

			return false;

		}

	}

	public static void setHwAccelerationAllowed(boolean hwAccelerationAllowed) {

		RFMUtils.hwAccelerationAllowed = hwAccelerationAllowed;

	}

	public static String validateURL(String url) throws Exception {

		String processedUrl = url.trim();

		if (isMalformedEncoding(processedUrl)) {

			if (processedUrl.contains("%")) {

				// Strip stray % characters that break decoding
				return processedUrl.replaceAll("%", "");

			} else {

				throw new UnsupportedEncodingException("Invalid URL, improperly encoded url: "
						+ processedUrl);

			}

		}

		URI uri = isNotUri(processedUrl) ? toUri(processedUrl) : new URI(processedUrl);

		return uri.toURL().toString();

	}

	static {

		idCounter = new AtomicLong();

		uniqueIdCounter = new AtomicInteger(1);

	}

}
