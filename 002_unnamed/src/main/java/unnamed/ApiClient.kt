/*
 * Passes the context, base URL, environment provider, client credentials, auth provider and
 * optional OkHttpClient unchanged to BaseApiClient, and adds nothing of its own.
 */
package unnamed

import android.content.Context
import okhttp3.OkHttpClient

class ApiClient(
	context: Context,
	baseUrl: String,
	apiEnvironmentProvider: ApiEnvironmentProvider,
	clientId: String,
	clientSecret: String,
	authProvider: AuthProvider,
	okHttpClient: OkHttpClient?
) : BaseApiClient(
	context,
	baseUrl,
	apiEnvironmentProvider,
	clientId,
	clientSecret,
	authProvider,
	okHttpClient
)
