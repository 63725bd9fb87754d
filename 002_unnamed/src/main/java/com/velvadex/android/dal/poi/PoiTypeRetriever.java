/*
 * Fetches points of interest of the requested categories near a location and returns them as a
 * list of Poi. getTypes stores the categories and location in fields and then calls execute.
 * retrieveData, the Retriever hook, reads those fields, builds the query URL and runs an injected
 * server request. It then reports the HTTP status through setStatus, and the list reaches the
 * PoiTypeCallback registered before execute.
 */
package com.velvadex.android.dal.poi;

import android.content.Context;
import android.location.Location;

import com.velvadex.android.api.CustomUrlBuilder;
import com.velvadex.android.api.LegacyApiHelper;
import com.velvadex.android.api.MMFAPIParameters;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.qualifier.ForApplication;
import com.velvadex.android.dal.ResponseCallback;
import com.velvadex.android.dal.Retriever;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class PoiTypeRetriever extends Retriever<Void, List<Poi>, PoiTypeRetriever.PoiTypeCallback> {

    // search radius in meters, about one mile
    public static final double POI_RADIUS = 1600;

    public interface PoiTypeCallback extends ResponseCallback<List<Poi>> {
    }

    @Inject
    CustomUrlBuilder customUrlBuilder;

    @ForApplication
    @Inject
    Context appContext;

    @Inject
    LegacyApiHelper legacyApiHelper;

    @Inject
    Provider<PoiRetriever.PoiServerRequest> poiServerRequestProvider;

    private List<PoiType> types;
    private Location location;

    public PoiTypeRetriever() {
    }

    /**
     * Returns silently when any argument is null, so the callback is never called in that case;
     * otherwise the fields must be assigned before execute because retrieveData reads them.
     */
    public void getTypes(List<PoiType> types, Location location, PoiTypeCallback callback) {
        // make sure no null params
        if (types == null || location == null || callback == null) {
            return;
        }

        this.types = types;
        this.location = location;
        setCallback(callback);
        execute();
    }

    @Override
    protected List<Poi> retrieveData(Void params) {
        // Preset to 400 so that if building the request throws InvalidParameterException before
        // any network call, the reported status is 400 and the result list is empty.
        int statusCode = 400;

        List<Poi> results = new ArrayList<>();
        List<String> typeCodes = new ArrayList<>(types.size());

        // convert types to codes
        for (PoiType type : types) {
            typeCodes.add(type.getCode(appContext));
        }

        try {
            // The distance value works out to 1600 / 1609.2, about 0.994, and limit is sent as 25.
            MMFAPIParameters extras = new MMFAPIParameters();
            extras.put("lat", location.getLatitude());
            extras.put("lon", location.getLongitude());
            // radius converted from meters to miles
            extras.put("distance", PoiTypeRetriever.POI_RADIUS / 1609.2);
            extras.put("limit", 25);
            extras.put("fclass", "M");

            String url = legacyApiHelper.composeUrl(customUrlBuilder.getBaseUrl(), "regions/geonames.json", extras.getParameters());

            // include possible poi types
            for (String typeCode : typeCodes) {
                // Adds one fcode parameter per code, so codes A and B append "&fcode=A&fcode=B";
                // an empty types list adds none.
                url += "&fcode=" + typeCode;
            }

            // perform the network call to get the poi's
            PoiRetriever.PoiServerRequest request = poiServerRequestProvider.get();
            request.doGetRequest(url);
            statusCode = request.getHttpStatus();

            // handle the poi returned
            if (request.getHttpResponse() != null) {
                // A non-null response is cast to PoiData, so the request must yield that type; a
                // null response leaves the results empty.
                PoiRetriever.PoiData data = (PoiRetriever.PoiData) request.getHttpResponse();
                results.addAll(data.getItems());
            }
        }
        catch (InvalidParameterException ipe) {
            MmfLogger.warn(PoiTypeRetriever.class.getSimpleName(), ipe);
        }

        // The status is set on every path that returns, including after the caught exception;
        // other exceptions propagate without it.
        setStatus(statusCode);

        return results;
    }
}
