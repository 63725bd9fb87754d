/*
 * Each call returns a new ProviderPair holding Providers.DEFAULT in both slots.
 */
package unnamed

object DefaultPairFactory : Function0<ProviderPair> {

    override fun invoke(): ProviderPair {
        val value = Providers.DEFAULT
        return ProviderPair(value, value)
    }
}
