/*
 * Zero-argument function object that pairs Providers.instance with itself in a ProviderPair.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object ProviderPairFactory : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? {
    val provider = Providers.instance
    return ProviderPair(provider, provider)
  }
}
