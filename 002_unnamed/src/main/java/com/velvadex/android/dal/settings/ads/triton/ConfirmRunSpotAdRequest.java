/*
 * Confirms a spot ad by appending the current time, URL-encoded, to the given confirmation URL and
 * sending an unauthenticated GET. onExecute does the request and parses a 200 body into a
 * ConfirmRunSpotResult. onPostExecute then passes that result or the HTTP status to the callback.
 * httpStatus and result are fields shared by the two phases, so onExecute must run first.
 */
package com.velvadex.android.dal.settings.ads.triton;

import com.google.gson.Gson;
import com.velvadex.android.dal.GsonFactory;
import com.velvadex.android.dal.Request;
import com.velvadex.android.dal.ResponseCallback;
import com.velvadex.android.dal.ServerRequest;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Confirms an audio spot ad by requesting its confirmation URL with the
 * current date appended.
 *
 */
public class ConfirmRunSpotAdRequest extends Request<Void, Void, Void> {

	public interface ConfirmRunSpotAdRequestCallback extends ResponseCallback<ConfirmRunSpotResult> {}
	
	private String confirmUrl;
	private ConfirmRunSpotAdRequestCallback callback;
	
	private int httpStatus;
	private ConfirmRunSpotResult result;

	public ConfirmRunSpotAdRequest(String confirmUrl, ConfirmRunSpotAdRequestCallback callback) {
		this.confirmUrl = confirmUrl;
		this.callback = callback;
	}

	@Override
	protected Void onExecute(Void... params) {
		// Locale.US keeps the digits in ASCII on any device; the '+', '/' and ':' in the formatted
		// text are then percent-encoded by URLEncoder.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy+HH:mm:ss+Z", Locale.US);
		try {
			String dateEncoded = URLEncoder.encode(dateFormat.format(new Date()), "UTF-8");
			
			// No separator is added, so confirmUrl must already end where the time value belongs.
			String url = this.confirmUrl + dateEncoded;
			ConfirmRunSpotAdServerRequest req = new ConfirmRunSpotAdServerRequest();
			httpStatus = req.doGetRequestNoAuth(url, false);
			// On any other status, result stays null and only httpStatus is reported.
			if ( httpStatus == 200 ) {
				result = req.getHttpResponse();
			}
			
			return null;
			
		} catch (UnsupportedEncodingException e) {
			// never thrown with utf-8 encoding
			throw new RuntimeException(e);
		}
	}
	
	@Override
	protected void onPostExecute(Void arg) {
		// callback must be non-null here, since it is dereferenced without a check.
		if ( httpStatus == 200 ) {
			callback.onDataReceived(result);
		} else {
			callback.onDataError(httpStatus);
		}
	}

	protected class ConfirmRunSpotAdServerRequest extends ServerRequest<ConfirmRunSpotResult> {

		@Override
		public ConfirmRunSpotResult parseResponse(InputStream is) {
			Gson gson = GsonFactory.getInstance();
			// InputStreamReader uses the platform default charset to read the JSON body.
			ConfirmRunSpotResult response = gson.fromJson(new BufferedReader(new InputStreamReader(is)), ConfirmRunSpotResult.class);
			return response;
		}
	}
	
}
