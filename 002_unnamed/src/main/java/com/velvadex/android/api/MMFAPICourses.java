/*
 * Builds and runs the course requests of the mobile API: the courses on a route or workout, a
 * user's history on a course, a course's map locations and elevation, and a course leaderboard.
 * Each nested request is a mutable holder that callers fill through a constructor or setters and
 * then run with execute(). execute() composes a URL from MMFAPIParameters, calls the server
 * through MMFAPI helpers and wraps the outcome in an MMFAPIResponse. RouteCoursesRequest and
 * LeaderboardRequest read the raw connection and parse the JSON envelope themselves; UserHistory
 * and LocsAndElevation rely on executeJson and its MethodResult.
 */
package com.velvadex.android.api;

import com.velvadex.android.api.data.CourseInfo;
import com.velvadex.android.api.data.CourseLeaders;
import com.velvadex.android.api.data.CourseLocations;
import com.velvadex.android.api.data.CourseUserHistory;
import com.velvadex.android.api.data.RouteCourses;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.ua.zenvenix.internal.Connection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MMFAPICourses extends MMFAPI
{
	/**
	 * Path pieces shared by the per-course calls: the domain, the course id and one of the method
	 * names are passed together to composeUrlMobile.
	 */
	private static final String DOMAIN_COURSES = "courses";
	private static final String METHOD_MAP = "map.json";
	private static final String METHOD_USER_HISTORY = "user_history.json";
	private static final String METHOD_LEADERBOARD = "leaderboard.json";
	
	/**
	 * Returns a lists of all the courses associated with the specified route id.
	 */
	public static class RouteCoursesRequest implements ApiRequest.MMFAPIRequest {

		@Inject
		public RouteCoursesRequest() {}
		
		private Long routeId;
		private Long workoutId;
		/**
		 * Thumbnail edge given at mdpi density; execute() turns it into device pixels through
		 * Utils.calculateDpiPixels.
		 */
		private int thumbnailMdipSize;
		
		public RouteCoursesRequest(Long routeId, int thumbnailMdpiSize) {
			this.routeId = routeId;
			this.thumbnailMdipSize = thumbnailMdpiSize;
		}
		
		public RouteCoursesRequest(Long routeId, Long workoutId, int thumbnailMdpiSize) {
			this.routeId = routeId;
			this.workoutId = workoutId;
			this.thumbnailMdipSize = thumbnailMdpiSize;
		}
		
		public void setRouteId(Long routeId) {
			this.routeId = routeId;
		}
		
		public void setWorkoutId(Long workoutId) {
			this.workoutId = workoutId;
		}
		
		public void setThumbnailMdipSize(int thumbnailMdipSize) {
			this.thumbnailMdipSize = thumbnailMdipSize;
		}
		
		@Override
		public ApiRequest.MMFAPIResponse execute() {
			
			ApiRequest.MMFAPIResponse apiResponse = new ApiRequest.MMFAPIResponse();
			RouteCourses courses = null;
			InputStream is = null;
			Connection conn = null;
			
			try
			{
				// The same pixel value feeds both width and height, so the requested thumbnails
				// are square.
				int imageSize = Utils.calculateDpiPixels(thumbnailMdipSize);
				MMFAPIParameters params = new MMFAPIParameters("json");
				params.put("output", "json");
				params.put("thumbnail", "True");//capital 'T' pls
				params.put("thumbnail_width", imageSize);
				params.put("thumbnail_height", imageSize);
				
				// Only one key is sent: a non-null workoutId takes precedence and routeId is then
				// left out of the query, though the result is still built with routeId.
				if (workoutId != null) {
					params.put("workout_id", workoutId);
				}
				else {
					params.put("route_id", routeId);
				}
				
				conn = MMFAPI.executeWithoutParse(MMFAPI.composeUrlMobile("courses.json", params.getParameters()), true);

				if (conn != null) {
					// Get input stream
					is = conn.getInputStream();
					String jsonResponse = MMFAPI.inputStreamToString(is);
					JSONTokener tokener = new JSONTokener(jsonResponse);
					// A top-level value that is not an object fails this cast with
					// ClassCastException, which lands in the generic catch and records the
					// exception without setting an HTTP code here.
					JSONObject jsonObject = (JSONObject) tokener.nextValue();
					JSONArray errors = jsonObject.getJSONArray("errors");

					// Success needs both an empty errors array and an output member; otherwise the
					// errors are checked for an authentication failure and the call is reported as
					// 400. A missing errors key throws JSONException, which is reported as 404.
					if (errors.length() == 0 && jsonObject.has("output")) {
						// NO ERRORS
						JSONObject output = jsonObject.getJSONObject("output");
						OutputNode outputRoot = MMFAPI.parseJsonObject(output, "", 0);
						
						apiResponse.setHttpCode(HttpURLConnection.HTTP_OK);//success
						courses = new RouteCourses(routeId);
						
						// Each child of the courses node becomes one CourseInfo, added in server
						// order; the status node is optional and only copied when present.
						List<OutputNode> coursesInfo = outputRoot.find("courses").getChildren();
						for (OutputNode courseNode: coursesInfo) {
							CourseInfo course = new CourseInfo(courseNode);
							courses.addCourse(course);
						}
						OutputNode statusNode = outputRoot.find("status");
						if(statusNode != null){
							String status = statusNode.getValue();
							courses.setStatus(status);
						}
					}
					else {
						MMFAPI.checkAuthenticationFailure(errors);
						apiResponse.setHttpCode(HttpURLConnection.HTTP_BAD_REQUEST);
						MmfLogger.error("errors=" + errors.toString());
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
				// The connection and the stream are both released on every path, and a failure
				// while closing the stream is swallowed so it cannot replace the response already
				// built.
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
			// courses stays null on every failure path, so callers get null data next to the code
			// or exception already set.
			apiResponse.setData(courses);
			
			return apiResponse;
		}
	}

	/**
	 * Get course user history
	 */
	public static class UserHistory implements ApiRequest.MMFAPIRequest {

		@Inject
		public UserHistory() {}
		
		private int courseId;
		private String activityTypeId;
		
		/**
		 * Must be called before execute(); otherwise courseId is 0 and activityTypeId is null when
		 * the URL is built.
		 */
		public void setParams(int courseId, String activityTypeId) {
			this.courseId = courseId;
			this.activityTypeId = activityTypeId;
		}
		
		@Override
		public ApiRequest.MMFAPIResponse execute() {
			
			ApiRequest.MMFAPIResponse apiResponse = new ApiRequest.MMFAPIResponse();
			String url = "";
			
			try {
				MMFAPIParameters params = new MMFAPIParameters();
				params.put("activity_type_id", activityTypeId);
				// The course id is handed to composeUrlMobile beside the domain and method names,
				// with activity_type_id as the only query parameter.
				url = composeUrlMobile(DOMAIN_COURSES, METHOD_USER_HISTORY, (long)courseId, params.getParameters());
				
				MethodResult methodResult = executeJson(url);
				apiResponse.setHttpCode(methodResult.getHttpResponseCode());
				// The server status mirrors hasFailed(), and data is only built from the output of
				// a successful call, so a failed call sets no data.
				apiResponse.setServerStatus(methodResult.hasFailed());
				if(!methodResult.hasFailed()){		
					CourseUserHistory data = new CourseUserHistory(methodResult.getOutput());
					apiResponse.setData(data);
				}
				
			} 
			catch (Exception ex) {
				apiResponse.setServerException(ex);
				MmfLogger.error("Error getting course user history: "+url, ex);
		    }
			
			return apiResponse;
		}
	}
	
	/**
	 * Get course locations and elevation
	 */
	public static class LocsAndElevation implements ApiRequest.MMFAPIRequest {

		@Inject
		public LocsAndElevation() {}
		
		private int courseId;
		
		public void setCourseId(int courseId) {
			this.courseId = courseId;
		}
		
		@Override
		public ApiRequest.MMFAPIResponse execute() {
			
			ApiRequest.MMFAPIResponse apiResponse = new ApiRequest.MMFAPIResponse();
			String url = "";
			
			try {
				MMFAPIParameters params = new MMFAPIParameters();
				// The parameter set stays empty: the course id passed beside the domain and method
				// is the only input.
				url = composeUrlMobile(DOMAIN_COURSES, METHOD_MAP, (long)courseId, params.getParameters());
				
				MethodResult methodResult = executeJson(url);
				apiResponse.setHttpCode(methodResult.getHttpResponseCode());
				apiResponse.setServerStatus(methodResult.hasFailed());
				if(!methodResult.hasFailed()){		
					CourseLocations data = new CourseLocations(courseId, methodResult.getOutput());
					apiResponse.setData(data);
				}
				
			} 
			catch (Exception ex) {
				apiResponse.setServerException(ex);
				MmfLogger.error("Error getting course locs: "+url, ex);
		    }
			
			return apiResponse;
		}
	}
	
	/** 
	 * Get course leaderboard
	 */
	public static class LeaderboardRequest implements ApiRequest.MMFAPIRequest {

		@Inject
		public LeaderboardRequest() {}
		
		private int courseId;
		private String activityTypeId;
		private int year;
		private int month;
		private String gender;
		private int minAge;
		private int maxAge;
		
		/**
		 * All seven filters are replaced together; execute() reads them as they stand when it
		 * runs.
		 */
		public void setParams(int courseId, String activityTypeId, int year, int month, String gender, int minAge, int maxAge){
			this.courseId = courseId;
			this.year = year;
			this.month = month;
			this.activityTypeId = activityTypeId;
			this.gender = gender;
			this.minAge = minAge;
			this.maxAge = maxAge;
		}
		
		@Override
		public ApiRequest.MMFAPIResponse execute() {
			
			ApiRequest.MMFAPIResponse apiResponse = new ApiRequest.MMFAPIResponse();
			CourseLeaders data = null;
			Connection conn = null;
			InputStream is = null;
			
			try
			{
				MMFAPIParameters params = new MMFAPIParameters("json");
				params.put("output", "json");
				params.put("activity_type_id", activityTypeId);
				params.put("year", year);
				params.put("month", month);
				// Optional filters: a null or "all" gender and a zero minimum or maximum age each
				// leave that parameter out, so 0 means no bound. For example gender "f", minAge 0
				// and maxAge 40 send people=f and max_age=40 only, while year and month are always
				// sent, even when 0.
				if (gender != null && !gender.equals("all")) {
					params.put("people", gender);
				}
				if (minAge != 0) {
					params.put("min_age", minAge);
				}
				if (maxAge != 0) {
					params.put("max_age", maxAge);
				}
				
				conn = MMFAPI.executeWithoutParse(MMFAPI.composeUrlMobile(DOMAIN_COURSES, METHOD_LEADERBOARD, (long)courseId, params.getParameters()), true);

				// Get input stream
				if (conn != null) {
					is = conn.getInputStream();					
					String jsonResponse = MMFAPI.inputStreamToString(is);
					JSONTokener tokener = new JSONTokener(jsonResponse);
					JSONObject jsonObject = (JSONObject) tokener.nextValue();
					JSONArray errors = jsonObject.getJSONArray("errors");

					if (errors.length() == 0 && jsonObject.has("output")) {
						JSONObject output = jsonObject.getJSONObject("output");
						OutputNode outputRoot = MMFAPI.parseJsonObject(output, "", 0);
						apiResponse.setHttpCode(HttpURLConnection.HTTP_OK);//success
						// The whole output tree is handed to CourseLeaders to read, unlike
						// RouteCoursesRequest, which walks the courses node itself.
						data = new CourseLeaders(outputRoot);
					}
					else {
						MMFAPI.checkAuthenticationFailure(errors);
						apiResponse.setHttpCode(HttpURLConnection.HTTP_BAD_REQUEST);
						MmfLogger.error("errors=" + errors.toString());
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
			// data is null unless the envelope had no errors and an output member.
			apiResponse.setData(data);
			
			return apiResponse;
		}
	}
}
