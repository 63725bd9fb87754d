/*
 * Builds the query parameter map for a course leaderboard request.
 */
package com.velvadex.android.api.courseLeaderboard;

import android.content.Context;

import com.velvadex.android.config.UacfSdkConfig;
import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CourseLeaderboardRequestBodyHelper {

    @Inject @ApplicationContext
    Context context;
    @Inject
    UacfSdkConfig uacfSdkConfig;

    public CourseLeaderboardRequestBodyHelper() {
    }

    /**
     * output=json, activity_type_id, year and month are always set. people is added only for a
     * non-null gender other than "all", and min_age and max_age only when nonzero, so 0 means no
     * bound. For gender "all", minAge 0 and maxAge 40, the map holds output, activity_type_id,
     * year, month and max_age="40".
     */
    public Map<String, String> generateRequestBody(String activityTypeId, int year, int month,
                                                   String gender, int minAge, int maxAge){

        Map<String, String> parameters = new HashMap<>();
        parameters.put("output", "json");
        parameters.put("activity_type_id", activityTypeId);
        parameters.put("year", Integer.toString(year));
        parameters.put("month", Integer.toString(month));
        if(gender != null && !gender.equals("all")){
            parameters.put("people", gender);
        }
        if(minAge != 0){
            parameters.put("min_age", Integer.toString(minAge));
        }
        if(maxAge != 0){
            parameters.put("max_age", Integer.toString(maxAge));
        }

        return parameters;
    }
}
