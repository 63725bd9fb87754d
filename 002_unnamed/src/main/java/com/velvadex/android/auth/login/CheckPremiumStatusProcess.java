/*
 * Fetches the premium status from the store endpoint and passes it to PremiumManager. process
 * builds the mobile URL and issues a GET through PremiumStatusServerRequest, whose parseResponse
 * turns the body into a PremiumStatusWrapper. It applies the data only when the result status is
 * 1, and otherwise logs a warning. Parameter or encoding exceptions are only logged. The three
 * injected fields must be set before process runs.
 */
package com.velvadex.android.auth.login;

import com.velvadex.android.api.MMFAPI;
import com.velvadex.android.api.MMFAPIParameters;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.dal.ServerRequest;
import com.velvadex.android.dal.api3.Response31;
import com.velvadex.android.dal.user.PremiumStatusTO;
import com.velvadex.android.premium.PremiumManager;
import com.velvadex.android.premium.google.GoogleConfig;
import com.ua.zenvenix.premium.user.UserManager;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidParameterException;

import javax.inject.Inject;

/**
 *
 * This checks the premium status of the logged in user.
 *
 */
public class CheckPremiumStatusProcess {

    public static final String PREMIUM_STATUS_METHOD = "store/user/me/premium_status";

    @Inject PremiumManager premiumManager;
    @Inject UserManager userManager;
    @Inject GoogleConfig googleConfig;

    public void process() {
        PremiumStatusServerRequest request;
        try {
            String premiumStatusURL = MMFAPI.composeUrlMobile(PREMIUM_STATUS_METHOD, new MMFAPIParameters(null).getParameters());
            request = new PremiumStatusServerRequest();
            request.doGetRequest(premiumStatusURL);
            if (request.hasHttpResponse()) {
                Integer resultStatus = request.getHttpResponse().getResultStatus();
                // The null check avoids an unboxing exception when no status is present. Only 1
                // counts as success, so 0 or null both fall through to the warning.
                if (resultStatus != null && resultStatus == 1) {
                    premiumManager.updatePremiumStatus(request.getHttpResponse().getData());
                }
                else {
                    MmfLogger.warn("PremiumChecker http returned not success. "+resultStatus);
                }
            }
            else {
                MmfLogger.warn("PremiumChecker request has no response.");
            }
        } catch (InvalidParameterException | UnsupportedEncodingException wile) {
            MmfLogger.error("PremiumChecker doGetRequest server error: ", wile);
        }

        // If billing is supported, then also connect to Google Play services.
        if (premiumManager.isBillingSupported()) {
            // Reached whether or not the status request succeeded, because it sits outside the
            // try.
            googleConfig.connectToPlayServices();
        }

    }

    protected static class PremiumStatusServerRequest extends ServerRequest<PremiumStatusWrapper> {

        @Override
        public PremiumStatusWrapper parseResponse(InputStream is) {
            // Delegates to Response31.fromJson with the wrapper class, so the body is read as a
            // Response31 envelope around a PremiumStatusTO.
            return PremiumStatusWrapper.parseData(is);
        }
    }

    protected static class PremiumStatusWrapper extends Response31<PremiumStatusTO> {

        public static PremiumStatusWrapper parseData(InputStream is) {
            return Response31.fromJson(is, PremiumStatusWrapper.class);
        }
    }

    

}
