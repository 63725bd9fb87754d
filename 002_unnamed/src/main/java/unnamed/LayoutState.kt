/*
 * Draws a background behind a node's content: a colour and an optional brush image, clipped to the
 * shape that painter produces. When painter is the empty painter, the whole rectangle is filled.
 * Otherwise an outline is built and cached against the canvas size, layout direction and painter,
 * so later draws reuse it until one of those changes or resetCache clears it. An action run under
 * read observation computes the outline and leaves it in pendingOutline for draw to take. Content
 * is drawn last, on top of the background.
 */
package unnamed

class LayoutState : ModifierNode(), DrawableNode, ObserverNode, SemanticsConfigurable {
    
    /**
     * Must be set before draw or applySemantics runs, because both read it.
     */
    lateinit var painter: ItemFactory2
    @JvmField
    var imageAlpha: Float = 0f
    @JvmField
    var image: FrameCallback? = null
    @JvmField
    var color: Long = 0L
    
    /**
     * cachedPainter, cachedLayoutDirection and cachedSize together form the key under which
     * cachedOutline is valid.
     */
    @JvmField
    var cachedPainter: ItemFactory2? = null
    @JvmField
    var cachedOutline: ComposerSetters? = null
    @JvmField
    var cachedLayoutDirection: UiLayoutDirection? = null
    @JvmField
    var cachedSize: Long = 0L
    @JvmField
    var pendingOutline: ComposerSetters? = null
    
    /**
     * Clears the cache key and the outline so the next draw rebuilds the outline, then schedules
     * that redraw.
     */
    override fun resetCache() {
        cachedSize = 9205357640488583168L
        cachedLayoutDirection = null
        cachedOutline = null
        cachedPainter = null
        invalidateDraw()
    }
    
    override fun applySemantics(receiver: SemanticsReceiver) {
        receiver.setShape(painter)
    }
    
    override fun draw(scope: NodeDrawScope) {
        val canvasScope = scope.canvasScope
        if (painter === FlowFactory.EmptyPainter) {
            if (!colorsEqual(color, ColorValues.unspecified)) {
                DrawingScope.fillRect(scope, color, 0L, 126)
            }
            val image = image
            if (image != null) {
                DrawingScope.fillRectWithBrush(scope, image, 0L, 0L, imageAlpha, null, 118)
            }
        } else {
            // The outline is reused only when size, layout direction and painter all match the
            // last draw.
            val outline = if (sizesEqual(canvasScope.currentSize(), cachedSize) &&
                scope.layoutDirection == cachedLayoutDirection && cachedPainter == painter
            ) {
                cachedOutline!!
            } else {
                // The action fills pendingOutline while reads are observed.
                observeReads(ConversationPayloadAction(this, scope, 6))
                // Taking and clearing pendingOutline keeps it from carrying over into a later
                // draw.
                pendingOutline.also {
                    pendingOutline = null
                }
            }
            cachedOutline = outline
            cachedSize = canvasScope.currentSize()
            cachedLayoutDirection = scope.layoutDirection
            cachedPainter = painter
            // Throws if neither the cache nor the observed action supplied an outline.
            outline!!
            
            if (!colorsEqual(color, ColorValues.unspecified)) {
                LifecycleScopes.drawOutline(scope, outline, color)
            }
            val image = image
            if (image != null) {
                val imageAlpha = imageAlpha
                val fill = FillStyle
                when (outline) {
                    is RectOutline -> {
                        // For example, left 0f and top 1f pack to 0x000000003F800000.
                        val rect = outline.rect
                        // Two floats packed into one long: x in the high bits, y in the low bits.
                        val topLeft = (rect.left.toRawBits().toLong() shl 32) or
                            (rect.top.toRawBits().toLong() and 0xffffffffL)
                        scope.drawRectWithBrush(image, topLeft, LifecycleScopes.sizeOf(rect), imageAlpha, fill)
                    }
                    is FontFamilyElement -> {
                        val path = outline.typeface
                        if (path == null) {
                            val roundRect = outline.fontFamily
                            val top = roundRect.top
                            val left = roundRect.left
                            // The corner radius is the high half of bottomLeftRadius read as a
                            // float, and it is used for both axes.
                            val radius = Float.fromBits((roundRect.bottomLeftRadius shr 32).toInt())
                            val topLeft = (left.toRawBits().toLong() shl 32) or
                                (top.toRawBits().toLong() and 0xffffffffL)
                            val width = roundRect.right - left
                            val height = roundRect.bottom - top
                            scope.drawRoundRectWithBrush(
                                image,
                                topLeft,
                                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                                imageAlpha,
                                fill
                            )
                        } else {
                            scope.drawPathWithBrush(path, image, imageAlpha, fill, 3)
                        }
                    }
                    is PathOutline -> scope.drawPathWithBrush(outline.path, image, imageAlpha, fill, 3)
                    else -> {
                        // An unmatched outline type returns before drawContent, so no content is
                        // drawn.
                        failNoMatchingBranch()
                        return
                    }
                }
            }
        }
        scope.drawContent()
    }
    
    override fun shouldAutoInvalidate(): Boolean = false
}
