/*
 * Each call builds a new KTypeSerializer for ProviderType with ProviderSerializers.serializer.
 */
package unnamed

object ProviderFactory : () -> KTypeSerializer {

    override fun invoke(): KTypeSerializer {
        return KTypeSerializer(ProviderType::class, ProviderSerializers.serializer)
    }

}
