/*
 * Singleton zero-argument function that builds a new serializer chain around Providers on each
 * call. An inner WrappingSerializer built with 0 goes into NunitTestTagsImpl, and an outer one
 * built with 1 wraps that.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PipelineFactoryLambda : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val nunitTestTagsImpl = Providers
        return WrappingSerializer(NunitTestTagsImpl(nunitTestTagsImpl, WrappingSerializer(nunitTestTagsImpl, 0)), 1)
    }
}
