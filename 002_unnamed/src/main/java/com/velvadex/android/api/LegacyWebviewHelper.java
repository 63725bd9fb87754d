/*
 * Builds URLs for web content shown in the app and parses query strings that come back from it.
 * The injected AppConfig supplies the host canon, consumer key and buy-gear URL, and
 * CustomUrlBuilder supplies the base web address. The static handlers pass mailto, market and
 * other external URIs to the system by starting an activity, and each returns true so the caller
 * can treat the URI as handled. getQueryMap turns an a=b&c=d string into a map and can lowercase
 * the keys.
 */
package com.velvadex.android.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.config.AppConfig;
import com.ua.zenvenix.premium.user.UserManager;
import com.ua.zenvenix.user.User;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class LegacyWebviewHelper {

    /**
     * Charset that getQueryMap passes to URLDecoder.
     */
    public static final String ENCODING             = "UTF-8";
    public static final String LOG_FOOD_ANCHOR      = "#eat";
    public static final String BASE_NUTRITION_URL   = "nutrition/nutrition.html";
    public static final String SITE_ID_KEY          = "host_canon";

    /**
     * The injection adapter's injectMembers sets both fields after the no-argument constructor
     * runs, so they are null on an instance created with new that has not been injected.
     */
    @Inject AppConfig appConfig;
    @Inject CustomUrlBuilder customUrlBuilder;

    public String getBasicUrl (String mobilePath,
                               String queryParam,
                               String anchor,
                               boolean useHostCanon,
                               boolean useApiKey) {
        // The result is base + "/mobile/" + path, then host_canon, api_key and queryParam joined
        // with '?' before the first and '&' after, then the anchor. Example: path "p", both flags
        // true, queryParam "x=1" and anchor "a" give base/mobile/p?host_canon=H&api_key=K&x=1#a.
        // With both flags false, the same call gives base/mobile/p?x=1#a.
        StringBuilder strUrl = new StringBuilder();
        strUrl.append(customUrlBuilder.getBaseWebUrl() + "/mobile/");

        if (!TextUtils.isEmpty(mobilePath)) {
            strUrl.append(mobilePath);
        }

        // Add the QueryString
        if (useHostCanon) {
            strUrl.append("?");
            strUrl.append(LegacyWebviewHelper.SITE_ID_KEY).append("=").append(appConfig.getHostCanon());
        }

        if (useApiKey) {
            if (useHostCanon) {
                strUrl.append("&");
            }
            else {
                strUrl.append("?");
            }

            strUrl.append("api_key").append("=").append(appConfig.getConsumerKey());
        }

        // queryParam is appended as given, with no encoding, so it must already be a valid query
        // fragment.
        if (queryParam != null && queryParam.length() > 0) {
            if (!(useHostCanon || useApiKey)) {
                strUrl.append("?");
            }
            else {
                strUrl.append("&");
            }
            strUrl.append(queryParam);
        }

        // An empty anchor still appends a bare '#'; only null skips it.
        if (anchor != null) {
            strUrl.append("#").append(anchor);
        }

        return strUrl.toString();
    }

    public String getBuyGearUrl(UserManager userManager) {
        // Add the user's gender and country to the Buy Gear URL.
        String buyGearUrl = appConfig.getBuyGearUrl();
        // A null or empty configured URL is returned unchanged, with no parameters added.
        if (null != buyGearUrl && !buyGearUrl.isEmpty()) {
            String gender = "";
            String country = "";
            User user = userManager.getCurrentUser();
            if (null != user && null != user.getGender()) {
                // Only MALE and FEMALE map to m and f. Any other gender, or a missing user, leaves
                // gender empty, so a call with no user yields url?gender=&country=.
                switch (user.getGender()) {
                    case MALE:
                        gender = "m";
                        break;
                    case FEMALE:
                        gender = "f";
                        break;
                    default:
                        gender = "";
                        break;
                }

                if (null != user.getLocation() && null != user.getLocation().getCountry()) {
                    country = user.getLocation().getCountry();
                }
            }
            // The country text is appended without URL encoding.
            buyGearUrl = buyGearUrl + "?gender="+gender+"&country="+country;
        }
        return buyGearUrl;
    }

    public static boolean handleMailtoSchemeRequest(Activity activity, Uri uri) {
        Intent i = new Intent(android.content.Intent.ACTION_SENDTO);
        i.setData(uri);
        activity.startActivity(i);
        return true;
    }

    public static boolean handleMarketSchemeRequest (Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
        return true;
    }

    public static boolean handleExternalSchemeRequest (Activity activity, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
        return true;
    }

    public static Map<String, String> getQueryMap (String query) {
        return getQueryMap(query, false);
    }

    public static Map<String, String> getQueryMap (String query, boolean forceLowerCaseIds) {
        String[] params = null;
        Map<String, String> res = new HashMap<String, String>();
        if (query != null) {
            params = query.split("&");

            for (int i = 0; i < params.length; i++) {
                String param = params[i];
                // Each pair is split on every '=', and only the first two pieces are used. So
                // "a=b=c" stores a -> b, and "a" alone stores a -> empty string. A piece with an
                // empty key, such as "=x" or the empty piece between "&&", is skipped.
                String[] values = param.split("=");
                if (values.length < 1 || values[0].length() <= 0) {
                    continue;
                }

                // A malformed escape such as "%zz" makes URLDecoder throw
                // IllegalArgumentException. That pair is logged and dropped, and the remaining
                // pairs are still parsed. If a key repeats, the last value is kept.
                try {
                    String id = URLDecoder.decode(values[0], ENCODING);
                    String value = "";
                    if (values.length >= 2) {
                        value = URLDecoder.decode(values[1], ENCODING);
                    }

                    if (forceLowerCaseIds) {
                        id = id.toLowerCase();
                    }

                    res.put(id, value);
                } catch (UnsupportedEncodingException e) {
                    MmfLogger.error("URL Decoding Error", e);
                } catch (IllegalArgumentException e) {
                    MmfLogger.error("URL Decoding Error", e);
                }
            }

        }
        return res;
    }

}
