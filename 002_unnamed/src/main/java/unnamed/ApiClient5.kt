/*
 * Subclass of BaseApiClient that adds nothing of its own and passes all seven constructor
 * arguments straight to the base; okHttpClient may be null.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

class ApiClient5(
    context: Context,
    userAgentProvider: String,
    apiEnvironmentProvider: ApiEnvironmentProvider,
    clientId: String,
    clientSecret: String,
    authProvider: AuthProvider,
    okHttpClient: OkHttpClient?
) : BaseApiClient(context, userAgentProvider, apiEnvironmentProvider, clientId, clientSecret, authProvider, okHttpClient)
