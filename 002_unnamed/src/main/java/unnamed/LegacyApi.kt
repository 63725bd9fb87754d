package unnamed

/** Marks a callback-style entry point kept beside its coroutine form for older callers. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class LegacyApi
