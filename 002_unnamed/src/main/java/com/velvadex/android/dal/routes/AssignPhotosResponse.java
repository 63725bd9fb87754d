package com.velvadex.android.dal.routes;

import com.velvadex.android.dal.api3.Response31;

import java.io.InputStream;

public class AssignPhotosResponse extends Response31<Object>
{
    /**
     * Parse the response data into an AssignPhotosResponse structure.
     * @param data The response data.
     * @return The AssignPhotosResponse with response data.
     */
    public static AssignPhotosResponse parseData(InputStream data)
    {
        AssignPhotosResponse response = fromJson(data, AssignPhotosResponse.class);    
        return response;
    }
}
