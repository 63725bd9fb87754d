/*
 * Holds a feature-discovery outcome, a success flag and an optional address, compared and hashed
 * by both fields as a value.
 */
package com.velvadex.android.sensor

class DeviceFeaturesDiscovered(private val success: Boolean, private val address: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceFeaturesDiscovered) return false

        if (success != other.success) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        var result = success.hashCode()
        // A null address adds 0, so two null-address instances with the same flag hash alike.
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceFeaturesDiscovered(success=$success, address=$address)"
    }
}
