package io.uacf.identity.sdk.model.v2

/**
 * Employee level on a V2 profile; EnumMapper reads unmatched names as UNKNOWN and writes UNKNOWN
 * as null.
 */
enum class UacfV2UserEmployeeLevel {
    UNKNOWN
}
