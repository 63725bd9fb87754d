/*
 * Turns a parsed directions JSON reply into a RouteGeniusResponse. getResponse() copies the status
 * and then, for the first route only, walks every leg and step. It decodes each step's encoded
 * polyline into Location points and adds up the leg distances. The private nested classes mirror
 * the JSON shape that Gson fills in.
 */
package com.velvadex.android.dal.routes.routegenius;

import android.location.Location;
import android.location.LocationManager;

import com.google.gson.annotations.SerializedName;
import com.velvadex.android.common.DateTime;

import java.util.ArrayList;
import java.util.List;

public class RouteGeniusResponseTO extends RouteGeniusParser<RouteGeniusResponse>
{
    @SerializedName("status")
    public String status;

    @SerializedName("routes")
    public List<Routes> routes;

    public RouteGeniusResponse getResponse()
    {
        RouteGeniusResponse routeGeniusResponse = new RouteGeniusResponse();

        routeGeniusResponse.setStatus(status);
        // With a missing or empty route list only the status is set; no locations or distance are
        // added.
        if(routes != null && routes.size() > 0)
        {
            Routes route = routes.get(0);
            List<Location> locations = new ArrayList<Location>();

            double distance = 0.0;

            for (RouteLeg leg : route.legs)
            {
                for (RouteStep step : leg.steps) {
                    locations.addAll(step.polyLine.getLocations());
                }
                // Leg distance values are summed across legs, so legs of 1200.0 and 800.5 give
                // 2000.5.
                distance = distance + leg.distance.value;
            }

            routeGeniusResponse.addLocations(locations);
            routeGeniusResponse.setDistance(distance);
        }
        return routeGeniusResponse;
    }

    private static class Routes {
        @SerializedName("legs")
        protected List<RouteLeg> legs;
    }

    private static class RouteLeg
    {
        @SerializedName("distance")
        protected RouteDistance distance;

        @SerializedName("steps")
        protected List<RouteStep> steps;
    }

    private static class RouteDistance
    {
        @SerializedName("value")
        protected double value;
    }

    private static class RouteStep
    {
        @SerializedName("polyline")
        protected RoutePolyLine polyLine;
    }

    private static class RoutePolyLine
    {
        @SerializedName("points")
        private String value;

        // Decodes the encoded polyline string into locations
        private List<Location> getLocations()
        {
            List<Location> locations = new ArrayList<Location>();

            // Decodes the encoded polyline format. Each point is a latitude delta followed by a
            // longitude delta, and the running sums lat and lng turn the deltas into absolute
            // positions.
            int index = 0, len = value.length();
            int lat = 0, lng = 0;

            while (index < len) {
                int b, shift = 0, result = 0;
                do {
                    // Each character minus 63 is a chunk whose low five bits carry data, least
                    // significant first, and bit 0x20 means more chunks follow; chunks 0x21 then
                    // 0x01 give 1 | (1 << 5) = 33. A string that ends mid-value makes charAt throw
                    // StringIndexOutOfBoundsException.
                    b = value.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // An odd result encodes a negative number, so 33 becomes ~(33 >> 1) = -17, while
                // 34 becomes 17.
                int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
                lat += dlat;

                shift = 0;
                result = 0;
                do {
                    b = value.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
                lng += dlng;

                Location location = new Location(LocationManager.GPS_PROVIDER);
                // The sums count in units of 1e-5 degrees, so a running lat of 3850000 gives 38.5.
                location.setLatitude(lat / 1E5);
                location.setLongitude(lng / 1E5);
                location.setTime(new DateTime().getTimeInMillis());
                locations.add(location);
            }

            return locations;
        }
    }

    private static class RouteLocation
    {
        @SerializedName("lat")
        protected double latitude;

        @SerializedName("lng")
        protected double longitude;


        public Location toLocation()
        {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            return location;
        }
    }
}
