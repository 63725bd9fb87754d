/*
 * Carries a new media selection together with the URIs just added to it.
 */
package unnamed

import android.net.Uri

data class Added(val newSelection: MediaSelection, val addedUris: List<Uri>) : ComposerSetters()
