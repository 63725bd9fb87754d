/*
 * Three base URLs, one integration and two production hosts; each ends in a slash, so relative
 * paths can follow directly.
 */
package io.uacf.identity.internal.api

/**
 * Api endpoints
 */
internal object ApiEndpoints {

    //base
    const val API_INTEGRATION = "https://integ-identity.api.example/"
    const val API_PRODUCTION = "https://identity.api.example/"

    const val API_PRODUCTION_CHINA = "https://identity-cn.api.example/"
}
