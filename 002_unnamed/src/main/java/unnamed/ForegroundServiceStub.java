/*
 * Acts as its own Binder (asBinder returns this) and forwards store queries to the StoreHolder and
 * its DownloadStore, starts and stops foreground mode on a weakly held ForegroundService, and fans
 * PlaybackEvents out to registered remote listeners. Constructing an instance also writes into the
 * shared ColorConverter.dispatcher, so that dispatcher ends up pointing at the most recently built
 * stub. Lookups by int id return 0 or false defaults when the DownloadStore has no matching task.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.SparseArray;

import java.lang.ref.WeakReference;

public final class ForegroundServiceStub extends StubBase implements ForegroundPlayer, ServiceCallbacks
{
    public final StoreHolder controller;
    /**
     * The service is held weakly; every use checks that it is still reachable and otherwise does
     * nothing.
     */
    public final WeakReference serviceRef;
    /**
     * RemoteCallbackList tracks the Binder listeners registered through addListener and
     * removeListener.
     */
    public final RemoteCallbackList listeners;
    public ForegroundServiceStub( WeakReference weakReference, StoreHolder tpConfigHolder )
    {
        listeners = new RemoteCallbackList();
        serviceRef = weakReference;
        controller = tpConfigHolder;
        EventDispatcher2 eventDispatcher2 = ColorConverter.dispatcher;
        // These two assignments change global dispatcher state rather than fields of this object.
        eventDispatcher2.fallbackHandler = this;
        eventDispatcher2.bucketPool = new ServiceHandler( this );
    }
    public final IBinder asBinder()
    {
        return this;
    }
    public final byte getFlagByte( int i )
    {
        StoredItem item = ((DownloadStore) controller.store).findTask( i );
        // A missing task yields flag 0 instead of null.
        return item == null ? (byte) 0 : item.getFlag();
    }
    public final boolean isActive( int i )
    {
        return controller.isActive( i );
    }
    public final void reset()
    {
        controller.reset();
    }
    public final boolean hasEntry( int i )
    {
        return controller.hasEntry( i );
    }
    public final void putEntry( String key, String secondKey, boolean firstFlag, int firstValue, int secondValue, int thirdValue, boolean secondFlag, EntryOptions options, boolean thirdFlag)
    {
        controller.putEntry( key, secondKey, firstFlag, firstValue, secondValue, thirdValue, secondFlag, options, thirdFlag );
    }
    public final void clear2()
    {
        ((DownloadStore) controller.store).clear();
    }
    public final boolean checkEntry( String key, String secondKey )
    {
        StoreHolder tpConfigHolder = controller;
        int defaultValue = ConfigConstants.defaultValue;
        CommonUtils.emptyHolder.getDefault();
        // The id is derived from both keys with the flag false, and the lookup result, which may
        // be null, goes straight to checkItem.
        int id = ViewHelper.computeKeyHash( key, secondKey, false );
        return tpConfigHolder.checkItem( ((DownloadStore) tpConfigHolder.store).findTask( id ) );
    }
    public final long getTimestamp( int i )
    {
        StoredItem item = ((DownloadStore) controller.store).findTask( i );
        // A missing task yields timestamp 0.
        return item == null ? 0L : item.timestamp;
    }
    public final void showForeground( int i, Notification notification )
    {
        WeakReference weakReference = serviceRef;
        if ( weakReference != null && weakReference.get() != null )
            ( (ForegroundService) weakReference.get() ).startForeground( i, notification );
    }
    public final void release()
    {
    }
    public final boolean hasValue( int i )
    {
        StoreHolder storeRef = controller;
        // Reads rangeState while holding the StoreHolder's monitor; isEmpty instead locks the
        // RangeState object itself.
        synchronized ( storeRef )
        {
            return ( (RangeState) storeRef.rangeState ).hasValue( i );
        }
    }
    public final void removeListener( CallbackListener listener )
    {
        listeners.unregister( listener );
    }
    public final void hideForeground( boolean removeNotification )
    {
        WeakReference weakReference = serviceRef;
        if ( weakReference != null && weakReference.get() != null )
            ( (ForegroundService) weakReference.get() ).stopForeground( removeNotification );
    }
    public final boolean isEmpty()
    {
        RangeState state = (RangeState) controller.rangeState;
        synchronized ( state )
        {
            // refresh runs before the entries are counted, under the same lock, so the size
            // reflects the refreshed state.
            state.refresh();
            return ( (SparseArray) state.entries ).size() <= 0;
        }
    }
    public final void addListener( CallbackListener listener )
    {
        listeners.register( listener );
    }
    public final long getValue( int i )
    {
        return controller.getValue( i );
    }
    public final void broadcastEvent( PlaybackEvent playbackEvent )
    {
        // RemoteCallbackList allows only one broadcast at a time and beginBroadcast throws if one
        // is already open, so broadcasts are serialized on this object.
        synchronized ( this )
        {
            int beginBroadcast = listeners.beginBroadcast();
            try
            {
                for ( int i = 0; i < beginBroadcast; i++ )
                {
                    try
                    {
                        ( (CallbackListener) listeners.getBroadcastItem( i ) ).onEvent( playbackEvent );
                    }
                    catch ( RemoteException remoteException )
                    {
                        // the first failing listener ends the broadcast
                        DownloadLog.logDownload( 6, this, remoteException, "callback error" );
                        break;
                    }
                }
            }
            finally
            {
                // finishBroadcast must pair with every beginBroadcast, so it sits in finally and
                // runs even when a listener throws.
                listeners.finishBroadcast();
            }
            return;
        }
    }
}
