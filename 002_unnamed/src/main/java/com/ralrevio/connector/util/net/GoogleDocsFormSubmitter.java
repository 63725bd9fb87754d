/*
 * Gives subclasses two static helpers, each of which runs one HTTP request on an AsyncTask and
 * hands a result to an optional listener when it finishes. submit sends the parameters as a
 * url-encoded POST body and reports whether the server answered 200. query appends the parameters
 * to a URL for a GET, reads the body and reports true or false, or null when the request or the
 * read failed. Both build a fresh HttpClient for each request and shut its connection manager down
 * afterwards.
 */
package com.ralrevio.connector.util.net;

import android.os.AsyncTask;

import com.ralrevio.common.log.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Submit parameters to a Google Docs form.
 */
public abstract class GoogleDocsFormSubmitter {

	public static interface SubmitListener {
		public void onSubmitComplete(boolean success);
	}

	public static interface QueryListener {
		public void onQueryComplete(Boolean success);
	}

	private static final Logger LOGGER = new Logger("GoogleDocsFormSubmitter");

	/**
	 * Convert Map to List<NameValuePair>
	 */
	private static List<NameValuePair> toNameValuePairs(Map<String, String> parameters) {
		// The pairs follow the map's iteration order, and an empty map yields an empty list.
		List<NameValuePair> list = new ArrayList<NameValuePair>();

		for (Map.Entry<String, String> entry : parameters.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}

		return list;
	}

