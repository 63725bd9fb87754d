package io.uacf.identity.sdk.model.v2

/**
 * A user's gender as the identity service names it; EnumMapper reads unmatched names as UNKNOWN
 * and writes UNKNOWN as null.
 */
enum class UacfV2UserGender {
    MALE,
    FEMALE,
    UNKNOWN
}
