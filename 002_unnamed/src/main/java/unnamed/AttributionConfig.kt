/*
 * Holds optional attribution settings: windows and limits for indirect notification and IAM
 * attribution, plus switches for direct, indirect and unattributed modes.
 */
package unnamed

/**
 * Each constructor argument is stored unchanged in a read-only property without validation, and
 * any argument left out stays null.
 */
class AttributionConfig(
    indirectNotificationAttributionWindow: Int? = null,
    notificationLimit: Int? = null,
    indirectIAMAttributionWindow: Int? = null,
    iamLimit: Int? = null,
    isDirectEnabled: Boolean? = null,
    isIndirectEnabled: Boolean? = null,
    isUnattributedEnabled: Boolean? = null,
) {
    val indirectNotificationAttributionWindow: Int? = indirectNotificationAttributionWindow
    val notificationLimit: Int? = notificationLimit
    val indirectIAMAttributionWindow: Int? = indirectIAMAttributionWindow
    val iamLimit: Int? = iamLimit
    val isDirectEnabled: Boolean? = isDirectEnabled
    val isIndirectEnabled: Boolean? = isIndirectEnabled
    val isUnattributedEnabled: Boolean? = isUnattributedEnabled
}
