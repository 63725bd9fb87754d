/*
 * Each invoke builds a new ElementListSerializer over ElementSerializer.
 */
package unnamed

object DefaultCacheFactory : Function0<Any?> {
    override fun invoke(): Any? {
        return ElementListSerializer(ElementSerializer, 1.toByte())
    }
}
