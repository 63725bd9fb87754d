package com.ralrevio.connector;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.ralrevio.common.datatypes.Distance;
import com.ralrevio.common.datatypes.GeoLocation;
import com.ralrevio.common.datatypes.Speed;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.SpeedProvider;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public class GpsConnector implements SpeedProvider {

    private static final Logger logger = new Logger("GpsConnector");

    /**
     * Data object representing GPS data.
     */
    public static class Data extends Capability.Data {        
        /**
         * The source Location is stored as given, and geoLocation is derived from it once at
         * construction.
         */
        private final Location location;
        private final GeoLocation geoLocation;
        
        public Data(TimeInstant timestamp, Location location) {
            super(timestamp);
            this.location = location;
            this.geoLocation = GeoLocation.fromAndroidLocation(location);
        }
        
        public Location getLocation() {
            return location;
        }
        
        public Distance getAccuracy() {
            return Distance.fromMeters(location.getAccuracy());
        }
        
        public Speed getSpeed() {
            return Speed.fromMps(location.getSpeed());
        }
        
        public GeoLocation getGeoLocation() {
        	return geoLocation;
        }
        
        public boolean isAccurate(Distance accuracy) {
        	// Lower accuracy values are better. A fix with 12 m accuracy fails isAccurate(10 m),
        	// and one with exactly 10 m passes.
        	return location.getAccuracy() <= accuracy.asMeters();
        }
  
    }
    
    /**
     * The listener interface for receiving GPS events.
     * The class that is interested in processing a GPS
     * event implements this interface, and the object created
     * with that class is registered with this GpsConnector,
     * using the addListener method. When the GPS
     * event occurs, that object's appropriate
     * method is invoked.
     *
     */
    
    public interface Listener {
        /**
         * Called on location update.
         * @param data the new GPS data
         */
        public void onGpsData(Data data);
    }
    
    private static class GpsState {
        Context context;
        Data gpsData;
        SpeedProvider.Data speedData;
    }
    
    /**
     * Created on the constructing thread, which must have a Looper. All listener callbacks run on
     * that thread.
     */
    private final Handler handler = new Handler();
    
    /**
     * Copy-on-write sets let the handler iterate while other threads add or remove listeners.
     * Adding the same listener twice registers it once.
     */
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<Listener>();

    private final GpsState state = new GpsState();
    
    private final CopyOnWriteArraySet<SpeedProvider.Listener> speedListeners = new CopyOnWriteArraySet<SpeedProvider.Listener>();
    
    /**
     * Adds the a listener.
     * @param listener to add
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Adds a speed listener.
     * @param listener to add
     */
    @Override
    public void addListener(SpeedProvider.Listener listener) {
        speedListeners.add(listener);
    }
    
    /**
     * Gets the current data object.
     * @return the current data object or null if GPS unavailable.
     */
    public Data getGpsData() {
    	synchronized (state) {
            return state.gpsData;
        }
    }
    
    /**
     * Gets the current speed data object.
     * @return the current speed data object or null if GPS unavailable.
     */
    @Override
    public SpeedProvider.Data getSpeedData() {
    	synchronized (state) {
            return state.speedData;
        }
    }

    /**
     * Removes the listener.
     * 
     * @param listener to remove
     */
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Removes the speed listener.
     * 
     * @param listener to remove
     */
    @Override
    public void removeListener(SpeedProvider.Listener listener) {
        speedListeners.remove(listener);
    }

    /**
     * Start sending location updates.
     * 
     * @param context
     */
    public void start(Context context) {
        logger.i("start");
        
        // Check and set happen under one lock, so concurrent start calls register location updates
        // only once.
        synchronized (state) {
	        if (state.context != null) {
	        	return; // already started
	        }
	        
	        state.context = context;
        }
        
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Zero minimum time and distance deliver every GPS fix.
        locationManager.requestLocationUpdates(
        		LocationManager.GPS_PROVIDER, 
        		0, 
        		0, 
        		locationListener);
    }
    
    /**
     * Stop sending location updates.
     * clears all listeners.
     */
    public void stop() {
        logger.i("stop");
        
        synchronized (state) {
        	if (state.context == null) {
        		return; // already stopped
        	}

        	LocationManager locationManager = (LocationManager) state.context.getSystemService(Context.LOCATION_SERVICE);
        	locationManager.removeUpdates(locationListener);
        	
        	// Listeners are cleared along with the context, so after stop and start they must be
        	// added again.
        	state.context = null;
        	listeners.clear();
        	speedListeners.clear();
        }
    }

    private void notifyGpsData(final Data data) {
        logger.d("notifyGpsData", data);
        
        if (!listeners.isEmpty()) {
            // The callback is posted rather than called, so listeners run on the handler thread
            // after the state lock has been released.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (Iterator<Listener> iterator = listeners.iterator(); iterator.hasNext();) {
                        Listener listener = iterator.next();
                        listener.onGpsData(data);
                    }
                }
            });
        }
    }

    private void notifyGpsSpeedData(final SpeedProvider.Data speedData) {
        logger.d("notifyGpsSpeedData", speedData);
        
        if (!speedListeners.isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (Iterator<SpeedProvider.Listener> iterator = speedListeners.iterator(); iterator.hasNext();) {
                    	SpeedProvider.Listener listener = iterator.next();
                        listener.onSpeedData(speedData);
                    }
                }
            });
        }
    }
    
    LocationListener locationListener = new LocationListener() {

        public void onLocationChanged(Location location) {
        	synchronized (state) {
	        	logger.d("onLocationChanged", location, Speed.fromMetersPerSecond(location.getSpeed()) );
	        	
	            // Both data objects get the same timestamp. Speed listeners are notified before
	            // GPS listeners.
	            TimeInstant now = TimeInstant.now();
	            
	            // generate and notify Speed Data
	            state.speedData = new SpeedProvider.Data(now, Speed.fromMetersPerSecond(location.getSpeed()));
	            notifyGpsSpeedData(state.speedData);
	            
	            // generate and notify GPS Data
	            state.gpsData = new Data(now, location);
	            notifyGpsData(state.gpsData);
        	}
        }
        
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
        
    };
    
    
}
