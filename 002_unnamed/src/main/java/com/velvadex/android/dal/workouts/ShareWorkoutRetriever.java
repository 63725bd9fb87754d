/*
 * Posts a share request for one workout to the legacy workout_shares endpoint and reports whether
 * the server accepted it. Callers first store the site id, workout, Facebook flag and message with
 * setParams. retrieveData then builds form-encoded parameters, composes a secure URL from the
 * workout's id, and posts them with a fresh ShareWorkoutRequest taken from the injected provider.
 * The nested request parses the reply into ShareWorkoutWrapper, and only a result status of 1
 * yields true. Other outcomes return null and may record a status on the base class.
 */
package com.velvadex.android.dal.workouts;

import com.velvadex.android.common.LegacyApiHelper;
import com.velvadex.android.dal.Retriever;
import com.velvadex.android.dal.ServerRequest;
import com.velvadex.android.dal.api3.Response31;
import com.velvadex.android.social.SocialManager;
import com.velvadex.core.coroutines.DispatcherProvider;
import com.ua.zenvenix.workout.Workout;
import com.ua.jalriro.api.MMFAPIParameters;

import java.io.InputStream;
import java.security.InvalidParameterException;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Shares a workout through the legacy workout shares API.
 */
public class ShareWorkoutRetriever extends Retriever<Void, Boolean, SocialManager.ShareWorkoutCallback> {
    /**
     * Method segment passed to composeSecureUrl01 after the workout id.
     */
    private static final String METHOD_SHARES = "workout_shares";

    @Inject
    LegacyApiHelper legacyApiHelper;

    /**
     * These four fields carry the setParams arguments into retrieveDataFromServer, so setParams
     * must run first; with the default null workout, workout.getRef() throws a
     * NullPointerException.
     */
    private String siteId = null;
    private Workout workout = null;
    private boolean shareFacebook = false;
    private String message = null;

    @Inject
    ShareWorkoutRetriever(DispatcherProvider dispatcher) {
        super(dispatcher);
    }

    public void setParams (String siteId, Workout workout, boolean shareFacebook, String message) {
        this.siteId = siteId;
        this.workout = workout;
        this.shareFacebook = shareFacebook;
        this.message = message;
    }

    @Override
    protected Boolean retrieveData(Void param) {
        // The Void argument is ignored; all input comes from the fields set by setParams.
        return retrieveDataFromServer();
	}

    protected Boolean retrieveDataFromServer() {
        // Null means "not confirmed": it becomes true only for status 1, and no path sets false.
        Boolean result = null;

        // An InvalidParameterException thrown anywhere in this block records status 400 and leaves
        // the result null.
        try {
            // Create params
            MMFAPIParameters params = new MMFAPIParameters();
            params.put("host_canon", siteId);
            params.put("share_on_facebook", shareFacebook);
            // Twitter sharing is always requested as off, whatever the caller passes.
            params.put("share_on_twitter", false);
            params.put("share_message", message);

            // Build share request
            String url = legacyApiHelper.composeSecureUrl01("workout/", Long.valueOf(workout.getRef().getId()), METHOD_SHARES, null);
            // A new request is taken from the provider on each call, so response state is never
            // shared between shares.
            ServerRequest<ShareWorkoutWrapper> serverRequest = shareWorkoutRequestProvider.get();
            serverRequest.doPostRequest(url, LegacyApiHelper.composeFormEncodedParams(params.getParameters()));

            // Without a parsed response, an HTTP 400 is recorded as status 405; any other failure
            // leaves the status unchanged.
            if (serverRequest.hasHttpResponse()) {
                ShareWorkoutWrapper responseAsObject = serverRequest.getHttpResponse();
                Integer shareStatus = responseAsObject.getResultStatus();
                if (shareStatus != null) {
                    // The null check guards the unboxing. For example, status 0 or a missing
                    // status leaves the result null.
                    if (shareStatus == 1)
                        result = true;
                }
            } else if (serverRequest.getHttpStatus() == 400) {
                // Status 400, return 405 status
                setStatus(405);
            }
        } catch (InvalidParameterException e) {
            // Invalid parameters, return 400 status
            setStatus(400);
        }

        return result;
	}

    /**
     * Set by the members injector after construction, so it is null inside the constructor.
     */
    @Inject
    Provider<ShareWorkoutRequest> shareWorkoutRequestProvider;

    /**
     * The auth manager and HTTP client of ServerRequest are filled in by its own factory.
     */
    protected static class ShareWorkoutRequest extends ServerRequest<ShareWorkoutWrapper> {

        @Inject
        public ShareWorkoutRequest(){
            super();
        }

        @Override
        public ShareWorkoutWrapper parseResponse(InputStream in) {
            return ShareWorkoutWrapper.parseData(in);
        }
    }

    /**
     * Response of the workout shares API call.
     */
    protected static class ShareWorkoutWrapper extends Response31<Void> {
        /**
         * Delegates to fromJson from Response31 with this class as the target type.
         */
        public static ShareWorkoutWrapper parseData(InputStream in) {
            return fromJson(in, ShareWorkoutWrapper.class);
        }
    }

}
