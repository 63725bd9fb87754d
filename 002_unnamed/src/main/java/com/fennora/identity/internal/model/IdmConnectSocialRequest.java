/*
 * Immutable request body for linking a social network account, written with the snake_case keys
 * given by @SerializedName.
 */
package com.fennora.identity.internal.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.fennora.identity.sdk.model.UacfSocialNetworkProvider;

public class IdmConnectSocialRequest
{

    /**
     * All three fields are final and have no getters, so the object exists only to be written out
     * as JSON.
     */
    @Expose
    @SerializedName("uacf_social_provider")
    private final UacfSocialNetworkProvider uacfSocialProvider;

    @Expose
    @SerializedName("uacf_social_appid")
    private final String uacfSocialAppId;

    @Expose
    @SerializedName("uacf_social_oauthtoken")
    private final String uacfSocialOauthToken;


    /**
     * Two-argument form for when no OAuth token is sent; it delegates with a null token.
     */
    public IdmConnectSocialRequest(UacfSocialNetworkProvider uacfSocialProvider, String uacfSocialAppId)
    {
        this(uacfSocialProvider, uacfSocialAppId, null);
    }

    public IdmConnectSocialRequest(UacfSocialNetworkProvider uacfSocialProvider, String uacfSocialAppId,
            String uacfSocialOauthToken)
    {
        this.uacfSocialProvider = uacfSocialProvider;
        this.uacfSocialAppId = uacfSocialAppId;
        this.uacfSocialOauthToken = uacfSocialOauthToken;
    }
}
