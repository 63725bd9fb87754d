/*
 * Holds the suspended state of HttpResultParser.parseHttpResponseImpl: two locals, a state label
 * and the latest result live as fields between resumptions.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Continuation of [HttpResultParser.parseHttpResponseImpl]. */
@ContinuationMetadata(
    c = "com.ua.jalriro.api.common.HttpResultParser",
    f = "HttpResultParser.kt",
    l = [10],
    m = "parseHttpResponse\$suspendImpl",
    v = 2
)
internal class HttpResultParserContinuation<T>(
    @JvmField val parser: HttpResultParser,
    completion: Continuation<Any?>?
) : ResumableContinuation(completion) {
    @JvmField var firstLocal: Any? = null
    @JvmField var secondLocal: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label before re-entering parseHttpResponseImpl with this object, so
        // state carries across suspensions.
        label = label or Int.MIN_VALUE
        return HttpResultParser.parseHttpResponseImpl(parser, null, this)
    }
}
