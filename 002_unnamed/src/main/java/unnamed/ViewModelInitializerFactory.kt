/*
 * Singleton function that builds a new TargetType KTypeSerializer on each call.
 */
package unnamed

public object ViewModelInitializerFactory : () -> KTypeSerializer {
    override fun invoke(): KTypeSerializer = KTypeSerializer(TargetType::class, TargetTypeSerializer)
}