	/**
	 * Convert InputStream to String
	 */
	private static String readStream(InputStream inputStream) {
		// Lines are joined without separators, so a body of the two lines a and b becomes "ab".
		// Bytes are decoded with the platform default charset, and an IOException while reading
		// yields null.
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			LOGGER.e("readStream IOException", e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
				LOGGER.e("readStream close IOException", e.getMessage());
			}
		}
		return sb.toString();
	}

	/**
	 * Returns at once; the listener, if any, is called later from the task's onPostExecute on the
	 * main thread.
	 */
	protected static void submit(String googleFormPostUrl, Map<String, String> parameters, SubmitListener listener) {
		LOGGER.i("submit", parameters);
		new SubmitTask(googleFormPostUrl, parameters, listener).execute();
	}

	private static class SubmitTask extends AsyncTask<Void, Void, Boolean> {

		private final String url;
		private final Map<String, String> content;
		private final SubmitListener listener;

		public SubmitTask(String googleFormPostUrl, Map<String, String> parameters, SubmitListener listener) {
			this.url = googleFormPostUrl;
			this.content = parameters;
			this.listener = listener;
		}

		// //////////////////////////////////////////////////////////////////////////////////////
		// AsyncTask Methods
		// //////////////////////////////////////////////////////////////////////////////////////

		@Override
		protected Boolean doInBackground(Void... params) {
			// Only status 200 counts as success. Any other status, or any exception including a
			// failure to encode the parameters, yields false. Every path returns true or false, so
			// unboxing for the listener's boolean never meets null.
			LOGGER.i("SubmitTask doInBackground", content);
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);

			httpPost.addHeader("content-type", "application/x-www-form-urlencoded");

			try {
				httpPost.setEntity(new UrlEncodedFormEntity(toNameValuePairs(content)));
				HttpResponse response = httpClient.execute(httpPost);
				int statusCode = response.getStatusLine().getStatusCode();
				String reason = response.getStatusLine().getReasonPhrase();

				switch (statusCode) {
				case 200:
					LOGGER.i("SubmitTask doInBackground statusCode=", statusCode, reason);
					return true;
				default:
					LOGGER.e("SubmitTask doInBackground statusCode=", statusCode, reason);
					return false;
				}
			} catch (Exception e) {
				LOGGER.e("SubmitTask doInBackground Exception", e.getMessage());
				e.printStackTrace();
				return false;
			} finally {
				// Runs after every return above, releasing the client's connections whatever the
				// outcome.
				httpClient.getConnectionManager().shutdown();
			}
		}

		@Override
		protected void onPostExecute(Boolean success) {
			notifyListener(success);
		}

		protected void notifyListener(Boolean success) {
			if (listener != null) {
				listener.onSubmitComplete(success);
			}
		}

	}

	/**
	 * Same asynchronous pattern as submit, but the listener receives a Boolean that may be null.
	 */
	protected static void query(String googleFormQueryUrl, Map<String, String> parameters, QueryListener listener) {
		LOGGER.i("query", parameters);
		new QueryTask(googleFormQueryUrl, parameters, listener).execute();
	}

	private static class QueryTask extends AsyncTask<Void, Void, Boolean> {

		private final String url;
		private final Map<String, String> parameters;
		private final QueryListener listener;

		public QueryTask(String googleFormPostUrl, Map<String, String> parameters, QueryListener listener) {
			this.url = googleFormPostUrl;
			this.parameters = parameters;
			this.listener = listener;
		}

		// //////////////////////////////////////////////////////////////////////////////////////
		// AsyncTask Methods
		// //////////////////////////////////////////////////////////////////////////////////////

		@Override
		protected Boolean doInBackground(Void... params) {
			LOGGER.v("QueryTask doInBackground");
			// Thirty seconds in milliseconds, applied both to opening the connection and to each
			// wait for data on the socket.
			final int timeout = 30000;
			final HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
			HttpConnectionParams.setSoTimeout(httpParams, timeout);
			HttpClient client = new DefaultHttpClient(httpParams);
			// Parameter values are url-encoded as UTF-8. An empty map gives an empty string, so a
			// URL without a query ends with a bare question mark.
			String paramString = URLEncodedUtils.format(toNameValuePairs(parameters), "utf-8");

			String urlName = url;
			// A '?' is added when the URL has none, otherwise '&' separates the new parameters,
			// e.g. "a?x=1" plus "y=2" becomes "a?x=1&y=2".
			if (urlName.indexOf('?') < 0) urlName += "?";
			else if (!urlName.endsWith("?") && !urlName.endsWith("&")) urlName += "&";
			urlName += paramString;
			LOGGER.v("QueryTask doInBackground url=", urlName);
			HttpGet httpGet = new HttpGet(urlName);

			try {
				HttpResponse response = client.execute(httpGet);
				StatusLine status = response.getStatusLine();
				int statusCodeInt = status.getStatusCode();
				String reason = status.getReasonPhrase();

				switch (statusCodeInt) {
				case HttpStatus.SC_OK:
					LOGGER.i("SubmitTask doInBackground statusCode=", statusCodeInt, reason);
					InputStream content = response.getEntity().getContent();
					String responseString = readStream(content);
					// A failed read returns null, the same result as a network or protocol error.
					if (responseString == null) return null;
					LOGGER.i("QueryTask doInBackground responseString", responseString);

					// parse the response string and see if it indicates that the serial number exists
					String responseStringLC = responseString.toLowerCase(Locale.US);
					// The body is lowercased first, so the field name matches in any case. A body
					// containing "SerialNumber":"0" gives false, while any other 200 body, even an
					// empty one, gives true.
					if (responseStringLC.contains("\"serialnumber\":\"0\"")) {
						return false;
					} else {
						return true;
					}
				default:
					LOGGER.e("QueryTask doInBackground statusCode=", statusCodeInt, reason);
					return false;
				}
			} catch (ClientProtocolException e) {
				LOGGER.e("QueryTask doInBackground ClientProtocolException", e.getMessage());
				e.printStackTrace();
			} catch (IOException e) {
				LOGGER.e("QueryTask doInBackground IOException", e.getMessage());
				e.printStackTrace();
			} finally {
				client.getConnectionManager().shutdown();
			}

			// Reached only after a ClientProtocolException or IOException, since every switch
			// branch returns, so the listener then gets null.
			return null;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			deliverResult(result);
		}

		/**
		 * A null listener is ignored; a non-null one receives the result unchanged, including
		 * null.
		 */
		protected void deliverResult(Boolean result) {
			if (listener != null) {
				listener.onQueryComplete(result);
			}
		}

	}
}
