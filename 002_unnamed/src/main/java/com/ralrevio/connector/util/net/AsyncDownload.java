/*
 * Streams the body of one HTTP URL into a caller-supplied OutputStream on an AsyncTask worker,
 * holding a partial wake lock meanwhile and reporting progress, completion, failure or
 * cancellation to an Observer. begin parses the URL and starts the single task at most once, and
 * cancel asks that task to stop. The worker checks for a stop request between its steps. Every
 * observer callback is posted through a Handler rather than called from the worker. The worker
 * closes the output stream on every path, so one instance serves one download.
 */
package com.ralrevio.connector.util.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.PowerManager;

import com.ralrevio.common.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class AsyncDownload {

	public static interface Observer {
		public void onDownloadProgressChanged(AsyncDownload download, int progresPercent);

		public void onDownloadCancelComplete(AsyncDownload download);

		public void onDownloadFailed(AsyncDownload download, AsyncDownloadError reason);

		public void onDownloadComplete(AsyncDownload download);
	}

	/**
	 * CONNECTION_ERROR is reported when the worker hits an IOException, and SERVER_ERROR when the
	 * server answers with any status other than 200.
	 */
	public static enum AsyncDownloadError {
		CONNECTION_ERROR, SERVER_ERROR, 
	}

	public static enum AsyncStartDownloadResult {
		SUCCESS, INVALID_URL_ERROR, FILE_ERROR, DOWNLOAD_IN_PROGRESS;

		public boolean success() {
			return this == SUCCESS;
		}
	}

	private final Logger logger;
	private final String url;
	private final Observer observer;
	private final OutputStream outputStream;
	private final PowerManager.WakeLock wakeLock;
	/**
	 * new Handler() binds to the Looper of the thread that constructs this object, so observer
	 * callbacks run on that thread, which must have a Looper.
	 */
	private final Handler handler = new Handler();
	private final DownloadState state = new DownloadState();

	public AsyncDownload(String pURL, OutputStream pOutputStream, Context context, Observer pObserver) {
		logger = new Logger("AsyncDownload").setPrefix(pURL);
		url = pURL;
		outputStream = pOutputStream;
		observer = pObserver;
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// Partial wake lock keeps the CPU running while the screen is off; it is held from
		// onPreExecute until onPostExecute or onCancelled.
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
	}

	/**
	 * The URL is parsed before the started check, so a malformed URL returns INVALID_URL_ERROR
	 * even on an instance that already started. started is never reset, so any later call, even
	 * after the download finished, returns DOWNLOAD_IN_PROGRESS.
	 */
	public AsyncStartDownloadResult begin() {
		URL url2download;
		try {
			url2download = new URL(url);
		} catch (MalformedURLException e) {
			logger.e("begin", e.getMessage());
			e.printStackTrace();
			return AsyncStartDownloadResult.INVALID_URL_ERROR;
		}

		synchronized (state) {
			if (!state.started) {
				logger.d("begin starting download", url);
				task.execute(url2download);
				state.started = true;
				return AsyncStartDownloadResult.SUCCESS;
			} else {
				logger.e("begin already started");
				return AsyncStartDownloadResult.DOWNLOAD_IN_PROGRESS;
			}
		}
	}

	/**
	 * cancel(true) also interrupts the worker thread, which stops at its next isCancelled check.
	 */
	public void cancel() {
		logger.d("cancel");
		task.cancel(true);
	}

	public OutputStream getOutputStream() {
		return outputStream;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * An AsyncTask instance can run only once, which is why begin guards execute with the started
	 * flag.
	 */
	private final AsyncTask<URL, Void, Void> task = new AsyncTask<URL, Void, Void>() {

		@Override
		protected void onPreExecute() {
			logger.d("onPreExecute");
			super.onPreExecute();
			wakeLock.acquire();
			handler.post(new Runnable() {
				@Override
				public void run() {
					observer.onDownloadProgressChanged(AsyncDownload.this, 0);
				}
			});
		}

		// Each isCancelled check turns a cancel into a CancelledException, so the worker skips the
		// complete or failure post and still reaches the cleanup in finally.
		@Override
		protected Void doInBackground(URL... urls) {
			logger.d("doInBackground");

			InputStream input = null;
			HttpURLConnection connection = null;

			try {
				URL url = urls[0];
				connection = (HttpURLConnection) url.openConnection();
				connection.connect();
				if (isCancelled()) throw new CancelledException();

				// expect HTTP 200 OK, so we don't mistakenly save an error report
				// instead of the file
				int responseCode = connection.getResponseCode();
				if (isCancelled()) throw new CancelledException();

				if (responseCode != HttpURLConnection.HTTP_OK) {
					String responseMessage = connection.getResponseMessage();
					logger.e("doInBackground invalid response code", responseCode, responseMessage, url);
					handler.post(new Runnable() {
						@Override
						public void run() {
							observer.onDownloadFailed(AsyncDownload.this, AsyncDownloadError.SERVER_ERROR);
						}
					});
					// Returning inside try still runs the finally block, so the streams are closed
					// and the connection disconnected on this path too.
					return null;
				}

				reportProgress(0);

				// used to report the download percentage
				// might be -1: server did not report the length
				int fileLength = connection.getContentLength();

				// download the file
				input = connection.getInputStream();

				byte data[] = new byte[4096];
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					if (isCancelled()) throw new CancelledException();

					total += count;

					// A length of 0 or -1 skips progress, so for a body of unknown size observers
					// see only the 0 reports. For an 8192-byte body where two reads return 4096
					// bytes each, total becomes 4096 and then 8192, giving 50 and then 100.
					// Because total is a long, total * 100 cannot overflow before the division.
					if (fileLength > 0) {
						reportProgress((int) (total * 100 / fileLength));
					}
					outputStream.write(data, 0, count);
				}

				if (isCancelled()) throw new CancelledException();

				logger.d("doInBackground download complete");
				handler.post(new Runnable() {
					@Override
					public void run() {
						observer.onDownloadComplete(AsyncDownload.this);
					}
				});
			} catch (IOException e) {
				logger.e("doInBackground", e.getMessage());
				e.printStackTrace();
				handler.post(new Runnable() {
					@Override
					public void run() {
						observer.onDownloadFailed(AsyncDownload.this, AsyncDownloadError.CONNECTION_ERROR);
					}
				});
			} catch (CancelledException e) {
				logger.w("doInBackground download cancelled");
			} finally {
				logger.d("doInBackground closing");
				if (null != input) {
					try {
						input.close();
					} catch (IOException e) {
						logger.e("doInBackground close input error", e.getMessage());
						e.printStackTrace();
					}
				}
				// The caller's output stream is closed on every path, including failure and
				// cancel, so it cannot be written again after this download.
				try {
					if (outputStream != null) {
						outputStream.close();
					}
				} catch (IOException e) {
					logger.e("doInBackground close output error", e.getMessage());
					e.printStackTrace();
				}
				if (connection != null) connection.disconnect();
			}

			// This is checked after cleanup rather than in the CancelledException handler, so a
			// cancel is reported even when the worker left through the IOException branch. In that
			// case observers receive both a failure and a cancel-complete post.
			if (isCancelled()) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						observer.onDownloadCancelComplete(AsyncDownload.this);
					}
				});
			}

			return null;
		}

		protected void onPostExecute(Void result) {
			logger.d("onPostExecute");
			// AsyncTask calls onCancelled instead of onPostExecute after cancel, so that path
			// releases the lock in onCancelled.
			wakeLock.release();
		};

		@Override
		protected void onCancelled() {
			logger.d("onCancelled");
			wakeLock.release();
		}

		private void reportProgress(final int percentage) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					observer.onDownloadProgressChanged(AsyncDownload.this, percentage);
				}
			});
		}

	};

	/**
	 * Checked exception used only to jump from any cancellation check straight to the cancelled
	 * branch of the try.
	 */
	private static class CancelledException extends Exception {
		private static final long serialVersionUID = 1L;
	}

	private final class DownloadState {
		boolean started;
	}

}
