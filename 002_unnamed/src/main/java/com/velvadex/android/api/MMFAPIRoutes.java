/*
 * Fetches the leaderboard of a route from the mobile API and turns it into a RouteLeaders object.
 * RouteLeaderboard takes the route id through setRouteId, builds a JSON request, reads the raw
 * connection and walks the parsed tree for the route value and each workout. The result is
 * returned in an MMFAPIResponse whose data is null on any failure path.
 */
package com.velvadex.android.api;

import com.velvadex.android.api.data.RouteLeaders;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.ua.zenvenix.internal.Connection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MMFAPIRoutes extends MMFAPI
{
	private static final String ROUTE_LEADERS = "leaderboard.html";
	
	/**
	 * Get the leaderboard and additional information for a given route.
	 */
	public static class RouteLeaderboard implements ApiRequest.MMFAPIRequest {

		@Inject
		public RouteLeaderboard() {}
		
		private Long routeId;
		
		public void setRouteId(Long routeId)
		{
			this.routeId = routeId;
		}
		
		@Override
		public ApiRequest.MMFAPIResponse execute() {
			
			ApiRequest.MMFAPIResponse apiResponse = new ApiRequest.MMFAPIResponse();
			RouteLeaders routeLeaders = null;
			InputStream is = null;
			Connection conn = null;
			
			try
			{
				MMFAPIParameters params = new MMFAPIParameters("json");
				params.put("output", "json");
				params.put("id", routeId);
				// The server is asked for at most 25 leader workouts.
				params.put("limit", 25);
				
				String url = composeUrlMobile("routes", ROUTE_LEADERS, params.getParameters());
				conn = executeWithoutParse(url, true);
				
				// Get input stream
				if (conn != null) {
					is = conn.getInputStream();
					String jsonResponse = inputStreamToString(is);
					JSONTokener tokener = new JSONTokener(jsonResponse);
					JSONObject jsonObject = (JSONObject) tokener.nextValue();
					// The whole response object is parsed with no errors check, unlike the course
					// requests, so any response that parses this far is reported as 200.
					OutputNode outputRoot = parseJsonObject(jsonObject, "", 0);
					
					apiResponse.setHttpCode(HttpURLConnection.HTTP_OK);//success
					routeLeaders = new RouteLeaders(outputRoot.find("route").getValue(), routeId);
					
					List<OutputNode> leadersInfo = outputRoot.find("workouts").getChildren();
					for (OutputNode leaderNode: leadersInfo) {
						DateTime date = new DateTime();
						// Date, pace and time taken arrive as strings: the pace is passed through
						// Utils.minPerMileToSecondsPerMeter before storing and the duration is
						// parsed as a long.
						date.setDateTimeTimeZone(leaderNode.find("date_tz").getValue());
						double pace = Utils.minPerMileToSecondsPerMeter(Utils.strToFloat(leaderNode.find("avg_pace").getValue()));
						long duration = Utils.strToLong(leaderNode.find("time_taken").getValue());
						
						OutputNode userNode = leaderNode.find("user");
						// The user fields come from the nested user node and are passed by
						// position, so their order must match the LeaderInfo constructor.
						RouteLeaders.LeaderInfo leader = new RouteLeaders.LeaderInfo(userNode.find("first_name").getValue(), 
								userNode.find("last_name").getValue(), 
								userNode.find("username").getValue(), 
								userNode.find("id").getValue(), 
								date,
								duration, 
								pace);
						routeLeaders.addLeader(leader);
					}
				}
			}
			catch (JSONException jex){
				apiResponse.setHttpCode(HttpURLConnection.HTTP_NOT_FOUND);
				apiResponse.setServerException(jex);
				MmfLogger.error("", jex);
			}
			catch (Exception ex) {
				apiResponse.setServerException(ex);
				MmfLogger.error("", ex);
		    }
			finally {
				if (conn != null) {
					conn.disconnect();
				}
				if(is != null) {
					try {
						is.close();
					} 
					catch(IOException ex) {}
				}
			}
			apiResponse.setData(routeLeaders);
			
			return apiResponse;
		}
	}


}
