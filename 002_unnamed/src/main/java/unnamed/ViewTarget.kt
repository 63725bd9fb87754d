/*
 * Describes a view by class, resource name, tag, text, source and hierarchy, and holds the view
 * itself only weakly.
 */
package unnamed

import android.view.View
import java.lang.ref.WeakReference

class ViewTarget(
    _view: View?,
    val className: String?,
    val resourceName: String?,
    val tag: String?,
    val text: String?,
    val source: String,
    val hierarchy: String?
) {
    /**
     * The view can be garbage collected, after which get() returns null.
     */
    val viewAddress: WeakReference<View?> = WeakReference(_view)
}
