package unnamed

import android.graphics.PointF

/**
 * A scale of the crop view's image and the view position of the image's top left corner.
 */
class ScaleAndTranslate(var scale: Float, val vTranslate: PointF)
