/*
 * Reads location data through an Android Context, gated by the allowLocation flag.
 * findLastKnownLocation asks each enabled provider for its last known fix and returns the newest
 * one. It returns null when location is disabled, no location permission is granted, the location
 * service or provider list is unavailable, or no provider has a fix. A delegate is created lazily,
 * and createGeocoder makes a Geocoder with an English locale on demand.
 */
package unnamed;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import androidx.core.content.ContextCompat;

public final class LocationHelper {
    public final Context context;
    public final boolean allowLocation;
    public final boolean cacheEnabled;
    public final boolean debugEnabled;
    public final LazyValue delegateHolder;

    public LocationHelper(Context context, boolean allowLocation, boolean cacheEnabled, boolean debugEnabled) {
        // getClass throws NullPointerException for a null context before any field is set.
        context.getClass();
        this.context = context;
        this.allowLocation = allowLocation;
        this.cacheEnabled = cacheEnabled;
        this.debugEnabled = debugEnabled;
        // The delegate is not built here: the IndexedAction bound to this helper produces it when
        // getDelegate reads the lazy value.
        this.delegateHolder = LazyFactory.synchronizedLazy(new IndexedAction((byte) 0, this));
    }

    public final LocationDelegate getDelegate() {
        return (LocationDelegate) this.delegateHolder.getValue();
    }

    public final Geocoder createGeocoder() {
        return new Geocoder(this.context, Locale.ENGLISH);
    }

    public final Location findLastKnownLocation() {
        DiagnosticLogger logger = DiagnosticLogger.INSTANCE;
        if (!this.allowLocation)
            return null;
        Context context = this.context;
        // Either coarse or fine permission is enough; 0 is PackageManager.PERMISSION_GRANTED.
        boolean hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
        if (!hasPermission)
            return null;
        Object systemService = context.getSystemService("location");
        LocationManager locationManager = systemService instanceof LocationManager ? (LocationManager) systemService : null;
        if (locationManager == null)
            return null;
        List<String> providers;
        try {
            // Only enabled providers are listed; any exception here is treated as having no
            // providers, and the method returns null.
            providers = locationManager.getProviders(true);
        } catch (Exception e) {
            providers = null;
        }
        if (providers == null)
            return null;
        ArrayList<Location> arrayList = new ArrayList<>();
        for (String provider : providers) {
            Location location = null;
            try {
                provider.getClass();
                // A failure for one provider is logged and skipped, so the remaining providers are
                // still queried.
                location = locationManager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                logger.d("Failed to get most recent location");
            } catch (Exception e) {
                logger.d("Failed to get most recent location");
            }
            if (location != null) {
                arrayList.add(location);
            }
        }
        long bestTime = -1;
        Location bestLoc = null;
        for (Location loc : arrayList) {
            long t = loc.getTime();
            // The comparison is strictly greater, so on equal times the earlier provider's fix
            // wins. For example, times 100 and 250 pick the 250 fix, and an empty list returns
            // null.
            if (t > bestTime) {
                bestTime = t;
                bestLoc = loc;
            }
        }
        return bestLoc;
    }
}
