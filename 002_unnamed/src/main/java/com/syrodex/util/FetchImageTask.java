package com.syrodex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * This Utility class is used to download a particular image on a different thread.
 * It is passed with a {@link com.syrodex.util.ImageResponseHandler} that will be used to return back the downloaded image.
 * Downloaded Image will be sent back in {@link com.syrodex.util.ImageResponseHandler#sendResponse}
 *
 */
public class FetchImageTask extends AsyncTask<String, Integer, Bitmap> {
	private Boolean busy = false;
	private String url;
	private ImageResponseHandler responseHandler;

	/**
	 * Constructs a new FetchImageTask instance
	 * @param _imageResponseImpl Instance of an object that implements the ImageResponseHandler interface to which the download image will be returned to 
	 */
	public FetchImageTask(ImageResponseHandler _imageResponseImpl) {
		this.responseHandler = _imageResponseImpl;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return downloadBitmap(params);
	}
	
	@Override
	protected void onPostExecute(Bitmap bmp) {
		// onPostExecute runs on the UI thread, so sendResponse is called there.
		deliverResult(bmp);
	}
	
	/**
	 * Runs on the background thread through doInBackground. Returns null when no url is given or
	 * when the download or decode fails; failures are only logged and never rethrown.
	 */
	protected Bitmap downloadBitmap(String... params) {
		Bitmap bitmap = null;
		try {
			if (params != null && params.length > 0) {
				// store the url being downloaded, it is handed back with the result
				url = params[0];
				// indicate that we are handling an url
				busy = true;
				// begin the download
				URLConnection connection = new URL(url).openConnection();
				// Only the connect phase is limited here, to 30 * 1000 = 30000 ms.
				connection.setConnectTimeout(30 * 1000);
				InputStream stream = new BufferedInputStream(connection.getInputStream());
				// decodeStream returns null for data it cannot decode, so the handler can receive
				// a null bitmap with the url.
				try {
					bitmap = BitmapFactory.decodeStream(stream);
				} finally {
					stream.close();
				}
			}
		} catch (IOException e) {
			// handle IOException when the image is being downloaded
			e.printStackTrace();
			if(RFMLog.canLogErr())
				Log.e("FetchImageTask", "An error occurred while downloading image " + url);
		} catch (Exception e) {
			// handle any other exceptions which can occur when downloading an image
			e.printStackTrace();
			if(RFMLog.canLogErr())
				Log.e("FetchImageTask", "An error occurred while downloading image " + url);
		}
		return bitmap;
	}

	/**
	 * Returns downloaded bitmap to the ImageResponseHandler via its sendResponse method 
	 * @param bitmap downloaded Bitmap object to be returned
	 */
	protected void deliverResult(Bitmap bitmap) {
		synchronized (this) {
			// After close() the handler is null, and the result is dropped without a response.
			if (responseHandler != null) {
				busy = false;
				responseHandler.sendResponse(url, bitmap);
			}
		}
	}

	/**
	 * Clears all the instance state and resets it such that it can be reused with another image
	 */
	public void close() {
		// Reset on close so that a later delivery for this task sends nothing.
		synchronized (this) {
			busy = false;
			responseHandler = null;
			url = null;
		}
	}
}
