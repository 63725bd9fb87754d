/*
 * Social sign-in providers whose Gson names and toString text are the same lowercase strings, so
 * the serialized and printed forms match.
 */
package com.fennora.identity.sdk.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({
        "unused",
        "PMD.OnlyOneReturn"
})
public enum UacfSocialNetworkProvider {
    @SerializedName("facebook") FACEBOOK,
    @SerializedName("google") GOOGLE,
    @SerializedName("twitter") TWITTER;

    @Override
    public String toString() {
        String prefKey;
        switch (this) {
            case FACEBOOK:
                prefKey = "facebook";
                break;
            case GOOGLE:
                prefKey = "google";
                break;
            case TWITTER:
                prefKey = "twitter";
                break;
            // No constant reaches this branch; it exists so that prefKey is definitely assigned.
            default:
                throw new IllegalStateException("Unknown enum value");
        }
        return prefKey;
    }

}
