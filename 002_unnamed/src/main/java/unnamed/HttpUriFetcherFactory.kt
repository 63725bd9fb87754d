/*
 * Creates an HTTP fetcher only for Uri data with an http or https scheme, and returns null for any
 * other scheme.
 */
package unnamed

import android.net.Uri

class HttpUriFetcherFactory(
    val httpUrlMapper: LazyProvider,
    val fallbackMapper: LazyProvider
) : FetcherFactory {

    override fun create(data: Any?, options: FetchOptions): Fetcher? {
        // A non-Uri value fails this cast. The scheme test is case-sensitive, so a null or
        // upper-case scheme yields null.
        val uri = data as Uri
        val scheme = uri.scheme
        val ok = if (scheme != "http" && scheme != "https") null else {
            val uriString = uri.toString()
            HttpUriFetcher(uriString, options, httpUrlMapper, fallbackMapper)
        }
        return ok
    }
}
