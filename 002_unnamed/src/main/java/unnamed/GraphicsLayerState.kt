/*
 * Holds the drawing properties of one graphics layer and tracks which of them have changed. Each
 * setter compares the new value with the stored one, and only on a change does it OR that
 * property's own bit into dirtyFlags and store the value. reset restores the defaults and clears
 * every flag. Density and font scale are forwarded from delegate.
 */
package unnamed

class GraphicsLayerState : Placeholder {
    /**
     * Bits of the properties changed since the last reset. For example, setAlpha followed by
     * setPivot gives 0x4 or 0x40 = 0x44. The bits 0x100, 0x200 and 0x800 are never set in this
     * class.
     */
    var dirtyFlags: Int = 0
    private var scaleX: Float = 1.0f
    private var scaleY: Float = 1.0f
    private var alpha: Float = 1.0f
    private var translationX: Float = 0.0f
    private var translationY: Float = 0.0f
    private var elevation: Float = 0.0f
    private var rotationZ: Float = 0.0f
    private var pivot: Long = LayerDefaults.initialValue
    private var size: Long = LayerDefaults.initialValue
    /**
     * This property and renderEffect, compositingStrategy and layerSize are public vars written
     * directly, so changing any of them sets no dirty bit.
     */
    var cameraDistance: Float = 8.0f
    private var transformOrigin: Long = TransformOrigins.initial
    private var shape: ItemFactory2 = FlowFactory.defaultShape
    private var clipToBounds: Boolean = false
    var renderEffect: ComposerSetters? = null
    var compositingStrategy: Byte = 3

    // Packed size, starts out unspecified
    var layerSize: Long = 9205357640488583168L

    /**
     * Supplies density and fontScale, which are read at each access rather than copied.
     */
    var delegate: Placeholder = ArrangementValues.create()
    var layoutDirection: LayoutDir = LayoutDir.Ltr

    override val density: Float get() = delegate.density
    override val fontScale: Float get() = delegate.fontScale

    fun setScaleX(value: Float) {
        // Float == follows IEEE rules here: assigning NaN sets the bit every time, and going from
        // 0.0f to -0.0f counts as no change.
        if (scaleX == value) return
        dirtyFlags = dirtyFlags or 0x1
        scaleX = value
    }

    fun setScaleY(value: Float) {
        if (scaleY == value) return
        dirtyFlags = dirtyFlags or 0x2
        scaleY = value
    }

    fun setAlpha(value: Float) {
        if (alpha == value) return
        dirtyFlags = dirtyFlags or 0x4
        alpha = value
    }

    fun setTranslationX(value: Float) {
        if (translationX == value) return
        dirtyFlags = dirtyFlags or 0x8
        translationX = value
    }

    fun setTranslationY(value: Float) {
        if (translationY == value) return
        dirtyFlags = dirtyFlags or 0x10
        translationY = value
    }

    fun setRotationZ(value: Float) {
        if (rotationZ == value) return
        dirtyFlags = dirtyFlags or 0x20
        rotationZ = value
    }

    fun setPivot(value: Long) {
        // For packed values, a change is judged by PackedValues.isEqual rather than by plain Long
        // equality.
        if (!PackedValues.isEqual(pivot, value)) {
            dirtyFlags = dirtyFlags or 0x40
            pivot = value
        }
    }

    fun setSize(value: Long) {
        if (!PackedValues.isEqual(size, value)) {
            dirtyFlags = dirtyFlags or 0x80
            size = value
        }
    }

    fun setElevation(value: Float) {
        if (elevation == value) return
        dirtyFlags = dirtyFlags or 0x400
        elevation = value
    }

    fun setTransformOrigin(value: Long) {
        if (!TransformOrigins.isEqual(transformOrigin, value)) {
            dirtyFlags = dirtyFlags or 0x1000
            transformOrigin = value
        }
    }

    fun setShape(value: ItemFactory2) {
        // Shapes are compared with equals, so an equal but distinct shape object sets no bit.
        if (shape != value) {
            dirtyFlags = dirtyFlags or 0x2000
            shape = value
        }
    }

    fun setClipToBounds(value: Boolean) {
        if (clipToBounds != value) {
            dirtyFlags = dirtyFlags or 0x4000
            clipToBounds = value
        }
    }

    /**
     * Every property returns to its initial value except delegate and layoutDirection. dirtyFlags
     * is cleared last, so the reset itself leaves no bits set.
     */
    fun reset() {
        scaleX = 1.0f
        scaleY = 1.0f
        alpha = 1.0f
        translationX = 0.0f
        translationY = 0.0f
        rotationZ = 0.0f
        pivot = LayerDefaults.initialValue
        size = LayerDefaults.initialValue
        elevation = 0.0f
        cameraDistance = 8.0f
        transformOrigin = TransformOrigins.initial
        shape = FlowFactory.defaultShape
        clipToBounds = false
        compositingStrategy = 3
        layerSize = 9205357640488583168L
        renderEffect = null
        dirtyFlags = 0x0
    }
}
