/*
 * Immutable value holding a purchase's product id, package name and purchase token.
 */
package unnamed

data class SubscriptionReceipt(
    val productId: String,
    val packageName: String,
    val purchaseToken: String
)
