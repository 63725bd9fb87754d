/*
 * Turns a RouteGeniusInfo into a flat map of string request parameters. The start and end points
 * become "lat,lng" text and the waypoints are joined with "|". Units follow the current user's
 * display measurement system, and avoid, mode and fixed client fields are added. The injected
 * userManager must be set before generateRequestBody is called, because units are read from it on
 * every call.
 */
package com.velvadex.android.activity.route.routegenius;

import android.location.Location;

import com.velvadex.android.config.scope.ForApplication;
import com.velvadex.android.dal.routes.routegenius.RouteGeniusInfo;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.premium.user.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class RouteGeniusRequestBodyHelper {

    /**
     * Sent unchanged as the "key" parameter of every map this helper builds.
     */
    private static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";

    @ForApplication
    @Inject
    UserManager userManager;

    @Inject
    public RouteGeniusRequestBodyHelper() {
    }

    public Map<String, String> generateRequestBody(RouteGeniusInfo info) {
        Map<String, String> params = new HashMap<>();
        params.put("origin", convertToString(info.getStartingLocation()));
        params.put("destination", convertToString(info.getEndingLocation()));
        params.put("waypoints", getWayPointsString(info.getWayPoints()));
        params.put("units", userManager.getCurrentUser().getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL ? "imperial" : "metric");

        // The avoid entry exists only when at least one flag is set: both give "highways,tolls",
        // tolls alone gives "tolls", and neither leaves the key out of the map.
        if(info.shouldAvoidHighways() || info.shouldAvoidTolls()) {
            String avoidString = "";
            if (info.shouldAvoidHighways()) {
                avoidString += "highways";
            }
            if (info.shouldAvoidTolls()) {
                if (avoidString.length() > 0) {
                    avoidString += ",";
                }
                avoidString += "tolls";
            }
            params.put("avoid", avoidString);
        }
        params.put("mode", info.getTravelType().getType());
        params.put("sensor", "false");
        params.put("client", "YOUR_CLIENT_ID");
        params.put("key", GOOGLE_API_KEY);
        return params;
    }

    private String convertToString(Location requestBodyLoc) {
        // Locale.US keeps the decimal point a dot, so the only comma is the one between the two
        // numbers; latitude 40.7128 and longitude -74.006 give "40.712800,-74.006000".
        return String.format(Locale.US, "%1$,.6f,%2$,.6f", requestBodyLoc.getLatitude(), requestBodyLoc.getLongitude());
    }

    private String getWayPointsString(List<Location> wayPoints) {
        // An empty list yields an empty string, which is still stored under "waypoints"; two
        // points A and B give "A|B", with no leading or trailing separator.
        StringBuilder wayPointsString = new StringBuilder();
        for (Location loc : wayPoints) {
            if (wayPointsString.length() > 0) {
                wayPointsString.append("|");
            }
            wayPointsString.append(convertToString(loc));
        }
        return wayPointsString.toString();
    }
}
