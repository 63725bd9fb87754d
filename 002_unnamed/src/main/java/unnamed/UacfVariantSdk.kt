package unnamed

/**
 * The rollouts SDK: the variant of each rollout that the signed-in user or this device is assigned,
 * as last fetched from the rollouts service.
 */
interface UacfVariantSdk {
    /** The rollout's variant, or null when the service assigned none. */
    fun variant(rolloutName: String): VariantInfo?

    fun allVariants(): List<VariantInfo>
}
