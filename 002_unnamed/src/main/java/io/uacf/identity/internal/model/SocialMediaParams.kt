package io.uacf.identity.internal.model

import io.uacf.core.app.UacfSocialNetworkProvider

/**
 * A bag of social media object parameters.
 */
class SocialMediaParams(val socialNetworkProvider: UacfSocialNetworkProvider, val socialNetworkAppId: String,
                        val socialNetworkAccessToken: String)
