/*
 * Holds a navigation destination id with mutable options and arguments. Equality compares the id,
 * the options, and the argument bundles entry by entry. The hash folds in every argument value.
 */
package unnamed

import android.os.Bundle

class NavDestinationState(
  val destinationId: Int,
) {

  var navOptions: NavigationOptions? = null
  var args: Bundle? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is NavDestinationState) return false

    if (destinationId != other.destinationId) return false
    if (navOptions != other.navOptions) return false
    // When the bundles are not equal as objects, they are compared by value over this instance's
    // keys; a null args here makes the states unequal.
    if (args != other.args) {
      val bundle = args ?: return false

      val destinationKeys = bundle.keySet() ?: return false
      for (key in destinationKeys) {
        @Suppress("DEPRECATION")
        val destinationBundle = args?.get(key)
        @Suppress("DEPRECATION")
        val navOptionsBundleValues = other.args?.get(key)
        if (destinationBundle != navOptionsBundleValues) return false
      }
    }
    return true
  }

  override fun hashCode(): Int {
    var result = destinationId.hashCode()
    result = 31 * result + (navOptions?.hashCode() ?: 0)
    val bundle = args
    if (bundle != null) {
      // Folds in each argument value in keySet iteration order, and a null value counts as 0.
      bundle.keySet()?.forEach { element ->
        @Suppress("DEPRECATION")
        result = 31 * result + (args?.get(element)?.hashCode() ?: 0)
      }
    }
    return result
  }

  override fun toString() = buildString {
    // For example, destinationId 255 prints as "NavDestinationState(0xff)".
    append("${NavDestinationState::class.java.simpleName}(0x${Integer.toHexString(destinationId)})")
    navOptions?.let {
      append(" navOptions=$navOptions")
    }
  }
}
