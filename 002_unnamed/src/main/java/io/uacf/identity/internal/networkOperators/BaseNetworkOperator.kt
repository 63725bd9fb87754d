/*
 * Gives every network operator one superclass that builds its networking service from the shared
 * parameter object's host, credentials, redirect URI and HTTP client.
 */
package io.uacf.identity.internal.networkOperators

import android.content.Context
import io.uacf.identity.internal.model.NetworkOperatorParams
import io.uacf.net.retrofit.UacfNetworkingServiceImpl

/**
 * Both null arguments go to the superclass constructor as given.
 */
internal abstract class BaseNetworkOperator(context: Context, networkOperatorParams: NetworkOperatorParams) : UacfNetworkingServiceImpl(
    context,
    networkOperatorParams.hostUrl,
    networkOperatorParams.userAgentProvider,
    networkOperatorParams.clientId,
    networkOperatorParams.clientSecret,
    networkOperatorParams.redirectUri,
    null,
    networkOperatorParams.okHttpClient,
    null)
