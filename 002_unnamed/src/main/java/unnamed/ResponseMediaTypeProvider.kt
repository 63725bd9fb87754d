/*
 * On each call, reads the response's Content-Type header as an OkHttp MediaType; a missing or
 * unparsable header gives null.
 */
package unnamed

import kotlin.jvm.functions.Function0
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class ResponseMediaTypeProvider(val response: HttpResponseInfo) :
    Function0<MediaType?> {

    override fun invoke(): MediaType? =
        response.headers["Content-Type"]?.toMediaTypeOrNull()
}
