/*
 * Base for a TextureView-backed surface that remembers the last size and a single update callback.
 * Subclasses supply the view, the surface, availability and rotation.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

abstract class TextureSurfaceHolder {
    private var width: Int = 0
    private var height: Int = 0
    /**
     * Only one listener is kept; setting another replaces it, and null clears it.
     */
    private var callback: SurfaceCallback? = null

    fun notifyCallback() {
        // Does nothing when no callback is set.
        callback?.onSurfaceUpdated()
    }

    /**
     * Empty by default; setSize does not call it, so subclasses must call it themselves.
     */
    open fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    fun getWidth(): Int = width

    fun getHeight(): Int = height

    fun setCallback(callback: SurfaceCallback?) {
        this.callback = callback
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    abstract fun getTextureView(): TextureView?

    abstract fun isAvailable(): Boolean

    abstract fun getSurfaceTexture(): SurfaceTexture?

    abstract fun getSurface(): Surface?

    abstract fun applyRotation(rotation: Int)
}
