package com.velvadex.android.common

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat

/**
 * Pins `target` above the soft keyboard by applying the keyboard's overlap with `root` as a
 * bottom margin on `target`.
 *
 * When `maxPinnedFraction` is set and the pinned `target` would take more than that fraction of
 * the space between `root`'s top and the keyboard, `target` is hidden and the overlap is moved
 * to `root`'s bottom padding instead. It is shown again once it is no longer crowded.
 */
class ImeBottomSpacer(
    private val root: View,
    private val target: View,
    private val maxPinnedFraction: Float? = null,
    // Fires on IME visibility transitions only (not per layout pass).
    private val onImeVisibilityChanged: ((Boolean) -> Unit)? = null,
    // Supplies the root window insets; a null result skips the pass.
    private val insetsProvider: () -> WindowInsetsCompat? = { ViewCompat.getRootWindowInsets(root) },
    // When non-null this provider wins over the geometry measured from `root`.
    private val geometryOverride: (() -> RootGeometry?)? = null,
) {

    // Idempotent: a second call is ignored while attached. The layout listener is registered now
    // only if `root` is already in a window; otherwise the attach listener registers it later.
    fun attach() {
        if (attached) return
        attached = true

        root.addOnAttachStateChangeListener(attachListener)
        if (root.isAttachedToWindow) {
            registerLayoutListener()
        }
    }

    // Removes both listeners and restores `target` and `root`'s padding if this spacer had
    // collapsed `target`; the bottom margin is left as last applied.
    fun detach() {
        if (!attached) return
        attached = false

        unregisterLayoutListener()
        root.removeOnAttachStateChangeListener(attachListener)
        applyCollapse(collapse = false, overlap = 0)
    }

    // Hide/show the pinned block; while it is hidden, the keyboard overlap is added to
    // `root`'s bottom padding.
    private fun applyCollapse(collapse: Boolean, overlap: Int) {
        // Nothing to undo when un-collapsing a target this spacer never collapsed, so a
        // user-hidden target stays hidden.
        if (!collapse && !collapsed) return
        if (collapse != collapsed) {
            // Saved only on the transition into collapse, so the overlap added later is never
            // captured as base padding.
            if (collapse) baseRootPaddingBottom = root.paddingBottom
            collapsed = collapse
            target.visibility = if (collapse) View.GONE else View.VISIBLE
            MmfLogger.debug(
                ImeBottomSpacer::class.java,
                "ime crowding changed: collapsed=$collapse pinned=$pinnedHeight",
                true,
            )
        }
        // Always derived from the saved base padding, so repeated calls don't accumulate.
        val target = if (collapse) baseRootPaddingBottom + overlap else baseRootPaddingBottom
        if (root.paddingBottom != target) {
            root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, target)
        }
    }

    // How far the keyboard's top edge reaches into `root`, clamped into [0, imeBottom].
    private fun imeOverlap(imeBottom: Int, geometry: RootGeometry): Int {
        // Example: windowHeight 2000, imeBottom 800, rootBottom 1900 gives imeTop 1200 and overlap
        // 700.
        val imeTop = geometry.windowHeight - imeBottom
        val imeOverPins = (minOf(geometry.rootBottom, geometry.windowHeight) - imeTop)
        return imeOverPins.coerceIn(0, imeBottom)
    }

    // True when the pinned block is taller than `maxPinnedFraction` of the span between
    // `root`'s top and the keyboard's top.
    private fun isCrowded(imeBottom: Int, geometry: RootGeometry): Boolean {
        val fraction = maxPinnedFraction ?: return false
        // Only a visible target, or one this spacer collapsed itself, counts as pinned.
        if (!collapsed && target.visibility != View.VISIBLE) return false
        // The remembered height is only trusted while `root`'s width is unchanged.
        if (collapsed && root.width != pinnedAtWidth) return false
        // Space from `root`'s top down to whichever comes first, `root`'s bottom or the keyboard's
        // top. Example: rootTop 100, rootBottom 1900, window 2000, ime 800 gives span 1100; with
        // fraction 0.5, a pinned height above 550 is crowded.
        val span = minOf(geometry.rootBottom, geometry.windowHeight - imeBottom) - geometry.rootTop
        return pinnedHeight > span * fraction
    }

    // Remember the pinned height (and the root width it was measured at) while `target`
    // is visible and measured, since a GONE view reports 0.
    private fun rememberPinnedSize() {
        // Must run before `isCrowded`, which reads `pinnedHeight`; once collapsed the target is
        // GONE, so the last visible height is kept.
        if (target.visibility == View.VISIBLE && target.height > 0) {
            pinnedHeight = target.height
            pinnedAtWidth = root.width
        }
    }

    // Window height plus `root`'s top and bottom in window coordinates, or null while
    // `root` is detached or the window has not been measured.
    private fun rootGeometry(): RootGeometry? {
        // The override bypasses the attached and measured checks below.
        geometryOverride?.let { return it() }
        if (!root.isAttachedToWindow) return null
        // A zero window height means no layout pass yet; returning null skips this pass.
        val window = root.rootView.height.takeIf { it > 0 } ?: return null
        root.getLocationInWindow(rootLocation)
        val rootTop = rootLocation[1]
        val rootBottom = rootTop + root.height
        return RootGeometry(window, rootBottom, rootTop)
    }

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        applyImeSpacing()
    }

    internal fun applyImeSpacing() {
        val insets = insetsProvider() ?: return
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val imeVisible = ime > 0
        if (imeVisible != lastImeVisible) {
            lastImeVisible = imeVisible
            onImeVisibilityChanged?.invoke(imeVisible)
        }
        val params = target.layoutParams as? ViewGroup.MarginLayoutParams
        if (params == null) {
            if (!warnedAboutLayoutParams) {
                warnedAboutLayoutParams = true
                MmfLogger.warn(
                    ImeBottomSpacer::class.java,
                    "target has no MarginLayoutParams, ime spacing will not be applied",
                )
            }
            return
        }

        // Geometry is only needed while the keyboard is up; if it is unavailable the whole pass is
        // skipped, leaving the margin and collapse state untouched.
        val geometry = if (ime > 0) rootGeometry() ?: return else null
        val keyboardOverlap = geometry?.let { imeOverlap(ime, it) } ?: 0
        rememberPinnedSize()
        // With no keyboard, `crowded` is false, so a collapsed target is shown again.
        val crowded = geometry?.let { isCrowded(ime, it) } == true
        applyCollapse(collapse = crowded, overlap = keyboardOverlap)
        // While collapsed, the overlap is carried by `root`'s padding instead of the margin.
        val overlap = if (crowded) 0 else keyboardOverlap

        if (params.bottomMargin != overlap) {
            MmfLogger.debug(
                ImeBottomSpacer::class.java,
                "ime spacing changed: ime=$ime " +
                    "window=${geometry?.windowHeight} rootBottom=${geometry?.rootBottom} applied=$overlap",
                true,
            )
            params.bottomMargin = overlap
            // Reassigning the layout params requests a new layout, which fires the global layout
            // listener again; the equality check above ends that loop.
            target.layoutParams = params
        }
    }

    private fun registerLayoutListener() {
        if (layoutListenerRegistered) return
        layoutListenerRegistered = true

        // `viewTreeObserver` is read at call time; the listener must be removed from the same
        // observer it was added to.
        root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    private fun unregisterLayoutListener() {
        if (!layoutListenerRegistered) return
        layoutListenerRegistered = false

        root.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        // Reset so the next attach reports the keyboard state again, even if unchanged.
        lastImeVisible = null
    }

    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            registerLayoutListener()
        }

        override fun onViewDetachedFromWindow(v: View) {
            unregisterLayoutListener()
        }
    }

    private val rootLocation = IntArray(2)
    private var attached = false
    // Whether `target` is currently GONE because this spacer collapsed it. `applyCollapse`
    // restores only targets it collapsed.
    private var collapsed = false
    private var lastImeVisible: Boolean? = null
    private var layoutListenerRegistered = false
    private var pinnedHeight = 0
    // `root.width` at the time `pinnedHeight` was remembered; gates crowding while collapsed.
    private var pinnedAtWidth = 0
    private var warnedAboutLayoutParams = false
    // Bottom padding `root` had when this spacer collapsed `target`; restored on uncrowd.
    private var baseRootPaddingBottom = 0
}
