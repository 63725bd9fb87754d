/*
 * Adds nothing to BaseApiClient and passes the context, host, environment provider, client
 * credentials, auth provider and optional OkHttp client straight through.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

class OAuthApiClient(
    context: Context,
    hostUrl: String,
    apiEnvironmentProvider: ApiEnvironmentProvider,
    clientId: String,
    clientSecret: String,
    authProvider: AuthProvider,
    okHttpClient: OkHttpClient?
) : BaseApiClient(
    context,
    hostUrl,
    apiEnvironmentProvider,
    clientId,
    clientSecret,
    authProvider,
    okHttpClient
)
