/*
 * Maps the action identifier stored under COMMAND_IDENTIFIER in a request map to a new command
 * object. It passes the map and, for the commands that need them, the injected managers. The four
 * fields stay null until the injection adapter fills them, and any command built before that
 * receives those nulls.
 */
package com.velvadex.android.commands;

import com.velvadex.android.commands.social.SocialLogin;
import com.velvadex.android.commands.window.GoToWindow;
import com.velvadex.android.commands.window.HeaderButtons;
import com.velvadex.android.commands.window.HideLoader;
import com.velvadex.android.commands.window.SetHeader;
import com.velvadex.android.commands.workout.LoadRoute;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.RecordTimer;
import com.velvadex.android.dal.routes.UserRoutePreferenceManager;
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper;
import com.velvadex.android.social.SocialManager;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class MmfCommandFactory {

	@Inject SocialManager socialManager;
	@Inject RecordTimer recordTimer;
	@Inject ActivityTypeManagerHelper activityTypeManagerHelper;
    @Inject UserRoutePreferenceManager routeManager;
	
	public MmfCommand getCommand(Map<String, Object> data) {
		// A non-String identifier throws ClassCastException here; a missing one leaves cmd null.
		String actionId = (String)data.get(MmfCommand.COMMAND_IDENTIFIER);
		MmfCommand cmd = null;
		
		if (actionId != null) {
			if (SocialLogin.KEY.equalsIgnoreCase(actionId)) {
				cmd = new SocialLogin(data, socialManager);

			} else if (GoToWindow.KEY.equalsIgnoreCase(actionId)) {
				cmd = new GoToWindow(data);

			} else if (GoToWindow.KEY_CLOSE.equals(actionId)) {
                Map<String, Object> newData = new TreeMap<>();
				newData.put(GoToWindow.LOCATION, GoToWindow.LOC_BACK);
				cmd = new GoToWindow(newData);

			} else if ("headerButtons".equalsIgnoreCase(actionId)) {
				cmd = new HeaderButtons(data);

			} else if (HideLoader.KEY.equalsIgnoreCase(actionId)) {
				cmd = new HideLoader(data);

			} else if (SetHeader.KEY.equalsIgnoreCase(actionId)) {
				cmd = new SetHeader(data);
						
			} else if ("route".equalsIgnoreCase(actionId)) {
                cmd = new LoadRoute(data, recordTimer, activityTypeManagerHelper, routeManager);
            }
		}
		
		// Unknown or missing identifiers are logged and yield null, which callers have to check.
		if (cmd == null) {
			MmfLogger.error("Unknown actionId: " + actionId);
		}
		
		return cmd;
	}
	
}
