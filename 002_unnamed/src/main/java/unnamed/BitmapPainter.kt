/*
 * Draws one image bitmap into whatever area a draw scope gives, scaling the packed source size to
 * the rounded draw size. The constructor checks the source size against the bitmap once. Alpha and
 * color filter are set through the apply callbacks and read on every draw. Equality and hashing
 * use only the image, source size and filter flag.
 */
package unnamed

/**
 * srcSize packs width in the upper 32 bits and height in the lower 32, so 100 by 50 is (100 shl
 * 32) or 50.
 */
class BitmapPainter(
    val image: ImageBitmap,
    val srcSize: Long,
): PainterResource() {
    var colorFilter: ColorFilter2? = null
    var filterEnabled: Boolean = true
    val size: Long
    var alpha: Float = 1.0f

    init {
        val x = (srcSize shr 32).toInt()
        val y = (srcSize and 4294967295L).toInt()
        // Each dimension must lie between 0 and the bitmap's own width or height, so a 100 by 50
        // request on a 64 by 64 bitmap is rejected because 100 exceeds 64.
        val isValid = (x >= 0 && y >= 0 && x <= image.bitmap.width && y <= image.bitmap.height)
        if (!isValid) {
            Checks.throwIllegalArgument("Failed requirement.")
            throw NullPointerException()
        }
        this.size = srcSize
    }

    override fun applyAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun applyColorFilter(colorFilter: ColorFilter2?) {
        this.colorFilter = colorFilter
    }

    override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) {
            return false
        }
        val otherPainter = other
        val otherImage = otherPainter.image
        if (this.image != otherImage || !LongValue.areEqual(0L, 0L) || !PackedSize.areEqual(this.srcSize, otherPainter.srcSize) || this.filterEnabled != otherPainter.filterEnabled) {
            return false
        }
        return true
    }

    override val intrinsicSize: Long
        get() = SharedUtils.swapFloatPair(this.size)

    override fun hashCode(): Int {
        val hashCode = LongHashBuilder.mix(LongHashBuilder.mix(image.hashCode() * 31, 31, 0L), 31, this.srcSize)
        // Adds 1 when filtering is on; alpha and colorFilter are left out, matching equals.
        return (if (this.filterEnabled) 1 else 0) + hashCode
    }

    override fun onDraw(drawScope: DrawScope) {
        // drawSize holds two float bit patterns, so 99.6 by 40.2 becomes the integer pair 100 and
        // 40; masking the low half keeps a negative height from spilling into the width bits.
        val drawSize = drawScope.size
        // Rounds the float width and height of the draw area into a packed integer size.
        val dstSize = (
                Math.round(Float.fromBits((drawSize shr 32).toInt())).toLong() shl 32
        ) or (Math.round(Float.fromBits((drawSize and 4294967295L).toInt())).toLong() and 4294967295L)
        drawScope.drawImageWithDefaults(
            image = this.image,
            srcSize = this.srcSize,
            dstSize = dstSize,
            alpha = this.alpha,
            colorFilter = this.colorFilter,
            filterQuality = if (this.filterEnabled) 1 else 0
        )
    }

    /**
     * Filter quality is only ever 0 or 1 here, so this prints None or Low.
     */
    override fun toString(): String {
        return "BitmapPainter(image=" + image + ", srcOffset=" + LongValue.formatOffset(
            0L
        ) + ", srcSize=" + PackedSize.formatSize(
            this.srcSize
        ) + ", filterQuality=" + (when (if (this.filterEnabled) 1 else 0) {
            0 -> "None"
            1 -> "Low"
            2 -> "Medium"
            3 -> "High"
            else -> "Unknown"
        }) + ')'
    }
}
