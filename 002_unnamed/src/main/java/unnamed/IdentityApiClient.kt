package unnamed

import android.content.Context

import okhttp3.OkHttpClient

/**
 * [BaseApiClient] for the identity API.
 */
class IdentityApiClient(
    context: Context,
    baseUrl: String,
    apiEnvironmentProvider: ApiEnvironmentProvider,
    clientId: String,
    clientSecret: String,
    authProvider: AuthProvider,
    okHttpClient: OkHttpClient?
) : BaseApiClient(context, baseUrl, apiEnvironmentProvider, clientId, clientSecret, authProvider, okHttpClient)
