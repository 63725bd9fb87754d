package unnamed

/** One rollout's assigned variant: its value (null when unset), the rollout's version and the variant's index. */
interface VariantInfo {
    fun name(): String

    fun value(): String?

    fun version(): Int

    fun index(): Int

    fun trackEvent(): Boolean
}
