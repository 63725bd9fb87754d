package com.pelritor.privacy.domain.consent

/**
 * The user's choice on device tracking; NONE where no regulation asks for one. value is the analytics user property's value.
 */
enum class DeviceTrackingStatus(val value: String) { NONE("none"), ENABLED("enabled"), DISABLED("disabled") }
