/*
 * Builds the Gson instances the SDK parses its JSON with. getGson creates one shared instance the
 * first time it is called, under the class lock, by adding date, promotional and remote connection
 * adapters to trainingPlanDynamicGson's configuration. The other factories each build a new,
 * narrower Gson on every call. All four builders skip static and transient fields, so the
 * registered adapters are the only difference between them.
 */
package unnamed;

import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternal;
import com.ua.zenvenix.internal.remoteconnection.RemoteConnectionInternalAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.internal.promotional.Promotional;
import com.ua.zenvenix.internal.promotional.PromotionalAdapter;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamic;
import com.ua.zenvenix.internal.trainingplan.dynamic.TrainingPlanDynamicAdapter;
import com.ua.zenvenix.internal.trainingplan.dynamic.fitness.TrainingPlanFitness;
import com.ua.zenvenix.internal.trainingplan.dynamic.fitness.TrainingPlanFitnessAdapter;
import com.ua.zenvenix.internal.trainingplan.dynamic.goal.TrainingPlanGoal;
import com.ua.zenvenix.internal.trainingplan.dynamic.goal.TrainingPlanGoalAdapter;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgram;
import com.ua.zenvenix.internal.trainingplan.dynamic.program.TrainingPlanProgramAdapter;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStats;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.TrainingPlanWorkoutStatsAdapter;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout.TrainingPlanFitnessWorkout;
import com.ua.zenvenix.internal.trainingplan.dynamic.workoutstats.fitnessworkout.TrainingPlanFitnessWorkoutAdapter;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExercise;
import com.ua.zenvenix.internal.trainingplan.exercise.TrainingPlanExerciseAdapter;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurring;
import com.ua.zenvenix.internal.trainingplan.recurring.TrainingPlanRecurringAdapter;
import com.ua.zenvenix.internal.trainingplan.repetition.TrainingPlanRepetition;
import com.ua.zenvenix.internal.trainingplan.repetition.TrainingPlanRepetitionAdapter;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSession;
import com.ua.zenvenix.internal.trainingplan.session.TrainingPlanSessionAdapter;
import com.ua.zenvenix.internal.weather.Weather;
import com.ua.zenvenix.internal.weather.WeatherAdapter;
import com.ua.zenvenix.internal.weather.WeatherLocation;
import com.ua.zenvenix.internal.weather.WeatherLocationAdapter;
import com.ua.zenvenix.internal.weather.association.WeatherAssociation;
import com.ua.zenvenix.internal.weather.association.WeatherAssociationAdapter;
import com.ua.zenvenix.internal.workout.template.Option;
import com.ua.zenvenix.internal.workout.template.OptionAdapter;
import com.ua.zenvenix.internal.workout.template.Parameter;
import com.ua.zenvenix.internal.workout.template.ParameterAdapter;
import com.ua.zenvenix.internal.workout.template.segment.SegmentTemplate;
import com.ua.zenvenix.internal.workout.template.segment.SegmentTemplateAdapter;
import com.ua.zenvenix.internal.workout.template.session.SessionTemplate;
import com.ua.zenvenix.internal.workout.template.session.SessionTemplateAdapter;

import com.ua.zenvenix.net.json.DateAdapter;
import com.ua.zenvenix.net.json.LocalDateAdapter;

import java.lang.reflect.Modifier;
import java.util.Date;

/**
 * The Gson instance that the SDK's parsers share.
 */
public final class GsonProvider {
    /**
     * Null until the first getGson call; it is read and written only inside that synchronized
     * method, so every caller gets the same instance.
     */
    private static Gson gson;

    /**
     * Private: the class holds only static factories and is never instantiated.
     */
    private GsonProvider() {
    }

