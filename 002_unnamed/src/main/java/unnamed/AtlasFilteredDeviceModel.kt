/*
 * Holds an identifier and an enabled flag, and toString prints both by name.
 */
package unnamed

data class AtlasFilteredDeviceModel(val identifier: String, val isEnabled: Boolean) {

    override fun toString(): String =
        "AtlasFilteredDeviceModel(identifier = $identifier, isEnabled = $isEnabled)"
}
