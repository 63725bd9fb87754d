/*
 * Downloads a URL into memory and delivers the whole body as a String, by driving one
 * AsyncDownload with a ByteArrayOutputStream and relaying its callbacks to an Observer. A
 * cancellation is only logged, so observer hears nothing when a download is cancelled.
 */
package com.ralrevio.connector.util.net;

import android.content.Context;
import android.os.Handler;

import com.ralrevio.common.log.Logger;

import java.io.ByteArrayOutputStream;

public class AsyncStringDownload {

	public static interface Observer {

		public void onDownloadProgressChanged(AsyncStringDownload stringDownload, int progresPercent);

		public void onDownloadFailed(AsyncStringDownload stringDownload, AsyncDownload.AsyncDownloadError reason);

		public void onDownloadComplete(AsyncStringDownload stringDownload, String result);

	}

	private final Logger logger;
	private final Observer observer;
	private final AsyncDownload download;
	private final Handler handler = new Handler();

	public AsyncStringDownload(String url, Context context, Observer pObserver) {
		logger = new Logger("AsyncStringDownload").setPrefix(url);
		observer = pObserver;
		// downloadObserver is set by its field initializer before this constructor body runs, so
		// the reference passed here is not null. Each instance owns a single AsyncDownload, so a
		// second begin returns DOWNLOAD_IN_PROGRESS.
		download = new AsyncDownload(url, new ByteArrayOutputStream(), context, this.downloadObserver);
	}

	public AsyncDownload.AsyncStartDownloadResult begin() {
		logger.d("begin");
		return download.begin();
	}

	public void cancel() {
		logger.d("cancel");
		download.cancel();
	}

	public String getUrl() {
		return download.getUrl();
	}

	private final AsyncDownload.Observer downloadObserver = new AsyncDownload.Observer() {

		@Override
		public void onDownloadProgressChanged(AsyncDownload download, final int progresPercent) {
			logger.d("<< onDownloadProgressChanged", progresPercent);
			handler.post(new Runnable() {
				@Override
				public void run() {
					observer.onDownloadProgressChanged(AsyncStringDownload.this, progresPercent);
				}
			});
		}

		@Override
		public void onDownloadCancelComplete(AsyncDownload download) {
			logger.d("<< onDownloadCancelComplete");
		}

		@Override
		public void onDownloadFailed(AsyncDownload download, final AsyncDownload.AsyncDownloadError error) {
			logger.e("<< onDownloadFailed", error);
			handler.post(new Runnable() {
				@Override
				public void run() {
					observer.onDownloadFailed(AsyncStringDownload.this, error);
				}
			});
		}

		@Override
		public void onDownloadComplete(AsyncDownload download) {
			logger.d("<< onDownloadComplete");
			// Closing a ByteArrayOutputStream has no effect, so its bytes can still be read after
			// AsyncDownload has closed it. The whole body is held in memory and decoded with the
			// platform default charset.
			ByteArrayOutputStream baos = (ByteArrayOutputStream) download.getOutputStream();
			final String result = new String(baos.toByteArray());
			handler.post(new Runnable() {
				@Override
				public void run() {
					observer.onDownloadComplete(AsyncStringDownload.this, result);
				}
			});
		}

	};

}
