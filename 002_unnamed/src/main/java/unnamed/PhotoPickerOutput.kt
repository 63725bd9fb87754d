/*
 * Immutable value that bundles the outcome of a photo picking flow, with data class equality and
 * copying.
 */
package unnamed

import android.net.Uri

data class PhotoPickerOutput(
    val resultCode: Int,
    val photoUris: List<Uri>,
    val statTypeNames: List<String>,
    val coverPhotoUri: String?,
    val removeAll: Boolean
) {
    /**
     * Labels the text as Output, not with the full class name.
     */
    override fun toString(): String =
        "Output(resultCode=$resultCode, photoUris=$photoUris, statTypeNames=$statTypeNames, " +
            "coverPhotoUri=$coverPhotoUri, removeAll=$removeAll)"
}
