/*
 * Abstract ApiServiceProxy whose host, user agent, client credentials, redirect URI and OkHttp
 * client all come from one AuthConfig2.
 */
package unnamed

import android.content.Context

public abstract class NetworkOperatorState(
    context: Context,
    private val networkOperatorParams: AuthConfig2
) : ApiServiceProxy(
    context,
    networkOperatorParams.getHostUrl(),
    networkOperatorParams.getUserAgentProvider(),
    networkOperatorParams.getClientId(),
    networkOperatorParams.getClientSecret(),
    networkOperatorParams.getRedirectUri(),
    null,
    networkOperatorParams.getOkHttpClient()
)
