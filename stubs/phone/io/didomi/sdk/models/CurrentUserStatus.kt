// Stand-in for the Didomi consent SDK's user status model (see io/didomi/sdk/Didomi.kt).
package io.didomi.sdk.models

/** The user's choices, by purpose id and by vendor id. */
data class CurrentUserStatus(
    val purposes: Map<String, PurposeStatus>,
    val vendors: Map<String, VendorStatus>,
) {
    data class PurposeStatus(val id: String, val enabled: Boolean)

    data class VendorStatus(val id: String, val enabled: Boolean)
}
