/*
 * Downloads a URL into a file. It prepares the file, wraps it in a buffered stream, hands that
 * stream to an AsyncDownload and translates its callbacks for an Observer. The file is emptied
 * before each start and deleted again when the download fails or is cancelled. The current
 * AsyncDownload is kept in a lock-guarded holder so that cancel can reach it from another thread.
 */
package com.ralrevio.connector.util.net;

import android.content.Context;
import android.os.Handler;

import com.ralrevio.common.log.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AsyncFileDownload {

	public static interface Observer {
		public void onDownloadProgressChanged(AsyncFileDownload fileDownload, int progresPercent);

		public void onDownloadFailed(AsyncFileDownload fileDownload, AsyncDownload.AsyncDownloadError reason);

		public void onDownloadComplete(AsyncFileDownload fileDownload, File file);
	}

	private final Logger logger;
	private final String url;
	private final File file;
	private final Context context;
	private final Observer observer;
	private final Handler handler = new Handler();
	private final DownloadHolder holder = new DownloadHolder();

	public AsyncFileDownload(String pURL, File pFile, Context context, Observer pObserver) {
		logger = new Logger("AsyncFileDownload").setPrefix(pURL);
		url = pURL;
		file = pFile;
		this.context = context;
		observer = pObserver;
	}

	/**
	 * Each call builds a fresh AsyncDownload, so unlike AsyncDownload.begin a repeat call is not
	 * refused. It deletes and recreates the file, starts another transfer and replaces the held
	 * download, so cancel then reaches only the newest one.
	 */
	public AsyncDownload.AsyncStartDownloadResult begin() {
		// make sure we erase any existing file
		if (file.exists()) {
			logger.d("begin deleting", file);
			file.delete();
		}

		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException e) {
			logger.e("begin create file FAILED", e.getMessage());
			e.printStackTrace();
			return AsyncDownload.AsyncStartDownloadResult.FILE_ERROR;
		}

		try {
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			// AsyncDownload closes this stream when its worker ends, and closing the
			// BufferedOutputStream flushes the remaining buffered bytes into the file.
			OutputStream outputStream = new BufferedOutputStream(fileOutputStream);
			AsyncDownload download = new AsyncDownload(url, outputStream, context, downloadObserver);
			synchronized (holder) {
				holder.download = download;
			}
			return download.begin();
		} catch (FileNotFoundException e) {
			logger.e("begin open output stream FAILED", e.getMessage());
			e.printStackTrace();
			return AsyncDownload.AsyncStartDownloadResult.FILE_ERROR;
		}
	}

	public void cancel() {
		logger.d("cancel");
		AsyncDownload localDownload;
		// Only the reference is read under the lock, and cancel itself runs outside it. Before
		// begin has created a download the holder is empty, and this does nothing.
		synchronized (holder) {
			localDownload = holder.download;
		}
		if (localDownload != null) localDownload.cancel();
	}

	public File getFile() {
		return file;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Wraps the inner observer; callbacks already arrive on the handler's thread, and are posted
	 * once more to observer.
	 */
	private final AsyncDownload.Observer downloadObserver = new AsyncDownload.Observer() {

		@Override
		public void onDownloadProgressChanged(AsyncDownload download, final int progresPercent) {
			logger.d("<< onDownloadProgressChanged", progresPercent);
			handler.post(new Runnable() {
				@Override
				public void run() {
					observer.onDownloadProgressChanged(AsyncFileDownload.this, progresPercent);
				}
			});
		}

		@Override
		public void onDownloadCancelComplete(AsyncDownload download) {
			logger.d("<< onDownloadCancelComplete");
			// The partial file is removed, and observer is never told about a cancellation.
			file.delete();
		}

		@Override
		public void onDownloadFailed(AsyncDownload download, final AsyncDownload.AsyncDownloadError error) {
			logger.d("<< onDownloadFailed", error);
			// The file is deleted before observer hears of the failure, so the listener never
			// sees a partial file.
			file.delete();
			handler.post(new Runnable() {
				@Override
				public void run() {
					observer.onDownloadFailed(AsyncFileDownload.this, error);
				}
			});
		}

		@Override
		public void onDownloadComplete(AsyncDownload download) {
			logger.d("<< onDownloadComplete");
			handler.post(new Runnable() {
				@Override
				public void run() {
					observer.onDownloadComplete(AsyncFileDownload.this, file);
				}
			});
		}

	};

	/**
	 * Lock and slot for the download started by the latest begin; it stays null until begin gets
	 * past file creation.
	 */
	private static class DownloadHolder {
		AsyncDownload download;
	}

}
