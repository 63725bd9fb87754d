package com.syrodex.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Pair;

import androidx.annotation.VisibleForTesting;

import com.syrodex.network.RFMNetworkConnector;
import com.syrodex.network.RFMUrlConnection;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class DownloadStreamTask extends AsyncTask<String, Integer, Boolean> 
{
	private final String 		TAG = "DownloadStreamTask";
	
	private String 				url;
	private Context				context;
	private List<Pair<String, String>>   params;					// web parameters
	private String 				errorMessage;
	private CacheCriteria		cacheCriteria;
	private TaskResponseHandler	responseHandler;
	private RFMUrlConnection 		connection = null;
	private InputStream			inputStream;
	private int					contentLength = 0;
	
	/**
	 * Constructor after declaring and initializing
	 * @param url
	 * @param cacheCriteria
	 * @param callback
	 */
	@VisibleForTesting
	public DownloadStreamTask(String url, List<Pair<String, String>> params, Context context, CacheCriteria cacheCriteria, TaskResponseHandler callback)
	{
		this.url = url;
		this.params = params;
		this.responseHandler = callback;
		this.context = context;
	
		// A null criteria falls back to the defaults: type 0, null key, 2 MB cap and expiry 0.
		if (cacheCriteria != null)
			this.cacheCriteria = cacheCriteria;
		else
			this.cacheCriteria = new CacheCriteria();
	}

	/**
	 * This method attempts to download and cache resource from a URL
	 * @return true if the resource was downloaded and cached
	 */
	private boolean downloadAndCache()
	{
		if (url == null || url.length() == 0)
		{
			errorMessage = "Failed to fire URL, missing URL " + url;
			if (RFMLog.canLogDebug())
				RFMLog.d(TAG, "adRequestStatus", errorMessage);
			
			return false;
		}
		
		connection = null;
		try
		{
			connection = new RFMUrlConnection(null);
			
			// The URL is decoded before the request, so later error messages and the handler
			// callback carry the decoded form.
			url = RFMUtils.decodeUrl(url);

			//fetch data
			inputStream = connection.getResponseAsStream(url, RFMNetworkConnector.HTTPMETHOD.GET , params , null);
			contentLength = connection.getContentLength();

			// A negative length means the server gave no size, so the cap is skipped and the
			// stream is cached anyway. A null stream takes this branch too, with the same size
			// message.
			if (inputStream == null || (contentLength >= 0 && cacheCriteria.getMaxAllowedSize() < contentLength))
			{
				errorMessage = "Failed to cache resource of size " + contentLength + " from " + url + ", exceeds Max Size " + cacheCriteria.getMaxAllowedSize();
				return false;
			}
			
			//try caching it before letting others know that we are complete
			return cacheResource();
		}
		catch (Exception e)
		{
			if (RFMLog.canLogVerbose())
				e.printStackTrace();
			
			inputStream = null;
			errorMessage = "Failed to download and cache resource from " + url + ", " + e.getMessage();
		}
		finally
		{				
			try
			{
				if (inputStream != null)
					inputStream.close();
			}
			catch (IOException e)
			{
				if (RFMLog.canLogVerbose())
					RFMLog.v(TAG, "cache", "Failed to close the stream after caching downloaded content " + e.getMessage());
			}
				
			try 
			{
				if (connection != null)
				{
					connection.close();
					// Cleared so a later onCancelled does not close the same connection a second
					// time.
					connection = null;
				}
			} 
			catch (Exception e) 
			{
				if (RFMLog.canLogVerbose())
					RFMLog.v(TAG, "cache", "Failed to close the URLConnection after caching downloaded content " + e.getMessage());
			}
		}

		return false;
	}
	
	/**
	 * Caches the downloaded stream according to the cache data type
	 * @return true if the resource was cached
	 */
	private boolean cacheResource() 
	{
		try
		{
			// Types 0 and 1 pass through unchanged; every other value, negatives included, is
			// cached as type 2.
			switch (cacheCriteria.getCacheDataType())
			{
				case 0:
					return RFMCacheManager.instance(context).cacheByType(cacheCriteria.getCacheKey(), inputStream, contentLength, cacheCriteria.getCacheExpiry(), 0);

				case 1:
					return RFMCacheManager.instance(context).cacheByType(cacheCriteria.getCacheKey(), inputStream, contentLength, cacheCriteria.getCacheExpiry(), 1);

				default:
					return RFMCacheManager.instance(context).cacheByType(cacheCriteria.getCacheKey(), inputStream, contentLength, cacheCriteria.getCacheExpiry(), 2);
			}
		}
		catch (Exception e)
		{
			if (RFMLog.canLogVerbose())
				e.printStackTrace();
			
			errorMessage = "Failed to cache resourse from " + url + " " + e.getMessage();
		}

		return false;
	}
	
	protected Boolean runDownload(String... params) 
	{
		// sanity check on the API inputs
		boolean responseExpected =  (responseHandler != null && context != null);

		if (!responseExpected)
		{
			//setup the error message
			errorMessage = "Failed to execute download stream task, context/response handler not available";
			
			if (RFMLog.canLogDebug())
				RFMLog.d(TAG, "adRequestStatus", errorMessage);
			
			return false;
		}
		
		return downloadAndCache();
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Boolean doInBackground(String... params) 
	{
		return runDownload(params);
	}
	
	protected void deliverResult(Boolean result)
	{
		// A cancelled task reports only the cancellation message, never a result, even if the
		// download finished.
		if (isCancelled())
		{
			onCancelled();
			return;
		}
		
		//make sure someone is here to listen to this
		if (responseHandler != null)
		{
			//figure out what went wrong
			if (result == null || result == false)
			{
				//something went wrong, log this to be reported back
				if (RFMLog.canLogDebug())
					RFMLog.d(TAG, "cache", errorMessage);
				
				// On failure the handler gets a null stream and the last error message set along
				// the way.
				responseHandler.onTaskCompleted(url, null, errorMessage);
			}
			else
			{
				// The downloaded stream was read into the cache and closed, so the handler gets a
				// stream over the cached copy.
				try
				{
					responseHandler.onTaskCompleted(url, new FileInputStream(RFMCacheManager.instance(context).getFilePathDiskCache(cacheCriteria.getCacheKey())), null);
				}
				catch (FileNotFoundException e)
				{
					responseHandler.onTaskCompleted(url, null, "Failed to open the cached resource from " + url + ", " + e.getMessage());
				}
			}
		}
	}

	@Override
	protected void onCancelled() 
	{
		try
		{
			if (connection != null)
				connection.close();
		}
		catch (Exception e) 
		{
			if (RFMLog.canLogDebug())
				e.printStackTrace();
		}
		
		if (responseHandler != null)
			responseHandler.onTaskCompleted(url, null, "Downloader task was cancelled.");
	}

	@Override
	protected void onPostExecute(Boolean result)
	{
		deliverResult(result);
	}
}
