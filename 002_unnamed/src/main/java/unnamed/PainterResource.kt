package unnamed

abstract class PainterResource {

  var layer: PaintHolder? = null

  var colorFilter: ColorFilter2? = null

  var alpha: Float = 1.0f

  var layoutDirection: LayoutDirection = LayoutDirection.Ltr

  init {
    PainterNodeHelper(5, this)
  }

  /**
   * Returns the intrinsic size of the painter, with width and height packed as float bits
   * into a Long.
   */
  abstract val intrinsicSize: Long

  /**
   * Draws the painter's content into the receiver scope.
   */
  abstract fun DrawingScope.onDraw()


  open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {
  }


  /**
   * Draw this painter into the receiver scope. Alpha, color filter and layout direction
   * changes are forwarded to the painter before drawing, and the drawing area is inset so
   * that it matches the given [size].
   *
   * @param size size being drawn to, width and height packed as float bits
   * @param alpha Opacity from 0f to 1.0f to apply to the painting
   * @param colorFilter ColorFilter to apply to the painting
   */
  fun DrawingScope.draw(
    size: Long,
    alpha: Float,
    colorFilter: ColorFilter2?
  ) {

    // Each setting is forwarded only when it differs from the cached value, so unchanged state
    // triggers no reapply call.
    if (this@PainterResource.alpha != alpha) {
      applyAlpha(alpha)
      this@PainterResource.alpha = alpha
    }

    if (this@PainterResource.colorFilter != colorFilter) {
      applyColorFilter(colorFilter)
      this@PainterResource.colorFilter = colorFilter
    }

    val layoutDirection = layoutDirection
    if (this@PainterResource.layoutDirection != layoutDirection) {
      onLayoutDirectionChanged(layoutDirection)
      this@PainterResource.layoutDirection = layoutDirection
    }

    val drawScopeSize = this.size
    // Offsets are scope size minus target size, with width in the upper 32 bits and height in the
    // lower. A scope width of 100 and size width of 60 give 40.
    val widthOffset = Float.fromBits((drawScopeSize shr 32).toInt()) - Float.fromBits((size shr 32).toInt())
    val heightOffset = Float.fromBits((drawScopeSize and 0xffffffffL).toInt()) - Float.fromBits((size and 0xffffffffL).toInt())

    (drawContext.target as TaggedWrapper).setFrameBounds(0.0f, 0.0f, widthOffset, heightOffset)
    // The finally block negates the same offsets even if onDraw throws, so the target's bounds are
    // restored for later draws.
    try {
      // Only draw when visible and the target area is not empty
      if (alpha > 0.0f &&
        Float.fromBits((size shr 32).toInt()) > 0.0f &&
        Float.fromBits((size and 0xffffffffL).toInt()) > 0.0f
      ) {
        // Skipped when alpha is zero or either dimension is zero, but the state updates above
        // still apply.
        onDraw()
      }
    } finally {
      (drawContext.target as TaggedWrapper).setFrameBounds(
        -0.0f,
        -0.0f,
        -widthOffset,
        -heightOffset
      )
    }
  }

  abstract fun applyAlpha(alpha: Float)

  abstract fun applyColorFilter(colorFilter: ColorFilter2?)

}
