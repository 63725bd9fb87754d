/*
 * Converts workouts in both directions between the app's local records (a WorkoutInfo plus a list
 * of TimeSeries samples) and the SDK's Workout objects. The two toUaSdkWorkout overloads differ
 * only in how they get a WorkoutBuilder from the injected WorkoutManager: one updates an existing
 * Workout and the other creates a new one. Both pass the builder to buildWorkout, which fills
 * defaults for missing fields, copies summary values, appends per-sample events and builds the
 * result. fromUaSdkWorkout goes the other way, reading the Workout's fields and aggregates into a
 * fresh WorkoutInfo, converting units and deriving an end date. The small helpers map privacy
 * enums and wrap numeric or string ids in SDK reference objects.
 */
package com.velvadex.android.dal.workouts.save;

import com.velvadex.android.api.data.WorkoutPrivacy;
import com.velvadex.android.dal.workouts.TimeSeries;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.ua.zenvenix.Convert;
import com.ua.zenvenix.activitytype.ActivityTypeRef;
import com.ua.zenvenix.gear.user.UserGearRef;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.route.RouteRef;
import com.ua.zenvenix.workout.Workout;
import com.ua.zenvenix.workout.WorkoutBuilder;
import com.ua.zenvenix.workout.WorkoutManager;
import com.ua.zenvenix.workout.WorkoutRef;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class WorkoutConverter {

    /**
     * Set by field injection, and the only source of builders; it must be filled before either
     * toUaSdkWorkout overload runs, or the first call on it throws a NullPointerException.
     */
    @Inject
    WorkoutManager workoutManager;

    /**
     * Takes local workouts and joins it with the UA Workout
     */
    public Workout toUaSdkWorkout(Workout uaSdkWorkout, WorkoutInfo localWorkout, List<TimeSeries> localTimeSeries) {
        // The flag passed here is true exactly when no local time series was given, so the update
        // builder learns whether samples accompany this update.
        WorkoutBuilder builder = workoutManager.getWorkoutBuilderUpdate(uaSdkWorkout, localTimeSeries == null);
        return buildWorkout(builder, localWorkout, localTimeSeries);
    }

    /**
     * Takes local workouts and Time Series and converts them to a UA Workout
     */
    public Workout toUaSdkWorkout(WorkoutInfo workoutInfo, List<TimeSeries> timeSeries) {
        // A create builder starts from no existing Workout, so every value in the result comes
        // from workoutInfo and timeSeries.
        WorkoutBuilder builder = workoutManager.getWorkoutBuilderCreate();
        return buildWorkout(builder, workoutInfo, timeSeries);
    }

    /**
     * Requires a non-null workout, while timeSeries may be null, in which case no events are
     * added. Null fields are either given a default (name, privacy, activity type, dates) or
     * simply not set on the builder.
     */
    private Workout buildWorkout(WorkoutBuilder builder, WorkoutInfo workout, List<TimeSeries> timeSeries) {
        // A null name becomes the empty string, so the builder always receives a name.
        builder.setName( (workout.getName() != null) ? workout.getName() : "");

        // Privacy
        if (workout.getPrivacy() != null) {
            // toUaSdkPrivacy returns null for any value outside its three cases, and that null is
            // passed to the builder as is.
            builder.setPrivacy(toUaSdkPrivacy(workout.getPrivacy()));
        } else {
            builder.setPrivacy(Privacy.Level.PRIVATE);
        }

        // Activity Type
        if (workout.getActivityTypeId() != null) {
            builder.setActivityType(toUaSdkActivityTypeRef(workout.getActivityTypeId()));
        } else {
            // With no activity type, id 1 is used, which toUaSdkActivityTypeRef turns into the
            // string "1".
            builder.setActivityType(toUaSdkActivityTypeRef(1L));
        }

        // Start and Create Dates
        if (workout.getStartDateTime() != null) {
            // Start and create time always share one source, chosen in order: start date, then
            // server create date, then the current time.
            builder.setStartTime(workout.getStartDateTime());
            builder.setCreateTime(workout.getStartDateTime());
        } else if (workout.getServerCreateDate() != null) {
            builder.setStartTime(workout.getServerCreateDate());
            builder.setCreateTime(workout.getServerCreateDate());
        } else {
            builder.setStartTime(new Date());
            builder.setCreateTime(new Date());
        }

        // Total Time
        double activeTimeTotal = 0L;
        // Both totals start at zero and take the time taken truncated by intValue, e.g. 90.7 gives
        // 90 for each.
        double elapsedTimeTotal = 0L;
        if (workout.getTimeTaken() != null) {
            elapsedTimeTotal = workout.getTimeTaken().intValue();
            activeTimeTotal = workout.getTimeTaken().intValue();
        }
        // When an end time exists, elapsed time is recomputed from the timestamps in whole
        // seconds, e.g. a 1,805,400 ms gap gives 1805. With no start time, the start falls back
        // to the server create date, then to the current time, as above.
        if (workout.getEndDateTime() != null) {
            Date start = workout.getStartDateTime() != null ? workout.getStartDateTime()
                    : (workout.getServerCreateDate() != null ? workout.getServerCreateDate() : new Date());
            elapsedTimeTotal = (workout.getEndDateTime().getTime() -
                    start.getTime()) / 1000L;
        }

        // Make sure activeTime is not greater than elapsedTime
        Double activeTime = activeTimeTotal;
        double elapsedTime;
        // Elapsed time is raised to the active time when the latter is larger, e.g. active 1900
        // and elapsed 1805 gives elapsed 1900. Active time itself is never changed.
        if (activeTimeTotal > elapsedTimeTotal) {
            elapsedTime = activeTimeTotal;
        } else {
            elapsedTime = elapsedTimeTotal;
        }
        // The active total is passed boxed as a Double, the elapsed total as a primitive.
        builder.setTotalTime(activeTime, elapsedTime);

        // Timezone
        builder.setTimeZone(TimeZone.getDefault());

        // LocalWorkout Id
        builder.setReferenceKey(workout.getLocalId());

        // Distance
        if (workout.getDistanceMeters() != null) {
            builder.setTotalDistance(workout.getDistanceMeters());
        }

        // Calories
        if (workout.getCaloriesBurned() != null) {
            // The stored calorie count is widened to double and converted to joules before being
            // set as metabolic energy.
            builder.setMetabolicEnergyTotal(Convert.caloriesToJoules(workout.getCaloriesBurned().doubleValue()));
        }

        // Notes
        if (workout.getNotes() != null) {
            builder.setNotes(workout.getNotes());
        }

        // WillPower
        if (workout.getWillpower() != null) {
            builder.setWillPower(workout.getWillpower().doubleValue());
        }

        // Gear
        if (workout.getUserGearId() != null) {
            // The gear id is already a String, so unlike route and activity ids it needs no
            // conversion.
            builder.setUserGear(toUaSdkUserGearRef(workout.getUserGearId()));
        }

        // RouteId
        if (workout.getRouteId() != null) {
            builder.setRouteRef(toUaSdkRouteRef(workout.getRouteId()));
        }

        //Time Series
        if (timeSeries != null) {
            // Each sample yields up to seven events that share one offset. Each measurement is
            // added only when it is non-null, and position only when both latitude and longitude
            // exist. Every sample must have a non-null time offset.
            for (TimeSeries series : timeSeries) {
                // The offset is divided by 1000 in floating point, so fractions survive, e.g. 2500
                // gives 2.5.
                double offset = series.getTimeOffset().doubleValue() / 1000;

                // Distance
                if (series.getDistance() != null) {
                    builder.addDistanceEvent(offset, series.getDistance());
                }

                // Speed
                if (series.getSpeed() != null) {
                    builder.addSpeedEvent(offset, series.getSpeed());
                }

                // Location
                if (series.getLatitude() != null && series.getLongitude() != null) {
                    // No value is supplied for the parameter between the offset and the
                    // coordinates.
                    builder.addPositionEvent(offset, null, series.getLatitude(), series.getLongitude());
                }

                // Heart Rate
                if (series.getHeartRate() != null) {
                    builder.addHeartRateEvent(offset, series.getHeartRate());
                }

                // Steps
                if (series.getSteps() != null) {
                    builder.addStepsEvent(offset, series.getSteps());
                }

                // Power
                if (series.getPower() != null) {
                    builder.addPowerEvent(offset, series.getPower());
                }

                // Cadence
                if (series.getCadence() != null) {
                    builder.addCadenceEvent(offset, series.getCadence());
                }
            }
        }
        // The built Workout is returned unchanged to whichever toUaSdkWorkout overload called.
        return builder.build();
    }


    /**
     * Builds a new WorkoutInfo from the given Workout. getAggregates() is dereferenced without a
     * null check, so it must return an object. The user, workout, activity type and route ids are
     * parsed with Long.parseLong, which throws NumberFormatException for any non-numeric id.
     */
    public WorkoutInfo fromUaSdkWorkout(Workout uaSdkWorkout) {
        WorkoutInfo localWorkout = new WorkoutInfo();

        if (uaSdkWorkout.getReferenceKey() != null) {
            localWorkout.setLocalId(uaSdkWorkout.getReferenceKey());
        } else {
            // Without a reference key, SaveManager generates a local id, so the returned record
            // always has one.
            localWorkout.setLocalId(SaveManager.createManualLocalId());
        }

        if (uaSdkWorkout.getUserRef() != null) {
            localWorkout.setUserId(Long.parseLong(uaSdkWorkout.getUserRef().getId()));
        }

        if (uaSdkWorkout.getRef() != null) {
            localWorkout.setWorkoutId(Long.parseLong(uaSdkWorkout.getRef().getId()));
        }

        if (uaSdkWorkout.getName() != null) {
            localWorkout.setName(uaSdkWorkout.getName());
        }

        if (uaSdkWorkout.getPrivacy() != null) {
            localWorkout.setPrivacy(fromUaSdkPrivacy(uaSdkWorkout.getPrivacy().getLevel()));
        }

        if (uaSdkWorkout.getCreatedTime() != null) {
            localWorkout.setServerCreateDate(uaSdkWorkout.getCreatedTime());
        }

        if (uaSdkWorkout.getActivityTypeRef() != null) {
            localWorkout.setActivityTypeId(Long.parseLong(uaSdkWorkout.getActivityTypeRef().getId()));
        }

        // Start date
        if (uaSdkWorkout.getStartTime() != null) {
            localWorkout.setStartDateTime(uaSdkWorkout.getStartTime());
        }

        // End date
        if (uaSdkWorkout.getAggregates().getElapsedTimeTotal() != null && uaSdkWorkout.getStartTime() != null) {
            // The end date is rebuilt as start plus elapsed seconds, and only when both exist. The
            // seconds are truncated by longValue first, e.g. start t ms and elapsed 1805.9 gives
            // an end of t + 1,805,000 ms.
            long startTime = uaSdkWorkout.getStartTime().getTime();
            long duration = uaSdkWorkout.getAggregates().getElapsedTimeTotal().longValue() * 1000L;
            long endTime = startTime + duration;
            Date endDate = new Date(endTime);
            localWorkout.setEndDateTime(endDate);
        }

        // Route Id
        if (uaSdkWorkout.getRouteRef() != null) {
            localWorkout.setRouteId(Long.parseLong(uaSdkWorkout.getRouteRef().getId()));
        }


        // Time Taken
        if (uaSdkWorkout.getAggregates().getActiveTimeTotal() != null) {
            // Active time becomes time taken, truncated by intValue; buildWorkout reads this same
            // field back as the active time.
            localWorkout.setTimeTaken(uaSdkWorkout.getAggregates().getActiveTimeTotal().intValue());
        }

        // Distance
        localWorkout.setDistanceMeters(uaSdkWorkout.getAggregates().getDistanceTotal());


        // Calories
        if (uaSdkWorkout.getAggregates().getMetabolicEnergyTotal() != null) {
            // Joules are converted to calories and truncated to an int, so a round trip through
            // buildWorkout can lose the fraction.
            localWorkout.setCaloriesBurned(Convert.joulesToCalories(uaSdkWorkout.getAggregates().getMetabolicEnergyTotal()).intValue());
        }

        // Notes
        if (uaSdkWorkout.getNotes() != null) {
            localWorkout.setNotes(uaSdkWorkout.getNotes());
        }

        // Heart rate
        if (uaSdkWorkout.getAggregates().getHeartRateAvg() != null) {
            localWorkout.setAvgHr(uaSdkWorkout.getAggregates().getHeartRateAvg());
        }
        if (uaSdkWorkout.getAggregates().getHeartRateMin() != null) {
            localWorkout.setMinHr(uaSdkWorkout.getAggregates().getHeartRateMin());
        }
        if (uaSdkWorkout.getAggregates().getHeartRateMax() != null) {
            localWorkout.setMaxHr(uaSdkWorkout.getAggregates().getHeartRateMax());
        }

        // Pace
        if (uaSdkWorkout.getAggregates().getSpeedAvg() != null) {
            // Pace is speed inverted: 1.0 divided by metres per second gives seconds per metre,
            // which Convert turns into minutes per mile, e.g. 2.0 m/s becomes 0.5 s/m before
            // conversion.
            localWorkout.setAvgPace(Convert.secondsPerMeterToMinPerMile(1.0 / uaSdkWorkout.getAggregates().getSpeedAvg().doubleValue()));
        }
        if (uaSdkWorkout.getAggregates().getSpeedMax() != null) {
            // Max pace comes from max speed, so it holds the smallest minutes-per-mile figure. Min
            // pace likewise comes from min speed.
            localWorkout.setMaxPace(Convert.secondsPerMeterToMinPerMile(1.0 / uaSdkWorkout.getAggregates().getSpeedMax()).floatValue());
        }
        if (uaSdkWorkout.getAggregates().getSpeedMin() != null) {
            localWorkout.setMinPace(Convert.secondsPerMeterToMinPerMile(1.0 / uaSdkWorkout.getAggregates().getSpeedMin()).floatValue());
        }

        // Speed
        if (uaSdkWorkout.getAggregates().getSpeedAvg() != null) {
            // Speed aggregates are converted from metres per second to miles per hour. The min and
            // max values are narrowed to float, while the average is passed as returned.
            localWorkout.setAvgSpeed(Convert.meterPerSecToMilePerHour(uaSdkWorkout.getAggregates().getSpeedAvg()));
        }
        if (uaSdkWorkout.getAggregates().getSpeedMin() != null) {
            localWorkout.setMinSpeed(Convert.meterPerSecToMilePerHour(uaSdkWorkout.getAggregates().getSpeedMin()).floatValue());
        }
        if (uaSdkWorkout.getAggregates().getSpeedMax() != null) {
            localWorkout.setMaxSpeed(Convert.meterPerSecToMilePerHour(uaSdkWorkout.getAggregates().getSpeedMax()).floatValue());
        }

        // Power
        if (uaSdkWorkout.getAggregates().getPowerAvg() != null) {
            localWorkout.setAvgPower(uaSdkWorkout.getAggregates().getPowerAvg().floatValue());
        }
        if (uaSdkWorkout.getAggregates().getPowerMax() != null) {
            localWorkout.setMaxPower(uaSdkWorkout.getAggregates().getPowerMax().floatValue());
        }
        if (uaSdkWorkout.getAggregates().getPowerMin() != null) {
            localWorkout.setMinPower(uaSdkWorkout.getAggregates().getPowerMin().floatValue());
        }


        // Cadence
        if (uaSdkWorkout.getAggregates().getCadenceAvg() != null) {
            localWorkout.setAvgCadence(uaSdkWorkout.getAggregates().getCadenceAvg().floatValue());
        }

        // WillPower
        if (uaSdkWorkout.getAggregates().getWillPower() != null) {
            localWorkout.setWillpower(uaSdkWorkout.getAggregates().getWillPower().floatValue());
        }

        // Gear
        if (uaSdkWorkout.getUserGearRef() != null) {
            // The gear id is copied as a string with no parsing, unlike the other ids read above.
            localWorkout.setUserGearId(uaSdkWorkout.getUserGearRef().getId());
        }


        return localWorkout;
    }

    /**
     * Converts privacy type to UA type
     *
     * @return null if no type was found
     */
    protected Privacy.Level toUaSdkPrivacy(WorkoutPrivacy privacy) {
        Privacy.Level newPrivacy;
        // buildWorkout checks for null before calling, because switching on a null enum throws
        // NullPointerException.
        switch (privacy) {
            case PUBLIC:
                newPrivacy = Privacy.Level.PUBLIC;
                break;
            case PRIVATE:
                newPrivacy = Privacy.Level.PRIVATE;
                break;
            case FRIENDS:
                newPrivacy = Privacy.Level.FRIENDS;
                break;
            default:
                newPrivacy = null;
                break;
        }
        return newPrivacy;
    }

    /**
     * Convert from long to activity type
     */
    protected ActivityTypeRef toUaSdkActivityTypeRef(Long activityTypeId) {
        // The id is rendered in decimal, e.g. 42L gives "42", since the ref builder takes a string
        // id.
        String id = activityTypeId.toString();
        return ActivityTypeRef.getBuilder().setActivityTypeId(id).build();
    }

    /**
     * Convert from string to user gear ref
     */
    protected UserGearRef toUaSdkUserGearRef(String userGearId) {
        return UserGearRef.getBuilder().setGearId(userGearId).build();
    }

    /**
     * Convert from long to route ref
     */
    protected RouteRef toUaSdkRouteRef(Long routeId) {
        // Same decimal string conversion as for activity types, applied to a route id.
        String id = routeId.toString();
        return RouteRef.getBuilder().setId(id).build();
    }

    /**
     * Convert from long to workout ref
     */
    protected WorkoutRef toUaSdkWorkoutRef(Long workoutId) {
        // Follows the same pattern, wrapping a numeric workout id as a string in a WorkoutRef.
        String id = workoutId.toString();
        return WorkoutRef.getBuilder().setId(id).build();
    }

    /**
     * Converts UA Sdk privacy to local privacy
     *
     * @return null if no type was found
     */
    protected WorkoutPrivacy fromUaSdkPrivacy(Privacy.Level privacy) {
        WorkoutPrivacy newPrivacy;
        // The same three-way mapping as toUaSdkPrivacy, read in the other direction. A null level
        // throws NullPointerException here, and fromUaSdkWorkout only checks that the Privacy
        // object is non-null.
        switch (privacy) {
            case PUBLIC:
                newPrivacy = WorkoutPrivacy.PUBLIC;
                break;
            case PRIVATE:
                newPrivacy = WorkoutPrivacy.PRIVATE;
                break;
            case FRIENDS:
                newPrivacy = WorkoutPrivacy.FRIENDS;
                break;
            default:
                newPrivacy = null;
                break;
        }
        return newPrivacy;
    }
}
