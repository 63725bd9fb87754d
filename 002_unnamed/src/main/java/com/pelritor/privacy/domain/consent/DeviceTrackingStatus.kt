package com.pelritor.privacy.domain.consent

/**
 * The user's choice on device tracking; NONE where no regulation asks for one.
 */
enum class DeviceTrackingStatus { NONE, ENABLED, DISABLED }