    /**
     * Synchronized so that two threads making the first call cannot each build and store their own
     * Gson; later calls just return the stored one.
     */
    public static synchronized Gson getGson() {
        // newBuilder carries over the training plan Gson's exclusions and adapters before three
        // more are added. No weather or session template adapter is registered here; only
        // weatherGson and createSessionTemplateGson register those.
        if (gson == null) {
            // The list adapters parse through this one: it holds the training plans', promotional and remote connection adapters.
            gson = trainingPlanDynamicGson().newBuilder()
                    .registerTypeAdapter(Date.class, new DateAdapter())
                    .registerTypeAdapter(Promotional.class, new PromotionalAdapter())
                    .registerTypeAdapter(RemoteConnectionInternal.class, new RemoteConnectionInternalAdapter())
                    .create();
        }
        // Returns the one stored instance to every caller after the first, so its adapters are
        // shared by all parses that go through it.
        return gson;
    }

    /**
     * A Gson that reads a session template with its segments, parameters and options.
     */
    public static Gson createSessionTemplateGson() {
        // A new Gson on every call, registering only the four template adapters; any other type is
        // handled by Gson's reflection-based defaults.
        return new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
                .registerTypeAdapter(SessionTemplate.class, new SessionTemplateAdapter())
                .registerTypeAdapter(SegmentTemplate.class, new SegmentTemplateAdapter())
                .registerTypeAdapter(Parameter.class, new ParameterAdapter())
                .registerTypeAdapter(Option.class, new OptionAdapter())
                .create();
    }

    /**
     * A Gson that reads and writes the training plans of every kind (dynamic, recurring, programs,
     * workout stats) with their sessions, exercises, repetitions, goals and fitness.
     */
    public static Gson trainingPlanDynamicGson() {
        // Naming STATIC and TRANSIENT replaces Gson's default exclusion set with those same two,
        // so fields with any other modifier are still read and written. getGson gets its LocalDate
        // adapter from here, since it adds none of its own.
        return new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
                .registerTypeAdapter(LocalDate.class, new LocalDateAdapter())
                .registerTypeAdapter(TrainingPlanDynamic.class, new TrainingPlanDynamicAdapter())
                .registerTypeAdapter(TrainingPlanGoal.class, new TrainingPlanGoalAdapter())
                .registerTypeAdapter(TrainingPlanFitness.class, new TrainingPlanFitnessAdapter())
                .registerTypeAdapter(TrainingPlanRecurring.class, new TrainingPlanRecurringAdapter())
                .registerTypeAdapter(TrainingPlanSession.class, new TrainingPlanSessionAdapter())
                .registerTypeAdapter(TrainingPlanExercise.class, new TrainingPlanExerciseAdapter())
                .registerTypeAdapter(TrainingPlanRepetition.class, new TrainingPlanRepetitionAdapter())
                .registerTypeAdapter(TrainingPlanProgram.class, new TrainingPlanProgramAdapter())
                .registerTypeAdapter(TrainingPlanWorkoutStats.class, new TrainingPlanWorkoutStatsAdapter())
                .registerTypeAdapter(TrainingPlanFitnessWorkout.class, new TrainingPlanFitnessWorkoutAdapter())
                .create();
    }

    /**
     * A Gson that reads and writes the user's promotional (marketing opt-in) preferences.
     */
    public static Gson promotionalGson() {
        // Registers the same Date and Promotional adapters that getGson adds, without the training
        // plan ones, in a new instance on each call.
        return new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
                .registerTypeAdapter(Date.class, new DateAdapter())
                .registerTypeAdapter(Promotional.class, new PromotionalAdapter())
                .create();
    }

    /**
     * A Gson that reads a weather reading with its location, and a workout's weather association.
     */
    public static Gson weatherGson() {
        // The only builder with weather adapters: getGson has no registered adapter for Weather,
        // WeatherLocation or WeatherAssociation.
        return new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT)
                .registerTypeAdapter(Weather.class, new WeatherAdapter())
                .registerTypeAdapter(WeatherLocation.class, new WeatherLocationAdapter())
                .registerTypeAdapter(WeatherAssociation.class, new WeatherAssociationAdapter())
                .create();
    }
}
