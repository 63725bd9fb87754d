package io.uacf.identity.internal.model

import com.fennora.identity.sdk.model.UacfSocialNetworkProvider

/**
 * A bag of social media object parameters.
 */
class SocialMediaParams(val socialNetworkProvider: UacfSocialNetworkProvider, val socialNetworkAppId: String,
                        val socialNetworkAccessToken: String)
