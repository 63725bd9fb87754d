/*
 * Stores a chosen route as the user's selected route and then closes the calling activity. The
 * constructor reads the route id and name out of the command's data map. execute() first makes
 * sure the selected record activity type is location aware and saves the route. It then either
 * sets result code 3 or, when the request came from the "mmapps" source and a workout is being
 * recorded, opens the record screen before finishing.
 */
package com.velvadex.android.commands.workout;

import android.app.Activity;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.activity.record.RecordFragment;
import com.velvadex.android.commands.MmfCommand;
import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.common.Utils;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;

import java.util.Map;

/**
 * Loads a route with the passed in id and name and displays the proper screen
 * if needed
 */
public class LoadRoute extends MmfCommand
{
	
	public static final String KEY = "route";
	public static final String ROUTE_ID = "id";
	public static final String ROUTE_NAME = "name";	
	
	// "id" and "name" values of selected route
	private Long routeId = null;
	private String routeName = null;
	
	private RecordTimer recordTimer;
	private UserRoutePreferenceManager userRouteManager;
	private ActivityTypeManagerHelper activityTypeManagerHelper;
	
	public LoadRoute(Map<String, Object> data, RecordTimer recordTimer, 
			ActivityTypeManagerHelper activityTypeManagerHelper, UserRoutePreferenceManager userRouteManager)
	{
		super(data);
		
		this.recordTimer = recordTimer;
		this.userRouteManager = userRouteManager;
		this.activityTypeManagerHelper = activityTypeManagerHelper;
		
		// The id arrives as a String in the map, so a missing or non-numeric value makes
		// Long.parseLong throw NumberFormatException and the command is never built.
		routeId = Long.parseLong((String) data.get(ROUTE_ID));
		routeName = (String) data.get(ROUTE_NAME);		
	}
	
	@Override
	public boolean isAsynchronous()
	{
		return false;
	}

	@Override
	public boolean execute(Activity activity)
	{
		String src = (String) data.get("__src__");

		activityTypeManagerHelper.ensureSelectedRecordActivityIsLocationAware();
		
		//set the route information to the selected route preference
		userRouteManager.setUserRouteIdAndName(routeId, routeName);
		
		// Any source other than "mmapps" (compared ignoring case), including a missing one, takes
		// the result-code path; only an "mmapps" source can reach the record screen.
		if ((Utils.isEmpty(src) || !"mmapps".equalsIgnoreCase(src)))
		{
			activity.setResult(3);
		}
		else
		{
			if(recordTimer.isRecordingWorkout())
			{
				HostActivity.show(activity, RecordFragment.class, RecordFragment.createArgs(), true);
			}
		}
		activity.finish();
        return true;
	}
}
