/*
 * Builds Retrofit instances from one lazily created builder. That builder's OkHttp client is a
 * copy of baseOkHttpClient with authentication and connection-status interceptors added, plus Gson
 * conversion and an optional call factory.
 */
package unnamed

import okhttp3.Call
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient @JvmOverloads constructor(
    private val authenticationProvider: AuthenticationProvider,
    private val baseOkHttpClient: OkHttpClient,
    private val connectionStatusProvider: ConnectionStatusProvider,
    private val callFactory: Call.Factory? = null
) {
    private val gsonConverterFactory: GsonConverterFactory by lazy {
        GsonConverterFactory.create()
    }

    private val retrofitBuilder: Retrofit.Builder by lazy {
        Retrofit.Builder()
            .client(
                baseOkHttpClient.newBuilder()
                    .addInterceptor(AuthenticationInterceptor(authenticationProvider))
                    .addInterceptor(ConnectionStatusInterceptor(connectionStatusProvider))
                    .build()
            ).apply {
                addConverterFactory(gsonConverterFactory)
                // This is set after client, so when present Retrofit issues calls through it
                // instead of the intercepted client.
                callFactory?.let { callFactory(it) }
            }
    }

    fun createRetrofit(
        baseUrl: String
    ): Retrofit {
        // Each call sets a new base URL on the same shared builder. Instances differ only in base
        // URL and share interceptors and converters.
        return retrofitBuilder.baseUrl(baseUrl).build()
    }
}
