/*
 * Builds a display name for a workout from its activity type, distance and start time. The
 * one-argument method looks the type up by id through activityTypeManager and passes it on to the
 * two-argument method. That method chooses one of three string patterns, depending on whether a
 * type name exists and whether the distance passes a small threshold. Distance units follow the
 * imperial setting inherited from BaseFormat.
 */
package com.velvadex.android.activity.format;

import com.velvadex.android.R;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.velvadex.android.dal.workouts.WorkoutInfo;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.ua.zenvenix.activitytype.ActivityType;
import com.ua.zenvenix.activitytype.ActivityTypeRef;

import java.util.Locale;

import javax.inject.Inject;

import unnamed.ActivityTypeException;
import unnamed.ActivityTypeManager;

public class RouteNameFormat extends BaseFormat{

    @Inject
    ActivityTypeManagerHelper activityTypeManagerHelper;
    @Inject
    ActivityTypeManager activityTypeManager;
    
    @Inject
    public RouteNameFormat() {
    }
    
    /**
     * A failed type lookup is logged and gives null, not a name, so callers must handle a null
     * result.
     */
    public String getNamePresentTense(WorkoutInfo workout){
    	try {
			ActivityTypeRef.ActivityTypeUrlBuilder builder = new ActivityTypeRef.ActivityTypeUrlBuilder();
			builder.setId(workout.getActivityTypeId());
		   	 return getNamePresentTense(workout, activityTypeManager.getActivityType(builder.build()));
		} catch (ActivityTypeException e) {
			MmfLogger.error("Error fetching activity type", e);
		}
    	return null;
    }
    
    public String getNamePresentTense(WorkoutInfo workout, ActivityType type) {
    	// A null type leaves typeName null, which keeps the date-only pattern chosen below.
    	String typeName = (type != null) ? activityTypeManagerHelper.getNameLocale(type) : null;
    	
    	// A missing distance is treated as zero, so such a workout never reaches the distance
    	// pattern.
    	double distance = 0.0;
    	if(workout.getDistanceMeters()!=null)
    		distance = workout.getDistanceMeters();

    	boolean imperialForDistance = useImperialForDistance();
		// The threshold below is in these scaled units, so one distance can give different names:
		// 80 m is about 0.0497 mi, which is under 0.05 and gives the type-only name, but it is
		// 0.08 km, which gives the distance name.
		double distanceScaled = imperialForDistance ? (Utils.metersToMiles(distance)) : (Utils.metersToKM(distance));
    	String distanceUnit = imperialForDistance ? getString(R.string.mile) : getString(R.string.km);
    	
    	DateTime dateTime = new DateTime(workout.getStartDateTime());

    	// without a type name the workout is named by its date only
    	int stringResId = R.string.workoutNameAsDate;
    	if (typeName != null) {
    		if (distanceScaled > 0.05) {
    			// Only the distance pattern gets the lowercased type name; the type-only pattern
    			// keeps the name as returned by the helper.
    			typeName = typeName.toLowerCase(Locale.getDefault());
    			stringResId = R.string.routeNameAsTypeDistanceRoute;
    		} else {
    			stringResId = R.string.workoutNameAsTypeRoute;
    		}
    	}

    	// Every pattern gets the same six arguments in the same order, with the display date both
    	// fourth and sixth, so editing a pattern must keep these positions.
    	return res.getString(stringResId, distanceScaled, distanceUnit, typeName, dateTime.getLocaleDisplayDate(applicationContext), dateTime.getLocaleTime(applicationContext), dateTime.getLocaleDisplayDate(applicationContext));
    }

}
