/*
 * Builds the Gson that user goals are read and written with. It registers custom adapters for
 * dates, periods, user goals and the interface-typed goal criteria and metrics, because Gson
 * cannot build an interface by reflection alone.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ua.zenvenix.internal.Period;
import com.ua.zenvenix.internal.usergoal.UserGoal;
import com.ua.zenvenix.internal.usergoal.UserGoalAdapter;
import com.ua.zenvenix.internal.usergoal.UserGoalCriteria;
import com.ua.zenvenix.internal.usergoal.UserGoalCriteriaAdapter;
import com.ua.zenvenix.internal.usergoal.UserGoalMetric;
import com.ua.zenvenix.internal.usergoal.UserGoalMetricAdapter;
import com.ua.zenvenix.net.json.DateAdapter;

import java.lang.reflect.Modifier;
import java.util.Date;

/**
 * The Gson that reads and writes user goals, whose criteria and metrics are declared by interface.
 */
public final class AdapterFactory {

    /**
     * Private, so the class is never instantiated; callers use create() only.
     */
    private AdapterFactory() {
    }

    public static Gson create() {
        // Each call returns a new Gson. Static and transient fields are left out of both reading
        // and writing.
        return new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
                .registerTypeAdapter(Date.class, new DateAdapter())
                .registerTypeAdapter(Period.class, new Period.PeriodAdapter())
                .registerTypeAdapter(UserGoal.class, new UserGoalAdapter())
                .registerTypeAdapter(UserGoalCriteria.class, new UserGoalCriteriaAdapter())
                .registerTypeAdapter(UserGoalMetric.class, new UserGoalMetricAdapter())
                .create();
    }
}
