package unnamed

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Makes Retrofit clients for the services that take no signed-in user's token (the version
 * status): RetrofitClient's form without its authentication.
 */
class UnauthenticatedRetrofitClient(
    private val baseOkHttpClient: OkHttpClient,
    private val connectionStatusProvider: ConnectionStatusProvider
) {
    private val okHttpClient: OkHttpClient by lazy {
        baseOkHttpClient.newBuilder()
            .addInterceptor(ConnectionStatusInterceptor(connectionStatusProvider))
            .build()
    }

    fun newClient(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
    }
}
