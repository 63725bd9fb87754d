/*
 * Supplies a serializer on demand: each call builds a new ListSerializer over TagSetSerializer
 * with byte argument 1.
 */
package unnamed

import kotlinx.serialization.KSerializer

class DefaultPayloadLambda : Function0<KSerializer<Any?>> {

    override fun invoke(): KSerializer<Any?> {
        return ListSerializer(TagSetSerializer, 1.toByte())
    }

    companion object {
        val INSTANCE: DefaultPayloadLambda = DefaultPayloadLambda()
    }
}
