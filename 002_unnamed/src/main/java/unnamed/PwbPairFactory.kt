/*
 * Factory singleton whose pair holds Providers.DEFAULT in both positions.
 */
package unnamed

internal object ProviderPairFactory : () -> ProviderPair {
    override fun invoke(): ProviderPair {
        val transition = Providers.DEFAULT
        return ProviderPair(transition, transition)
    }
}
