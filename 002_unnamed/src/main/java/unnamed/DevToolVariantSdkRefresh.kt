/*
 * Refreshes variants through a VariantRefresher cast, which throws for any other implementation.
 */
package unnamed

suspend fun DevToolVariantSdkRefresh(uacfVariantSdk: UacfVariantSdk) {
    (uacfVariantSdk as VariantRefresher).refresh()
}
