/*
 * Supplies the current user's premium status. It prefers the row UserDao stored locally and asks
 * the server's premium_status endpoint only when that row is missing or stale. The server path
 * builds the URL and issues a GET. It accepts the payload only when the result status is 1 and
 * records the HTTP status. It then turns the transfer object into a PremiumStatus tied to the
 * current user, which is merged into any existing row and saved. userDao is field-injected after
 * the constructor runs, so the constructor must not use it.
 */
package com.velvadex.android.dal.user;

import com.velvadex.android.api.MMFAPI;
import com.velvadex.android.api.MMFAPIParameters;
import com.velvadex.android.dal.ResponseCallback;
import com.velvadex.android.dal.Retriever;
import com.velvadex.android.dal.ServerRequest;
import com.velvadex.android.dal.api3.Response31;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidParameterException;

import javax.inject.Inject;

public class PremiumDataRetriever extends Retriever<Void, PremiumStatus, ResponseCallback<PremiumStatus>> {

    /**
     * These keys name the older UserInfo premium entries, which UserDao.onUpgrade removes when
     * migrating from a version before 7.
     */
    protected static final String USER_INFO_PREMIUM_CACHE = "isPremiumUser";
    protected static final String USER_INFO_PREMIUM_CACHE_DATE = "isPremiumUserDate";

    protected static final String USER_INFO_OAUTH_KEY = "oauthKey";

    public static final String PREMIUM_STATUS_METHOD = "store/user/me/premium_status";

    @Inject
    UserDao userDao;

    private UserManager userManager;

    @Inject
    public PremiumDataRetriever(UserManager userManager) {
        // for dagger.
        this.userManager = userManager;
    }

    /**
     * Returns null when there is no current user or no stored row for that user.
     */
    public PremiumStatus getCacheValue() {
        User user = userManager.getCurrentUser();
        PremiumStatus premiumStatus = null;
        if (user != null) {
            premiumStatus = userDao.getPremiumStatus(user.getId());
        }
        return premiumStatus;
    }

    public void clearCacheValue() {
        User user = userManager.getCurrentUser();
        if (user != null) {
            // Looks the row up again through getCacheValue; when no row exists, delete receives
            // null and does nothing.
            userDao.delete(getCacheValue());
        }
    }

    @Override
    protected PremiumStatus retrieveData(Void params) {
        PremiumStatus premiumStatus = getCacheValue();
        // A refresh happens only when there is no stored row or when isValidCache reports it older
        // than the 24-hour window.
        if (premiumStatus == null || !premiumStatus.isValidCache()) {
            PremiumStatus status = retrieveDataFromServer();
            // If the server gave nothing, status is null. A missing row then stays null and save
            // skips it. An existing row keeps its old values, because update ignores null, and is
            // still saved.
            if (premiumStatus == null) {
                premiumStatus = status;
            } else {
                premiumStatus.update(status);
            }
            userDao.save(premiumStatus);
        }
        return premiumStatus;
    }


    protected PremiumStatus retrieveDataFromServer() {
        PremiumStatusTO data = null;
        try {
            String url = MMFAPI.composeUrlMobile(PREMIUM_STATUS_METHOD,
                    new MMFAPIParameters(null).getParameters());
            PremiumStatusServerRequest serverRequest = new PremiumStatusServerRequest();
            serverRequest.doGetRequest(url);
            if (serverRequest.hasHttpResponse()) {
                Integer success = serverRequest.getHttpResponse().getResultStatus();
                // Only a result status of exactly 1 counts as success; any other value, or null,
                // leaves data null.
                if (success != null && success.intValue() == 1) {
                    data = serverRequest.getHttpResponse().getData();
                }
            }
            // The HTTP status is recorded even when the payload was rejected.
            setStatus(serverRequest.getHttpStatus());
        } catch (InvalidParameterException | UnsupportedEncodingException e) {
            // A failure while composing the URL is reported as status 400, and the method
            // continues with null data.
            setStatus(400);
        }

        return getStatusFromTO(data);
    }

    private PremiumStatus getStatusFromTO(PremiumStatusTO status) {
        PremiumStatus premiumStatus = null;
        if (status != null) {
            // Requires a current user here; a null user would throw on getId.
            User user = userManager.getCurrentUser();
            premiumStatus = new PremiumStatus();
            premiumStatus.setUserId(user.getId());
            premiumStatus.setDaysLeft(status.getDaysLeft());
            premiumStatus.setOauthKey(status.getOauthKey());
            premiumStatus.setPremiumSponsorId(status.getPremiumSponsorId());
        }
        return premiumStatus;
    }

    /**
     * Parses the response body as a Response31 wrapper whose data is a PremiumStatusTO.
     */
    protected static class PremiumStatusServerRequest extends ServerRequest<PremiumStatusWrapper> {
        @Override
        public PremiumStatusWrapper parseResponse(InputStream is) {
            return PremiumStatusWrapper.parseData(is);
        }
    }

    protected static class PremiumStatusWrapper extends Response31<PremiumStatusTO> {
        public static PremiumStatusWrapper parseData(InputStream is) {
            return Response31.fromJson(is, PremiumStatusWrapper.class);
        }
    }
}
