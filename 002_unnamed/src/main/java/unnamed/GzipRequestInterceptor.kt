/*
 * Sends every non-GET request that has no Content-Encoding header with a gzip header and a body
 * wrapped by RequestBodyWrapper. A GET request, or one that already has Content-Encoding, passes
 * through unchanged.
 */
package unnamed

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response

internal class GzipRequestInterceptor(mediaType: MediaType) : Interceptor {
    @JvmField val mediaType: MediaType

    init {
        this.mediaType = mediaType
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request? = chain.request()
        // Setting request to null marks it for rewriting, which the next block then does from a
        // fresh chain.request().
        if (request!!.header("Content-Encoding") == null && request.method != "GET") {
            request = null
        }
        if (request == null) {
            val originalRequest: Request = chain.request()
            request = originalRequest.newBuilder().header("Content-Encoding", "gzip").method(originalRequest.method, RequestBodyWrapper(originalRequest, this)).build()
        }
        return chain.proceed(request)
    }
}
