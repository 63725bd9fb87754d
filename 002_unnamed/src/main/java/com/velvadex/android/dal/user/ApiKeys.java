/*
 * Holds the JSON field names that PremiumData's Gson annotations map the premium-status payload
 * onto.
 */
package com.velvadex.android.dal.user;

class ApiKeys {

    public static final String OAUTH_KEY = "oauth_key";

    public static final String PREMIUM_SPONSOR_ID = "premium_sponsor_id";

    public static final String PREMIUM_DAYS_REMAINING = "days_remaining";

}
