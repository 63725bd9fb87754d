/*
 * Supplies a context-bound object on each get, with the type byte choosing which: the audio
 * service, a request handle, a composite service handler or a TrackSelectionUtil. Any other value
 * returns the process-wide BandwidthEstimator, created on first use under a class lock. Types 1 to
 * 3 build new objects on every call.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import java.util.HashMap;

public final class SystemServiceProvider implements SupplierWithValue {
    public final Context context;
    public final byte type;

    public SystemServiceProvider(
            final Context context,
            final byte type
    ) {
        this.type = type;
        this.context = context;
    }
    @Override
    public final Object get() {
        switch( this.type ) {
            case 0:
                // Looked up through the application context rather than the stored context.
                AudioManager audioManager = (AudioManager)this.context.getApplicationContext()
                        .getSystemService( "audio" );
                return audioManager;
            case 1:
                return new RequestHandle( this.context, (byte)13 );
            case 2:
                // Each call pairs a new ServiceHandler with a new processing service.
                MissoResponseProcessingService missoResponseProcessingService
                        = new MissoResponseProcessingService();
                ServiceHandler serviceHandler = new ServiceHandler( this.context );
                return new CompositeServiceHandler( serviceHandler, missoResponseProcessingService );
            case 3:
                return new TrackSelectionUtil( this.context );
        }
        // Locking on the class keeps concurrent callers from creating two estimators; later calls
        // return the same instance.
        synchronized(BandwidthEstimator.class) {
            if( BandwidthEstimator.instance == null ) {
                StoreHolder storeHolder = new StoreHolder( this.context );
                BandwidthEstimator.instance = new BandwidthEstimator(
                        (Context) storeHolder.context,
                        (HashMap) storeHolder.initialValues );
            }
            return BandwidthEstimator.instance;
        }
    }
}
