/*
 * Fetches one owner's fitness session templates through a Retrofit-backed consumer built on the
 * shared BaseApiClient setup.
 */
package unnamed

import android.content.Context

import io.uacf.fitnesssession.internal.requesthandler.FitnessSessionApiConsumer

import okhttp3.OkHttpClient

class FitnessSessionClient(
        context: Context,
        userAgent : String,
        apiEnvironmentProvider: ApiEnvironmentProvider,
        clientId : String,
        clientSecret : String,
        authProvider: AuthProvider,
        okHttpClient: OkHttpClient?) : BaseApiClient(context, userAgent, apiEnvironmentProvider, clientId, clientSecret, authProvider, okHttpClient) {

    /**
     * Builds a fresh consumer on each call with snake_case field naming, sends only the owner id
     * and optional query, leaves the three other parameters null, and returns the unwrapped
     * template container.
     */
    fun getTemplatesByOwnerId(ownerId : String, query : String? = null) : FitnessSessionTemplateContainer {
        val builder = newRequestBuilder(NamingStrategy.LOWER_CASE_WITH_UNDERSCORES)
        builder.retrofit(getRetrofit())
        // The builder's result is cast directly, so a different consumer type fails with
        // ClassCastException.
        return (builder.build() as FitnessSessionApiConsumer)
                .getFitnessSessionTemplatesByOwnerId(ownerId, null, null, null, query)
                .unwrap()
    }
}
