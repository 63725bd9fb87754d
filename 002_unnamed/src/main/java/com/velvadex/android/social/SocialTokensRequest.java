/*
 * Sends a user's social-network token and secret to the server's "connected" endpoint as a
 * form-encoded POST and turns the outcome into an int code. updateSocialTokens builds the
 * parameters, adding host and consumer key from AppConfig. It posts through a ServerRequest
 * subclass whose parseResponse turns the body into a Response31 wrapper, and then reads that
 * wrapper's result status.
 */
package com.velvadex.android.social;

import com.velvadex.android.api.MMFAPI;
import com.velvadex.android.api.MMFAPIParameters;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.AppConfig;
import com.velvadex.android.dal.ResponseCallback;
import com.velvadex.android.dal.ServerRequest;
import com.velvadex.android.dal.api3.Response31;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidParameterException;

public class SocialTokensRequest {

    private static final String METHOD_CONNECTED = "connected";

    /**
     * Returns 1 when a parsed response reports status 1, and 0 when a response was parsed with any
     * other or a null status. When nothing was parsed it returns the HTTP status, and it returns
     * 400 when parameters or encoding fail.
     */
    public int updateSocialTokens(AppConfig appConfig, String remoteType, String token, String secret){

        int result = 0;

        try {
            MMFAPIParameters postParams = new MMFAPIParameters();

            postParams.put("host_canon", appConfig.getHostCanon());
            postParams.put("remote_type", remoteType);
            postParams.put("token", token);
            postParams.put("secret", secret);
            postParams.put("consumer_key", appConfig.getConsumerKey());

            String url = MMFAPI.composeSecureUrl01("user/", null, METHOD_CONNECTED, null);

            MySocialTokensRequest req = new MySocialTokensRequest();

            byte[] postData  = MMFAPI.composeFormEncodedParams(postParams.getParameters());

            req.doPostRequest(url, postData);

            if (req.hasHttpResponse())
            {
                // The status is read from the wrapper that parseResponse built from the body.
                Integer callstate = req.getHttpResponse().getResultStatus();

                // The null check comes first because unboxing a null Integer would throw.
                if ((callstate != null) && (callstate == 1))
                {
                    result = callstate;
                }
            }
            else
            {
                // No parsed response exists here, so the raw HTTP status is returned as the code.
                result = req.getHttpStatus();
            }

        } catch (InvalidParameterException e) {
            // Both caught exceptions are reported and mapped to 400, the same value as an HTTP bad
            // request.
            result = 400;
            MmfLogger.reportError("Error SocialTokensRequest - updateSocialTokens ", e);
        } catch (UnsupportedEncodingException e) {
            result = 400;
            MmfLogger.reportError("Error SocialTokensRequest - updateSocialTokens ", e);
        }

        return result;
    }

    // -------------------------------------
    // CLASS MySocialTokensRequest
    // -------------------------------------

    protected static class MySocialTokensRequest extends ServerRequest<SocialTokensWrapper> {

        /**
         * ServerRequest calls this with the response body stream, and the parsing is handed to the
         * wrapper.
         */
        @Override
        public SocialTokensWrapper parseResponse(InputStream resultStream)
        {
            return SocialTokensWrapper.parseData(resultStream);
        }

    }

    protected static class SocialTokensWrapper extends Response31<Void> {

        public static SocialTokensWrapper parseData(InputStream resultStream)
        {
            // Reads the JSON body into this wrapper class. The Void type argument means no payload
            // beyond Response31's own fields is read.
            SocialTokensWrapper theWrapper = Response31.fromJson(resultStream, SocialTokensWrapper.class);

            return theWrapper;
        }
    }

    public interface SocialTokensCallback extends ResponseCallback<Boolean> {
    }
}
