package unnamed

/**
 * Told how a purchase flow or a product query that a screen started ended: its products came,
 * it failed (with the billing service's message), or the user left the purchase sheet.
 */
interface PurchaseUiListener {
    fun onSuccess()

    fun onError(errorMessage: String)

    fun onUserCancelled()
}
