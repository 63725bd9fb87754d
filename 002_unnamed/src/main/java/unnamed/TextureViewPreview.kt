/*
 * Preview surface backed by a TextureView inflated into the given parent. A SurfaceTexture
 * listener passes each new or resized texture to setSize, applies any buffer size requested
 * earlier, re-runs updateTransform and calls notifyCallback. The requested buffer size and the
 * display orientation are stored, so they can be applied once a texture exists.
 */
package unnamed

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

class TextureViewPreview(context: Context, parent: ViewGroup) : TextureSurfaceHolder() {
    private val textureView: TextureView =
        View.inflate(context, R.layout.texture_view, parent).findViewById(R.id.texture_view)

    private var displayOrientation = 0
    /**
     * A value of -1 means no buffer size has been requested yet.
     */
    private var bufferWidth = -1
    private var bufferHeight = -1

    init {
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(sf: SurfaceTexture, width: Int, height: Int) {
                setSize(width, height)
                // A size requested before the texture existed is applied now, because
                // onSurfaceSizeChanged could not set it then.
                if (bufferWidth != -1)
                    onSurfaceSizeChanged(bufferWidth, bufferHeight)
                updateTransform()
                notifyCallback()
            }

            override fun onSurfaceTextureSizeChanged(sf: SurfaceTexture, width: Int, height: Int) {
                setSize(width, height)
                updateTransform()
                notifyCallback()
            }

            override fun onSurfaceTextureDestroyed(sf: SurfaceTexture): Boolean {
                setSize(0, 0)
                // Returning true tells TextureView to release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(sf: SurfaceTexture) {
            }
        }
    }

    override fun getSurface(): Surface {
        return Surface(textureView.surfaceTexture)
    }

    override fun getSurfaceTexture(): SurfaceTexture? {
        return textureView.surfaceTexture
    }

    override fun getTextureView(): TextureView {
        return textureView
    }

    override fun isAvailable(): Boolean {
        return textureView.surfaceTexture != null
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        // The size is kept even when no texture exists yet, so onSurfaceTextureAvailable can apply
        // it later.
        bufferHeight = height
        bufferWidth = width

        if (isAvailable())
            textureView.surfaceTexture?.setDefaultBufferSize(width, height)
    }

    override fun applyRotation(displayOrientation: Int) {
        this.displayOrientation = displayOrientation
        updateTransform()
    }

    fun updateTransform() {
        val matrix = Matrix()
        if (displayOrientation % 180 == 90) {
            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()
            //Rotate the display by 90 / 270 degrees. Flip width and height.
            val viewSrc =
                floatArrayOf(0f, 0f, viewWidth, 0f, 0f, viewHeight, viewWidth, viewHeight)
            // For 90 on a 1080x1920 view, the corners (0,0), (1080,0), (0,1920) and (1080,1920)
            // map to (0,1920), (0,0), (1080,1920) and (1080,0), so the top edge becomes the left
            // edge; 270 uses the mirrored mapping.
            val viewDst = if (displayOrientation == 90)
                floatArrayOf(0f, viewHeight, 0f, 0f, viewWidth, viewHeight, viewWidth, 0f)
            else
                floatArrayOf(viewWidth, 0f, viewWidth, viewHeight, 0f, 0f, 0f, viewHeight)
            matrix.setPolyToPoly(viewSrc, 0, viewDst, 0, 4)
        } else if (displayOrientation == 180) {
            // The rotation pivots on the centre using integer halves, so a width of 1081 pivots at
            // 540.
            matrix.postRotate(180f, (width / 2).toFloat(), (height / 2).toFloat())
        }
        textureView.setTransform(matrix)
    }
}
