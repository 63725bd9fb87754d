/*
 * Lists integration platforms, which kotlinx serialization writes by their lowercase serial names,
 * so ANDROID becomes "android".
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.proactivemessaging.model.IntegrationType")
internal enum class IntegrationType {
    @SerialName("android")
    ANDROID,

    @SerialName("ios")
    IOS,

    @SerialName("web")
    WEB,
}
