/*
 * Navigation command that reads the LOCATION entry of its map and, for "back" in any letter case,
 * finishes the given Activity and returns true. Every other location, including LOC_HOME, leaves
 * the activity alone and returns false.
 */
package com.velvadex.android.commands.window;

import android.app.Activity;

import com.velvadex.android.commands.MmfCommand;
import com.velvadex.android.common.Utils;

import java.util.Map;

/**
 * Command to navigate between windows; closes the current one when the location is "back".
 * 
 */
public class GoToWindow extends MmfCommand {

	public static String KEY = "go";
	public static String KEY_CLOSE = "close";
	public static String KEY_ACTIVITYPICKER = "activityPicker";

	public static String LOCATION = "loc";
	public static String LOC_HOME = "home";
	public static String LOC_BACK = "back";
	public static String EXTRA_DATA = "extraData";
	public static String ACTIVITY_FOR_RESULT = "forResult";
	public static String REQUEST_CODE = "requestCode";
	public static int REQUEST_CODE_NONE = 0;	// if no activity needs to return a value.
	public static int REQUEST_CODE_ACTIVITY = 0x100;

	public GoToWindow(Map<String, Object> data) {
		super(data);
	}

	@Override
	public boolean execute(Activity activity) {
		// A non-String location throws ClassCastException at this cast.
		String location = ((String)data.get(LOCATION));
		boolean result = false;
		// Utils.isEmpty gates the comparison; only a location equal to LOC_BACK, ignoring case,
		// finishes the activity.
		if (!Utils.isEmpty(location)) {
			if (location.equalsIgnoreCase(LOC_BACK)) {
				activity.finish();
				result = true;
			}
		}

		return result;
	}

	@Override
	public boolean isAsynchronous() {
		return false;
	}
}
