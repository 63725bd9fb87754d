/*
 * Passes every constructor argument, including a possibly null OkHttpClient, unchanged and in the
 * same order to BaseApiClient, adding no members of its own.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

internal class ApiClient4(
    context: Context,
    userAgentProvider: String,
    apiEnvironmentProvider: ApiEnvironmentProvider,
    clientId: String,
    clientSecret: String,
    authProvider: AuthProvider,
    okHttpClient: OkHttpClient?,
) : BaseApiClient(
        context,
        userAgentProvider,
        apiEnvironmentProvider,
        clientId,
        clientSecret,
        authProvider,
        okHttpClient,
    )
