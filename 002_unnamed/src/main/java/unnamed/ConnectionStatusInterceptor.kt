package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/** Fails a call at once, without sending it, while the device has no network connection. */
class ConnectionStatusInterceptor(private val connectionStatusProvider: ConnectionStatusProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!connectionStatusProvider.isConnected()) throw IOException("No network connection")
        return chain.proceed(chain.request())
    }
}
