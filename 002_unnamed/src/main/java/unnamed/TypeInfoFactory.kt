package unnamed

/**
 * Returns a new KTypeSerializer that pairs String::class with the shared string value serializer.
 */
object TypeInfoFactory : Function0<KTypeSerializer> {
    override fun invoke(): KTypeSerializer {
        return KTypeSerializer(String::class, StringValueSerializer.instance)
    }
}
