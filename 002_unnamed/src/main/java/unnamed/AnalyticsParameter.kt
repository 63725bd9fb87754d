/*
 * Enumerates analytics parameters, each serialized under its path-style name through the custom
 * serializer; UNKNOWN has no explicit serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with= UnknownAwareEnumSerializer::class)
enum class AnalyticsParameter {
        @SerialName("/visitor/path") PATH,
        @SerialName("/visitor/page_title") PAGE_TITLE,
        @SerialName("/visitor/type") USER_TYPE,
        @SerialName("/device/language") LANGUAGE,
    UNKNOWN
}
