/*
 * Sends a POST that links a set of photos to a route and parses the reply into an
 * AssignPhotosResponse. A caller gets an instance through the injectable constructor, calls init
 * with credentials, a comma-separated uuid string and a route id, then calls doRequest.
 * createPhotoString builds that uuid string from PhotoInfo objects. The inherited ServerRequest
 * code performs the post and hands the body to parseResponse.
 */
package com.velvadex.android.dal.routes;

import com.velvadex.android.api.MMFAPI;
import com.velvadex.android.api.MMFAPIParameters;
import com.velvadex.android.api.data.PhotoInfo;
import com.velvadex.android.dal.ServerRequest;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidParameterException;
import java.util.List;

import javax.inject.Inject;

public class AssignPhotosRequest extends ServerRequest<AssignPhotosResponse>
{
    private String consumerKey;
    private String username;
    private String password;
    private String photoIds;
    private Long routeId;
    
    @Inject
    public AssignPhotosRequest()
    {
    }
    
    /**
     * Only stores the values; doRequest reads these fields when it builds its parameters, so init
     * must run before it.
     */
    public void init(String consumerKey, String username, String password, String photoIds, Long routeId)
    {
        this.consumerKey = consumerKey;
        this.username = username;
        this.password = password;
        this.routeId = routeId;
        this.photoIds = photoIds;
    }
    
    /**
     * Create a comma separated string of photo uuids.
     * @param photoInfoList The photos whose uuids are joined; may be null.
     * @return The string of photo uuids.
     */
    public static String createPhotoString(List<PhotoInfo> photoInfoList)
    {
        // Commas go only between entries: uuids "a1", "b2", "c3" give "a1,b2,c3", and a null or
        // empty list gives "".
        StringBuilder photoString = new StringBuilder();
        if (photoInfoList != null)
        {
            for (PhotoInfo photo : photoInfoList)
            {
                if (photoString.length() > 0)
                {
                    photoString.append(",");
                }
                photoString.append(photo.uuid);
            }
        }
        
        return photoString.toString();
    }

    /**
     * Returns the HTTP status read after the post, not the parsed body, which comes through
     * parseResponse.
     */
    public int doRequest() throws InvalidParameterException, UnsupportedEncodingException
    {
        MMFAPIParameters params = new MMFAPIParameters("json");
        params.put("uuids", photoIds);
        params.put("route_id", routeId);
        params.put("consumer_key", consumerKey);
        params.put("u", username);
        params.put("p", password);
        
        String url = MMFAPI.composeUrl4("photo/", "associate_with_route", null);
        doPostRequest(url, MMFAPI.composeFormEncodedParams(params.getParameters()));
        return getHttpStatus();
    }

    @Override
    public AssignPhotosResponse parseResponse(InputStream is)
    {
        return AssignPhotosResponse.parseData(is);
    }
}
