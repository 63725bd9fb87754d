package unnamed

/** Marks the analytics calls of the older category/action/label event form. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class LegacyEventApi
