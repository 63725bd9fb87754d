/*
 * Immutable description of one message action button: label, link, support flag, colors, loading
 * indicator and size.
 */
package unnamed

import zendesk.core.ui.android.internal.model.MessageActionSize

data class ActionButtonState(
    val text: String,
    val uri: String?,
    val isSupported: Boolean,
    val urlSource: String?,
    val backgroundColor: Int?,
    val textColor: Int?,
    val actionId: String?,
    val isLoading: Boolean,
    val size: MessageActionSize,
    val loadingColor: Int?
)
