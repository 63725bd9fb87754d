/*
 * Exchanges a username and password for token credentials by sending a signed POST and reading a
 * successful JSON body into a TokenCredentialResponse. The request method builds the form
 * parameters, composes one URL with them for sending and one without them for logging, and has the
 * injected authManager's Oauth1Signature perform the call. The result is an
 * ApiRequest.MMFAPIResponse holding the HTTP code plus either the parsed data or the caught
 * exception. Error codes are only logged, so callers must inspect the returned response
 * themselves.
 */
package com.velvadex.android.auth;

import com.google.gson.Gson;
import com.velvadex.android.api.ApiRequest;
import com.velvadex.android.api.MMFAPI;
import com.velvadex.android.api.MMFAPIParameters;
import com.velvadex.android.auth.oauth1.HttpVerb;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.GsonFactory;
import com.velvadex.android.dal.ServerRequest;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import javax.inject.Inject;

public class TokenCredentialRequest {

    @Inject
    CustomAuthenticationManager authManager;

    public ApiRequest.MMFAPIResponse request(String username, String password) {

        ApiRequest.MMFAPIResponse apiResponse = new ApiRequest.MMFAPIResponse();

        // A number from the shared counter links this call's POST and POST_STATUS log lines;
        // getAndIncrement gives each caller a distinct value.
        int curRequestTag = ServerRequest.requestCounter.getAndIncrement();

        MMFAPIParameters postParams = new MMFAPIParameters();
        postParams.put("x_auth_mode", "client_auth");
        postParams.put("x_auth_username", username);
        postParams.put("x_auth_password", password);

        //sanitize the username from any logs
        String logSafeUrl = MMFAPI.composeUrl("www.velvadex.com", "v7.0/oauth/token_credential/", null);
        // The credentials travel as parameters of this URL, so only logSafeUrl, composed with null
        // parameters, is ever written to the log.
        String url = MMFAPI.composeUrl("www.velvadex.com", "v7.0/oauth/token_credential/", postParams.getParameters());

        Oauth1Signature.Request request = new Oauth1Signature.Request(url);
        request.setVerb(HttpVerb.POST);
        request.addHeader("Accept", "application/hal+json");
        request.addHeader("Content-Type", "application/x-www-form-urlencoded");

        // The request is signed, but setSignAsUser(false) asks for a signature that is not made as
        // a user.
        request.setSign(true);
        request.setSignAsUser(false);

        try {
            MmfLogger.info("TokenCredentialRequest POST (" + curRequestTag + "): " + logSafeUrl);

            Oauth1Signature.ResponseData responseData = authManager.getOauth1Signature().performRequest(request);

            int responseCode = responseData.getCode();

            apiResponse.setHttpCode(responseCode);

            MmfLogger.info("TokenCredentialRequest POST_STATUS(" + curRequestTag + "): " + responseCode);

            // Only 200, 201 or 202 lead to parsing the body as JSON; for any other code the data
            // stays unset and the caller has just the HTTP code.
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED || responseCode == HttpURLConnection.HTTP_ACCEPTED) {
                InputStreamReader reader = new InputStreamReader(responseData.getInputStream());

                Gson gson = GsonFactory.getInstance();
                TokenCredentialResponse tokenCredentialResponse = gson.fromJson(reader, TokenCredentialResponse.class);


                apiResponse.setData(tokenCredentialResponse);
            } else {
                // These branches only log: 401 and 403 get fixed messages, other 4xx and 5xx codes
                // log the body, and a code outside 400-599 such as 302 logs nothing.
                if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    MmfLogger.error("Username/password were not correct.");
                } else if(responseCode == HttpURLConnection.HTTP_FORBIDDEN){
                    MmfLogger.error("Your VelvaDex developer key does not have permission to do a direct login via Mmdk.loginUser(String user, String password).\nPlease use Mmdk.loginUser(int requestCode, Activity caller) to allow the end user to enter their own credentials, the login will persist across sessions until Mmdk.logoutUser() is called or the app is uninstalled.", new RuntimeException());
                } else if (responseCode >= 400 && responseCode < 500) {
                    MmfLogger.error("Server Returned "+responseCode+"\n"+responseData.getString());
                } else if (responseCode >= 500 && responseCode < 600) {
                    MmfLogger.error("Server Returned "+responseCode+"\n"+responseData.getString());
                }
            }
        } catch (Exception e) {
            // This also catches a JSON parse failure, in which case the HTTP code was already set
            // above alongside the recorded exception.
            MmfLogger.error("Request failed", e);

            apiResponse.setServerException(e);
        }
        return apiResponse;
    }

}
