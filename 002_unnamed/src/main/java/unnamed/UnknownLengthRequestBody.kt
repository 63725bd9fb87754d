/*
 * Wraps a RequestBody so that it reports its length as -1, which OkHttp treats as unknown. The
 * content type is passed through unchanged, and writing goes through an UnknownLengthSink.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer

public class UnknownLengthRequestBody(
    private val body: RequestBody,
) : RequestBody() {
    override fun contentLength(): Long {
        return -1
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val realSink = UnknownLengthSink(sink).buffer()
        body.writeTo(realSink)
        // Closing the buffer flushes any bytes still held before writeTo returns.
        realSink.close()
    }
}
