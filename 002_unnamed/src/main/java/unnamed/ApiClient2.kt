/*
 * Declares an internal API client that adds nothing of its own and passes every constructor
 * argument, in order, to BaseApiClient.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

internal class ApiClient(
    context: Context,
    userAgentProvider: String,
    apiEnvironmentProvider: ApiEnvironmentProvider,
    clientId: String,
    clientSecret: String,
    authProvider: AuthProvider,
    okHttpClient: OkHttpClient?
) : BaseApiClient(
    context,
    userAgentProvider,
    apiEnvironmentProvider,
    clientId,
    clientSecret,
    authProvider,
    okHttpClient
)
