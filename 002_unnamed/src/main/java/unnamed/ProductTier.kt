/*
 * Lists product tiers; the only tier defined is premium.
 */
package unnamed

enum class ProductTier(private val value: String) {
    @v2b("Premium")
    PREMIUM("Premium")
}
