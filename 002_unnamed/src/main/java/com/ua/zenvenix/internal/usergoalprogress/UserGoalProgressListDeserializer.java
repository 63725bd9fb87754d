/*
 * Parses a goal progress list response with a Gson configured here. The registered adapters handle
 * Date and Period values. They also map each interface met while walking the JSON onto its
 * concrete class: UserGoalProgress, then its performance entries, then their metrics.
 */
package com.ua.zenvenix.internal.usergoalprogress;

import com.google.gson.reflect.TypeToken;

import com.ua.zenvenix.internal.Period;
import com.ua.zenvenix.internal.usergoal.UserGoalMetric;
import com.ua.zenvenix.internal.usergoal.UserGoalMetricAdapter;
import com.ua.zenvenix.net.json.DateAdapter;

import java.util.Date;

import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import unnamed.JsonModelAdapter;

public class UserGoalProgressListDeserializer extends JsonModelAdapter<UserGoalProgressList> {

    public UserGoalProgressListDeserializer() {
        super(buildGson());
    }

    /**
     * Static because it runs as the argument to super, before this instance exists.
     */
    private static com.google.gson.Gson buildGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Skip static (8) and transient (128) fields.
        gsonBuilder.excludeFieldsWithModifiers(8, 128);
        gsonBuilder.registerTypeAdapter(Date.class, new DateAdapter());
        gsonBuilder.registerTypeAdapter(Period.class, new Period.PeriodAdapter());
        // Without these registrations Gson could not instantiate the interface-typed fields and
        // list elements.
        gsonBuilder.registerTypeAdapter(UserGoalProgress.class, new UserGoalProgressAdapter());
        gsonBuilder.registerTypeAdapter(UserGoalMetric.class, new UserGoalMetricAdapter());
        gsonBuilder.registerTypeAdapter(UserGoalProgressPerformance.class, new UserGoalProgressPerformanceAdapter());
        return gsonBuilder.create();
    }

    @Override
    public UserGoalProgressList parseReader(com.google.gson.Gson json, JsonReader reader) {
        return (UserGoalProgressList) json.fromJson(reader, new TypeToken<UserGoalProgressList>() {}.getType());
    }
}
