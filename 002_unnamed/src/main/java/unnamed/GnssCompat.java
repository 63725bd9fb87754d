/*
 * Registers GNSS status callbacks across Android versions. On API 30 and above, registration goes
 * to CompatApi with an executor. Below that, a Handler is required and the callback is wrapped in
 * a GnssCallbackWrapper, which is kept in a shared map keyed by the callback so that a repeat
 * registration reuses it. registerGnssListener supplies that Handler from the calling thread's
 * looper or the main looper.
 */
package unnamed;

import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.velvadex.android.sensor.gps.GpsStatusManager;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public abstract class GnssCompat {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new WeakHashMap();
    }

    public static boolean registerGnssCallback(LocationManager locationManager, Handler handler, Executor executor, AppUtils appUtils) {
        if (Build.VERSION.SDK_INT >= 30) {
            return CompatApi.registerGnssStatusCallback(locationManager, executor, appUtils);
        }
        // Below API 30 registration needs a Handler; without one, throwIllegalArgument is called
        // and false is returned.
        if (handler == null) {
            MultiTypeHandler.throwIllegalArgument();
            return false;
        }
        CallbackMap callbacks = SharedInstances.defaultInstance;
        // The shared map is locked so that lookup, platform registration and insertion happen as
        // one step.
        synchronized (callbacks) {
            GnssCallbackWrapper wrapper = (GnssCallbackWrapper) callbacks.get(appUtils);
            if (wrapper == null) {
                wrapper = new GnssCallbackWrapper(appUtils);
            } else {
                // A reused wrapper has its executor cleared so the state check below passes and
                // the new executor replaces the old one.
                wrapper.executor = null;
            }
            DispatcherUtils.checkState(null, wrapper.executor == null);
            wrapper.executor = executor;
            if (!locationManager.registerGnssStatusCallback(wrapper, handler)) {
                // When the platform refuses the registration, the wrapper is not stored in the
                // map.
                return false;
            }
            callbacks.put(appUtils, wrapper);
        }
        return true;
    }

    public static boolean registerGnssListener(LocationManager locationManager, Executor executor, GpsStatusManager.GnssStatusListener gnssStatusListener) {
        if (Build.VERSION.SDK_INT >= 30) {
            return registerGnssCallback(locationManager, null, executor, gnssStatusListener);
        }
        // The Handler uses the calling thread's looper when it has one and falls back to the main
        // looper.
        Looper mainLooper = Looper.myLooper();
        if (mainLooper == null) {
            mainLooper = Looper.getMainLooper();
        }
        return registerGnssCallback(locationManager, new Handler(mainLooper), executor, gnssStatusListener);
    }
}
