/*
 * Fetches directions from the Google Maps Directions web service for a RouteGeniusInfo request.
 * retrieveData() builds a query URL from the start, end and waypoint locations, the current user's
 * measurement system, the avoid options and the travel mode. It sends an unauthenticated GET and
 * parses a 200 reply through RouteGeniusServerRequest into a RouteGeniusResponse. The last
 * response and HTTP status are kept in fields for the getters.
 */
package com.velvadex.android.dal.routes.routegenius;

import android.location.Location;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.ResponseCallback;
import com.velvadex.android.dal.Retriever;
import com.velvadex.android.dal.ServerRequest;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Retrieves a RouteGenius request from Google
 *
 */
public class RouteGeniusRetriever extends Retriever<RouteGeniusInfo, RouteGeniusResponse, RouteGeniusRetriever.RouteGeniusCallback> {

    public interface RouteGeniusCallback extends ResponseCallback<RouteGeniusResponse> {}

    @Inject
    UserManager userManager;

    /**
     * Both fields hold only the outcome of the most recent retrieveData() call and are overwritten
     * by the next one.
     */
    private RouteGeniusResponse routeGeniusResponse;
    private int statusCode;

    private static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";
    private static final String GOOGLE_MAPS_URL = "https://maps.googleapis.com";
    private static final String DIRECTIONS_PATH = "/maps/api/directions/json";

    @Override
    protected RouteGeniusResponse retrieveData(RouteGeniusInfo data)
    {
        String url = buildUrl(data);
        RouteGeniusServerRequest routeGeniusServerRequest = new RouteGeniusServerRequest();

        routeGeniusServerRequest.doGetRequestNoAuth(url, true);

        statusCode = routeGeniusServerRequest.getHttpStatus();
        // The field is cleared before the check so a failed call does not leave an earlier
        // response visible through getRouteGeniusResponse(). On any status other than 200, or when
        // there is no response, null is returned.
        routeGeniusResponse = null;

        if (routeGeniusServerRequest.hasHttpResponse() && routeGeniusServerRequest.getHttpStatus() == 200)
        {
            routeGeniusResponse = routeGeniusServerRequest.getHttpResponse().getResponse();
        }

        return routeGeniusResponse;
    }

    public RouteGeniusResponse getRouteGeniusResponse()
    {
        return routeGeniusResponse;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    private String buildUrl(RouteGeniusInfo data)
    {
        User currentUser = userManager.getCurrentUser();
        Map<String, String> params = new HashMap<String, String>();
        params.put("origin", convertToString(data.getStartingLocation()));
        params.put("destination", convertToString(data.getEndingLocation()));
        params.put("waypoints", getWayPointsString(data.getWayPoints()));
        params.put("units", currentUser.getDisplayMeasurementSystem() == MeasurementSystem.IMPERIAL ? "imperial" : "metric");

        // The avoid value joins the chosen options with a comma: highways alone give "highways",
        // both give "highways,tolls", and with neither the parameter is left out.
        if (data.shouldAvoidHighways() || data.shouldAvoidTolls())
        {
            String avoidString = "";

            if (data.shouldAvoidHighways()) {
                avoidString = avoidString + "highways";
            }

            if (data.shouldAvoidTolls()) {
                if (avoidString.length() > 0) {
                    avoidString = avoidString + ",";
                }

                avoidString = avoidString + "tolls";
            }

            params.put("avoid", avoidString);
        }

        params.put("mode", data.getTravelType().getType());
        params.put("sensor", "false");
        params.put("client", "YOUR_CLIENT_ID");
        params.put("key", GOOGLE_API_KEY);
        return GOOGLE_MAPS_URL + buildParams(params);
    }

    private String convertToString(Location location)
    {
        // Formats a point as latitude,longitude with six decimals in the US locale, so 38.5 and
        // -77.25 give "38.500000,-77.250000"; the grouping flag has no effect because coordinates
        // stay below 1000.
        return String.format(Locale.US, "%1$,.6f,%2$,.6f", location.getLatitude(), location.getLongitude());
    }

    private String buildParams(Map<String, String> params)
    {
        StringBuilder sb = new StringBuilder();

        // Keys come out in HashMap order, so the order of parameters in the query is unspecified;
        // each pair is joined with "&".
        Object[] keys = params.keySet().toArray();
        String key;
        String value;

        for (int i = 0; i < keys.length; i++)
        {
            if (i > 0)
            {
                sb.append("&");
            }

            key = (String) keys[i];
            value = params.get(key);

            try
            {
                // Encoding turns separators inside values into escapes, so "," becomes %2C and "|"
                // becomes %7C; if UTF-8 were rejected, the raw value would be appended.
                value = URLEncoder.encode(value, "UTF-8");
            }
            catch (UnsupportedEncodingException e)
            {
                MmfLogger.debug("unsupported encoding");
            }

            sb.append(key).append("=").append(value);
        }

        return DIRECTIONS_PATH + "?" + sb.toString();
    }

    /**
     * Joins waypoints with "|". An empty list yields an empty string, which is still sent as an
     * empty waypoints parameter.
     */
    private String getWayPointsString(List<Location> wayPoints)
    {
        StringBuilder sb = new StringBuilder();

        for (Location gpsPoint : wayPoints)
        {
            if (sb.length() > 0) {
                sb.append("|");
            }
            sb.append(convertToString(gpsPoint));
        }

        return sb.toString();
    }

    protected static class RouteGeniusServerRequest extends ServerRequest<RouteGeniusResponseTO>
    {
        @Override
        public RouteGeniusResponseTO parseResponse(InputStream inputStream)
        {
            return RouteGeniusParser.fromJson(inputStream, RouteGeniusResponseTO.class);
        }
    }
}
