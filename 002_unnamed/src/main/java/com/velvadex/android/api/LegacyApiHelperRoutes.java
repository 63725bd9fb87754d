/*
 * Holds the route leaderboard request. RouteLeaderboard.execute sends an authenticated GET for one
 * route's leaderboard and turns a 200 JSON reply into a RouteLeaders object with one LeaderInfo
 * per workout entry. Failures are caught and stored on the returned response instead of being
 * thrown. setRouteId has to be called before execute, since the id is sent as a query parameter
 * and stored in the result.
 */
package com.velvadex.android.api;

import com.velvadex.android.api.data.RouteLeaders;
import com.velvadex.android.auth.AuthenticationManager;
import com.velvadex.android.common.DateTime;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.common.Utils;
import com.ua.zenvenix.authentication.AuthenticationType;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LegacyApiHelperRoutes {
    private static final String ROUTE_LEADERS = "leaderboard.html";

    public static class RouteLeaderboard implements ApiRequest.MMFAPIRequest {

        private OkHttpClient okHttpClient;
        private AuthenticationManager authenticationManager;
        private LegacyApiHelper legacyApiHelper;
        private Long routeId;

        @Inject
        public RouteLeaderboard(OkHttpClient okHttpClient,
                                AuthenticationManager authenticationManager,
                                LegacyApiHelper legacyApiHelper) {
            this.okHttpClient = okHttpClient;
            this.authenticationManager = authenticationManager;
            this.legacyApiHelper = legacyApiHelper;
        }

        public void setRouteId(Long id) {
            this.routeId = id;
        }

        @Override public ApiRequest.MMFAPIResponse execute() {

            ApiRequest.MMFAPIResponse apiResponse = new ApiRequest.MMFAPIResponse();
            Response response = null;
            RouteLeaders output = null;
            String getUrl = null;
            try {
                MMFAPIParameters apiParams = new MMFAPIParameters("json");
                apiParams.put("output", "json");
                apiParams.put("id", routeId);
                // Asks the server for at most 25 entries.
                apiParams.put("limit", 25);


                // The mobile layout gives mobile/routes/leaderboard.html, followed by
                // ?app_info=... and the parameters above.
                getUrl = legacyApiHelper.composeUrlMobile("routes", ROUTE_LEADERS, apiParams.getParameters());
                URL url = new URL(getUrl);

                // build request
                Request.Builder requestBuilder = new Request.Builder().url(url).get();
                // Adds credentials of the USER authentication type before the request is built.
                authenticationManager.addAuthentication(requestBuilder, AuthenticationType.USER);

                // send request
                response = okHttpClient.newCall(requestBuilder.build()).execute();

                // Any other status leaves output null and sets no HTTP code on the response,
                // without raising an exception.
                if (response.code() == 200) {
                    InputStream is = response.body().byteStream();

                    // decode json
                    OutputNode tree = LegacyApiHelper.parseJsonObject((JSONObject)new JSONTokener(LegacyApiHelper.inputStreamToString(is)).nextValue(), "", 0);
                    apiResponse.setHttpCode(200);

                    OutputNode routeNode = tree.find("route");
                    output = new RouteLeaders(routeNode.getValue(), routeId);

                    // Each child of workouts is one leader. If a lookup in this loop throws, the
                    // leaders already added stay in output, because output is set before the loop
                    // and handed over in finally.
                    List<OutputNode> wkt_list = tree.find("workouts").getChildren();
                    for (OutputNode userNode : wkt_list) {
                        final DateTime startTime = new DateTime();
                        startTime.setDateTimeTimeZone(userNode.find("date_tz").getValue());
                        // avg_pace is parsed as a float and passed through
                        // Utils.minPerMileToSecondsPerMeter before it is stored.
                        double pace = Utils.minPerMileToSecondsPerMeter(Utils.strToFloat(userNode.find("avg_pace").getValue()));
                        long time = Utils.strToLong(userNode.find("time_taken").getValue());

                        OutputNode user = userNode.find("user");
                        RouteLeaders.LeaderInfo leaderinfo = new RouteLeaders.LeaderInfo(user.find("first_name").getValue(), user.find("last_name").getValue(),
                                user.find("username").getValue(), user.find("id").getValue(), startTime, time, pace);
                        output.addLeader(leaderinfo);
                    }

                }
            }
            catch (JSONException e) {
                // JSON decode failures are reported as 404 together with the exception.
                apiResponse.setHttpCode(404);
                apiResponse.setServerException(e);
                MmfLogger.error("", e);
            }
            catch (Exception e) {
                // Other failures keep whatever code was already set; once the 200 branch has
                // begun, that code is 200.
                apiResponse.setServerException(e);
                MmfLogger.error("", e);
            }
            finally {
                // Runs on every path, so the response is released even when parsing failed.
                Util.closeQuietly(response);
                // Set in finally, so after an error the data is null or a partly filled
                // RouteLeaders.
                apiResponse.setData(output);
            }
            return apiResponse;
        }
    }


}
