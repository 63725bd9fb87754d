package com.velvadex.android.activity.device;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.FetchCallback;
import com.ua.zenvenix.UaException;
import com.ua.zenvenix.remoteconnection.RemoteConnection;
import com.ua.zenvenix.remoteconnection.RemoteConnectionManager;
import com.ua.zenvenix.remoteconnection.RemoteConnectionType;
import com.ua.zenvenix.remoteconnection.RemoteConnectionTypeManager;

import javax.inject.Inject;

/**
 * A helper class to grab the remote connection and remote connection type.
 * 
 */
public class RemoteConnectionHelper
{
	/**
	 * The match on this value ignores case.
	 */
	private static final String VELVADEX_REMOTECONNECTIONTYPE = "myfitnesspal";
	
	@Inject protected RemoteConnectionManager remoteConnectionManager;
	@Inject protected RemoteConnectionTypeManager remoteConnectionTypeManager;
	
	/**
	 * Gets the user's first remote connection and the <b>MyFitnessPal</b> remote connection type.
	 * 
	 * @param listener A listener to capture the results sent back
	 */
	public void getRemoteConnections(OnRemoteConnectionFetchFinishedListener listener)
	{
		RemoteConnectionFetchListener remoteConnectionFetchListener = new RemoteConnectionFetchListener(listener);
		
		// Both fetches start at once and can finish in either order. The
		// RemoteConnectionFetchListener below waits for both before it reports.
		remoteConnectionManager.fetchRemoteConnectionList(remoteConnectionFetchListener.getRemoteConnectionFetchListener());
		remoteConnectionTypeManager.fetchRemoteConnectionTypeList(remoteConnectionFetchListener.getRemoteConnectionTypeFetchListener());
	}
	
	/**
	 * Listens for both the remote connection and remote connection type to finish fetching before continuing.
	 * 
	 *
	 */
	protected class RemoteConnectionFetchListener
	{
		private boolean hasFinishedRemoteConnectionFetch;
		private boolean hasFinishedRemoteConnectionTypeFetch;
		private RemoteConnection remoteConnection;
		private EntityList<RemoteConnectionType> remoteConnectionTypes;
		private OnRemoteConnectionFetchFinishedListener finishedListener;
		private boolean hasReportedError;
		
		/**
		 * Default constructor.
		 * 
		 * @param listener The listener to use to return the fetched items.
		 */
		public RemoteConnectionFetchListener(OnRemoteConnectionFetchFinishedListener listener)
		{
			 finishedListener = listener;
		}
		
		/**
		 * Creates and returns a new {@link RemoteConnectionInnerFetchListener}.
		 * 
		 * @return A new {@link RemoteConnectionInnerFetchListener}.
		 */
		public RemoteConnectionInnerFetchListener getRemoteConnectionFetchListener()
		{
			return new RemoteConnectionInnerFetchListener();
		}
		
		/**
		 * Creates and returns a new {@link RemoteConnectionTypeInnerFetchListener}.
		 * 
		 * @return A new {@link RemoteConnectionTypeInnerFetchListener}.
		 */
		public RemoteConnectionTypeInnerFetchListener getRemoteConnectionTypeFetchListener()
		{
			return new RemoteConnectionTypeInnerFetchListener();
		}
		
		/**
		 * Processes the connections and connection types.
		 * <p>
		 * Does nothing until both fetches have finished, and reports an error to
		 * the listener if no remote connection types were fetched.
		 */
		private void process()
		{
			// This runs from whichever callback finishes second. The two flags are set before each
			// call, so the listener is notified at most once on success.
			if(hasFinishedRemoteConnectionFetch && hasFinishedRemoteConnectionTypeFetch)
			{
				RemoteConnectionType remoteConnectionType = null;
				// remoteConnectionTypes stays null when the fetch returned an empty list. In that
				// case onError is called instead of onFetched.
				if(remoteConnectionTypes != null)
				{
					// Pick out the MyFitnessPal remote connection type
					for (int i = 0; i < remoteConnectionTypes.getTotalCount(); i++) 
					{
						RemoteConnectionType type = remoteConnectionTypes.get(i);
						if(type.getType().equalsIgnoreCase(VELVADEX_REMOTECONNECTIONTYPE))
						{
							remoteConnectionType = type;
							break;
						}
					}
				}
				else
				{
					// No remote connection types were fetched, so an error is sent back
					if (finishedListener != null) finishedListener.onError();
					return;
				}
				
				if (finishedListener != null ) 
				{
					// Either argument can be null. remoteConnection is null when the user has no
					// connections, and remoteConnectionType is null when no type matches.
					finishedListener.onFetched(remoteConnection, remoteConnectionType);
				}
			}
		}
		
		/**
		 * Fetches the current user's remote connections and keeps the first one.
		 * 
		 */
		private class RemoteConnectionInnerFetchListener implements FetchCallback<EntityList<RemoteConnection>>
		{
			@Override
			public void onFetched(EntityList<RemoteConnection> result, UaException item)
			{
				if(item == null)
				{
					if(result != null && result.getTotalCount() > 0)
					{
						// Only the first connection is kept, and any others are ignored.
						remoteConnection  = result.get(0);
					}
					hasFinishedRemoteConnectionFetch = true;
					process();
				}
				else
				{
					// An error leaves the finished flag unset, so process() can never report
					// onFetched afterwards. If both fetches fail, onError is called only once.
					if (finishedListener != null && !hasReportedError) finishedListener.onError();
					hasReportedError = true;
				}				
			}
		}
		
		/**
		 * Fetches the list of remote connection types.
		 * 
		 */
		private class RemoteConnectionTypeInnerFetchListener implements FetchCallback<EntityList<RemoteConnectionType>>
		{

			@Override
			public void onFetched(EntityList<RemoteConnectionType> result, UaException item)
			{
				if(item == null)
				{
					if(result != null && result.getTotalCount() > 0)
					{
						remoteConnectionTypes = result;
					}
					hasFinishedRemoteConnectionTypeFetch = true;
					process();
				}
				else
				{
					if (finishedListener != null && !hasReportedError) finishedListener.onError();
					hasReportedError = true;
				}		
			}			
		}
	}
	
	/**
	 * A listener used to fetch the remote connection and remote connection type from a call to {@link RemoteConnectionHelper#getRemoteConnections(OnRemoteConnectionFetchFinishedListener)}.
	 * 
	 *
	 */
	public interface OnRemoteConnectionFetchFinishedListener
	{
		/**
		 * Returns the fetched remote connection and remote connection type.
		 * 
		 * @param remoteConnection The fetched remote connection
		 * @param remoteConnectionType The fetched remote connection type
		 */
		public void onFetched(RemoteConnection remoteConnection, RemoteConnectionType remoteConnectionType);
		
		/**
		 * Called if there was an error during fetching either the remote connection or connection type
		 */
		public void onError();
	}
}
