/*
 * Simulates a moving device through a test location provider. start registers the provider and a
 * receiver for "MOCK_LOCATION" broadcasts, then schedules updateTask once per POLL. Each run moves
 * longitude east at APPROX_SPEED from a fixed start, derives speed from the distance since the
 * previous run and pushes the fix through pushLocation; broadcasts push their own fixes the same
 * way. The tick state (startTime, lastUpdateTime, lastLocation, lateralOffset) is shared with
 * start, which seeds it. stop removes the provider and receiver and cancels the task.
 */
package com.ralrevio.common.test;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.ralrevio.common.datatypes.Angle;
import com.ralrevio.common.datatypes.Distance;
import com.ralrevio.common.datatypes.Speed;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.log.Logger;

import java.lang.reflect.Method;

/**
 * Injects mock locations into location services for testing purposes.
 * 
 *
 */
public class MockLocationProvider {

    private static final Logger logger = new Logger("MockLocationProvider");

    protected static final Speed APPROX_SPEED = Speed.fromKilometersPerHour(10);
    protected static final TimePeriod POLL = TimePeriod.fromMilliseconds(1000);
        
    private Context context;
    private String providerName;
    
    long startTime;
    long lastUpdateTime;
    boolean started = false;
    
    double lateralOffset = 0;
    
    private final Handler handler = new Handler();
    Location lastLocation = null;
    
	/**
	 * 8.98e-6 is about 1/111,000 degrees per meter. At 10 km/h (about 2.78 m/s) this gives about
	 * 2.49e-5 degrees of longitude per second.
	 */
	private final double speedToDegrees(Speed speed) {
		// 1 degree longitude is ~111km (at equator)
		return 8.98e-6 * speed.asMetersPerSecond();
	}

	/**
	 * These locations are only distance references for updateTask and are never pushed, so the
	 * provider label does not matter.
	 */
	static Location createLocation(double lat, double lon) {
		Location loc = new Location("-27.47468153.030163");
		loc.setLatitude(lat);
		loc.setLongitude(lon);
		return loc;
	}
	
    private final Runnable updateTask = new Runnable() {
    	
    	// Counts completed runs and drives the 180-run heading cycle below.
    	long updateCount = 0;
    	
        @Override
        public void run() {
        	double lat = -27.47468;
        	// Longitude grows linearly with elapsed seconds. After 10 s it is 153.030163 + 10 ×
        	// 2.49e-5, about 153.030412.
        	double lon = 153.030163 + (System.currentTimeMillis() - startTime)/1e3 * speedToDegrees(APPROX_SPEED);
        	
        	Location currentLocation = createLocation(lat, lon);
        	// lastLocation must be set before the first run; start seeds it with the starting
        	// point.
        	Distance distanceSinceLastUpdate = Distance.fromMeters( Math.abs(currentLocation.distanceTo(lastLocation)) );
        	
        	long currentTime = System.currentTimeMillis();
        	Speed speedFromLatLon = Speed.fromDistance(distanceSinceLastUpdate, TimePeriod.fromMilliseconds(currentTime - lastUpdateTime));

        	Speed reportedSpeed = speedFromLatLon;

        	// The cycle is 60 runs at +5°, 60 at -5° and 60 at 0°. At a 1 s poll that is about
        	// three minutes.
        	long segment = updateCount % 180;
        	Angle heading;
        	if (segment < 60) {
        		heading = Angle.fromDegrees(5);
        	} else if (segment < 120) {
        		heading = Angle.fromDegrees(-5);
        	} else {
        		heading = Angle.fromDegrees(0);
        	}
        	// tan(5°) is about 0.0875, so a 2.78 m step adds about 0.24 m of sideways offset per
        	// run.
        	double lateralDiff = distanceSinceLastUpdate.asMeters() * Math.tan(heading.asRadians());
        	lateralOffset += lateralDiff;
        	
            // The lateral offset is passed in the elevation slot, so it becomes the pushed
            // altitude.
            pushLocation(lat, lon, lateralOffset, reportedSpeed.asMps());
            // The task reposts itself, so it repeats until stop removes its callbacks.
            handler.postDelayed(updateTask, POLL.asMilliseconds());
            
            updateCount++;
            // Saved after the push so the next run measures distance and time from this one.
            lastLocation = currentLocation;
            lastUpdateTime = currentTime;
        }
    };
    	

    private final BroadcastReceiver mockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("MOCK_LOCATION")) {
                // Missing extras default to 0.
                final float lon = intent.getFloatExtra("lon", 0);
                final float lat = intent.getFloatExtra("lat", 0);
                final float speed = intent.getFloatExtra("speed", 0);
                final float elevation = intent.getFloatExtra("elevation", 0);
                logger.i("onReceive", "MOCK_LOCATION", lat, lon, elevation, speed);
                pushLocation(lat, lon, elevation, speed);
            }
        }
    };
    
    public void start(Context context, String providerName) {
        // A null context means not started, so a second start call is refused.
        if (this.context == null) {
        	this.providerName = providerName;
            logger.i("start");
            this.context = context;
            // Clears any provider or receiver left from an earlier run before adding them again.
            cleanup();
            
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Reading the arguments in order, the provider declares altitude, speed and bearing
            // support as false, true and true, with low power requirement and fine accuracy.
            locationManager.addTestProvider(providerName, 
            		false, 
            		false, 
            		false, 
            		false, 
            		false, 
            		true, 
            		true, 
            		Criteria.POWER_LOW,
            		Criteria.ACCURACY_FINE);
            locationManager.setTestProviderEnabled(providerName, true);
            ContextCompat.registerReceiver(context, mockReceiver, new IntentFilter("MOCK_LOCATION"), ContextCompat.RECEIVER_EXPORTED);
            

            startTime = System.currentTimeMillis();
            lastUpdateTime = startTime;
            lastLocation = createLocation(-27.47468, 153.030163);
            // The first simulated fix comes one POLL after start.
            handler.postDelayed(updateTask, POLL.asMilliseconds());
            
        } else {
            logger.e("start already started");
        }
    }
    
    private void pushLocation(double lat, double lon, double elevation, double speed) {
        // Broadcasts that arrive after stop are logged and dropped here.
        if (context != null) {
            logger.i("pushLocation", lat, lon, elevation, speed);
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location newLocation = new Location(providerName);
	        newLocation.setLatitude(lat);
	        newLocation.setLongitude(lon);
	        newLocation.setAltitude(elevation);
	        newLocation.setTime(System.currentTimeMillis());
	        newLocation.setAccuracy(30); // TODO parameterise?
	        newLocation.setSpeed((float) speed);
            
            try {
                // makeComplete is looked up by reflection. Any failure is printed, and the
                // location is still set.
                Method method = Location.class.getMethod( "makeComplete" );
                if( method != null ) {
                    method.invoke( newLocation );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            locationManager.setTestProviderLocation(providerName, newLocation);
        } else {
            logger.e("pushLocation not started", lat, lon);
        }
    }
    
    /**
     * Needs context and providerName, so stop calls it before clearing context.
     * IllegalArgumentException is ignored so a missing provider or receiver is not an error.
     */
    private void cleanup() {
        try {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeTestProvider(providerName);
        } catch (IllegalArgumentException e) { }
        
        try {
            context.unregisterReceiver(mockReceiver);
        } catch (IllegalArgumentException e) { }
    }

    public void stop() {
        if (context != null) {
            logger.i("stop");
            cleanup();
            // Clearing context makes later pushLocation calls log and return.
            context = null;
            handler.removeCallbacks(updateTask);
        } else {
            logger.i("stop already stopped");
        }
    }
    
}
