/*
 * Keeps a DrawLayer in step with this layer's size, pivot, density and layout direction, and
 * registers itself in the OwnerView's dirty-layer lists until updateLayer records it. invalidate
 * and setSize mark the layer dirty. updateLayer then pushes the pending values into the DrawLayer,
 * records it with listener as the draw block, and unregisters. getMatrix lazily rebuilds a 4x4
 * transform from the layer's translation, Z rotation, scale and pivot. getInverseMatrix caches the
 * inverse, using a NaN mark for a matrix that cannot be inverted.
 */
package unnamed;

import android.view.ViewParent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RenderLayer implements LayerCallbacks {
    public DrawLayer layerProperties;
    public final LayerContext drawScope;
    public final OwnerView owner;
    public Function2 drawBlock;
    public Function0 invalidateCallback;
    /**
     * Width sits in the high 32 bits and height in the low 32 bits, as updateLayer unpacks it.
     */
    public long size;
    /**
     * Sixteen floats with the translation in entries 12 to 14; rebuilt in place by getMatrix.
     */
    public final float[] matrix;
    /**
     * When true, getMatrix rebuilds matrix from the layer before returning it; the rebuild clears
     * the flag.
     */
    public boolean isMatrixDirty;
    /**
     * When true, the next getInverseMatrix recomputes from getMatrix instead of returning the
     * cache.
     */
    public boolean isInverseDirty;
    public final SwitchCallback listener;
    /**
     * Allocated on the first getInverseMatrix call and reused afterwards.
     */
    public float[] inverseMatrixCache;
    /**
     * True while this layer sits in the owner's dirty list or postponed list, waiting for
     * updateLayer.
     */
    public boolean isRegistered;
    public boolean isReleased;
    public int changeCount;
    public Environment2 density;
    public LayoutDirection layoutDirection;
    public final CanvasDrawScope canvasBuffer;
    /**
     * A fractional pivot; updateLayer multiplies it by the width and height to get the pivot in
     * pixels.
     */
    public long pivotOffset;
    public ComposerSetters clipShape;
    /**
     * True when the last rebuilt matrix was the identity. It starts true because matrix starts as
     * the identity.
     */
    public boolean skipInverseCheck;
    public boolean clipEnabled;

    public RenderLayer(DrawLayer layerProperties, LayerContext drawScope, OwnerView owner, Function2 drawBlock, Function0 invalidateCallback) {
        this.layerProperties = layerProperties;
        this.drawScope = drawScope;
        this.owner = owner;
        this.drawBlock = drawBlock;
        this.invalidateCallback = invalidateCallback;
        // width and height both packed as Integer.MAX_VALUE
        this.size = 9223372034707292159L;
        this.matrix = Mat4.identity();
        this.density = ArrangementValues.defaultDensity();
        this.layoutDirection = LayoutDirection.Ltr;
        this.canvasBuffer = new CanvasDrawScope();
        this.pivotOffset = PivotOffsets.DEFAULT;
        this.skipInverseCheck = true;
        // Passed to the DrawLayer as its draw block in updateLayer.
        this.listener = new SwitchCallback((byte) 25, this);
    }

    public final float[] getInverseMatrix() {
        float[] inverse = this.inverseMatrixCache;
        if (inverse == null) {
            inverse = Mat4.identity();
            this.inverseMatrixCache = inverse;
        }
        // A clean cache is returned directly, unless the NaN mark shows the last inversion failed,
        // in which case null is returned.
        if (!this.isInverseDirty) {
            // a NaN in the first cell marks a matrix that could not be inverted
            if (Float.isNaN(inverse[0])) {
                return null;
            }
        } else {
            this.isInverseDirty = false;
            float[] matrix = getMatrix();
            // An identity matrix is its own inverse, so the matrix itself is returned without
            // inverting.
            if (this.skipInverseCheck) {
                return matrix;
            }
            // A failed inversion sets the NaN mark, so later clean calls return null without
            // retrying.
            if (!SerializationErrors.invert(matrix, inverse)) {
                inverse[0] = Float.NaN;
                return null;
            }
        }
        return inverse;
    }

    /**
     * Rebuilds only while isMatrixDirty, so repeated calls between changes return the same array
     * untouched.
     */
    public final float[] getMatrix() {
        boolean dirty = this.isMatrixDirty;
        float[] matrix = this.matrix;
        if (dirty) {
            DrawLayer layer = this.layerProperties;
            long pivot = layer.pivotOffset;
            // an unspecified pivot falls back to the center of the layer
            if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
                pivot = ArraysUtil.center(SharedUtils.swapFloatPair(this.size));
            }
            // The pivot packs the x bits in the high 32 bits and the y bits in the low 32 bits.
            float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
            float pivotY = Float.intBitsToFloat((int) (pivot & 0xffffffffL));
            LayerImpl impl = layer.impl;
            float translationX = impl.translationX;
            float translationY = impl.translationY;
            float rotationZ = impl.rotationZ;
            float scaleX = impl.scaleX;
            float scaleY = impl.scaleY;
            // The X and Y rotation angles are fixed at 0, so sinX and sinY are 0 and cosX and cosY
            // are 1. The entries reduce to m00 = cosZ*scaleX, m01 = sinZ*scaleX, m10 =
            // -sinZ*scaleY, m11 = cosZ*scaleY, m22 = 1, with finalX = translationX, rotatedY =
            // translationY and finalZ = 0.
            float sinX = (float) Math.sin(0.0);
            float cosX = (float) Math.cos(0.0);
            float negSinX = -sinX;
            float rotatedY = translationY * cosX - 0.0F * sinX;
            float rotatedZ = 0.0F * cosX + translationY * sinX;
            float sinY = (float) Math.sin(0.0);
            float cosY = (float) Math.cos(0.0);
            float negSinY = -sinY;
            float sinXSinY = sinX * sinY;
            float sinXCosY = sinX * cosY;
            float cosXSinY = cosX * sinY;
            float cosXCosY = cosX * cosY;
            float finalX = rotatedZ * sinY + translationX * cosY;
            float finalZ = rotatedZ * cosY + -translationX * sinY;
            // Degrees are converted to radians. For example, rotationZ 90 with scale 1 gives m00 =
            // 0, m01 = 1, m10 = -1 and m11 = 0.
            double radians = rotationZ * 0.017453292519943295;
            float sinZ = (float) Math.sin(radians);
            float cosZ = (float) Math.cos(radians);
            float negSinZ = -sinZ;
            float m00 = (sinXSinY * sinZ + cosY * cosZ) * scaleX;
            float m01 = sinZ * cosX * scaleX;
            float m02 = (sinZ * sinXCosY + cosZ * negSinY) * scaleX;
            float m10 = (cosZ * sinXSinY + negSinZ * cosY) * scaleY;
            float m11 = cosX * cosZ * scaleY;
            float m12 = (cosZ * sinXCosY + negSinZ * negSinY) * scaleY;
            float m20 = cosXSinY * 1.0F;
            float m21 = negSinX * 1.0F;
            float m22 = cosXCosY * 1.0F;
            // The matrix is written only if the array holds at least 16 floats; the dirty flag is
            // cleared either way.
            if (matrix.length >= 16) {
                matrix[0] = m00;
                matrix[1] = m01;
                matrix[2] = m02;
                matrix[3] = 0.0F;
                matrix[4] = m10;
                matrix[5] = m11;
                matrix[6] = m12;
                matrix[7] = 0.0F;
                matrix[8] = m20;
                matrix[9] = m21;
                matrix[10] = m22;
                matrix[11] = 0.0F;
                float negPivotX = -pivotX;
                // The translation column keeps the pivot fixed. With rotationZ 90, scale 1, pivot
                // (50, 50) and no translation, entry 12 becomes 0*(-50) - 50*(-1) + 0 + 50 = 100
                // and entry 13 becomes 1*(-50) - 0 + 0 + 50 = 0. Point (50, 50) then maps to (0 -
                // 50 + 100, 50 + 0 + 0) = (50, 50).
                matrix[12] = m00 * negPivotX - pivotY * m10 + finalX + pivotX;
                matrix[13] = m01 * negPivotX - pivotY * m11 + rotatedY + pivotY;
                matrix[14] = negPivotX * m02 - pivotY * m12 + finalZ;
                matrix[15] = 1.0F;
            }
            this.isMatrixDirty = false;
            // Refreshed after every rebuild, so getInverseMatrix can skip inversion for an
            // identity matrix.
            this.skipInverseCheck = SharedUtils.isIdentityMatrix(matrix);
        }
        return matrix;
    }

    /**
     * Does nothing while already registered or once released. Repeated calls before updateLayer
     * therefore invalidate the owner only once.
     */
    public final void invalidate() {
        if (!this.isRegistered && !this.isReleased) {
            this.owner.invalidate();
            setRegistered(true);
        }
    }

    /**
     * Moves the layer's top-left to position, keeping its current size, but only when the value
     * differs. It then tells the owner's parent, if attached, that the owner was invalidated.
     */
    public final void onPivotChanged(long position) {
        boolean tracking = OwnerView.isLayerTracking();
        OwnerView owner = this.owner;
        if (tracking) {
            owner.notifyLayerChange(-4.0F);
        }
        DrawLayer layer = this.layerProperties;
        if (!LongValue.isEqual(layer.topLeft, position)) {
            layer.topLeft = position;
            layer.setTopLeftAndSize(position, layer.size);
        }
        ViewParent parent = owner.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(owner, owner);
        }
    }

    /**
     * An equal size does nothing. A new size is stored and the layer registered; the DrawLayer
     * itself receives the size only in updateLayer.
     */
    public final void setSize(long newSize) {
        if (!PackedSize.isEqual(newSize, this.size)) {
            if (OwnerView.isLayerTracking()) {
                this.owner.notifyLayerChange(-4.0F);
            }
            this.size = newSize;
            invalidate();
        }
    }

    /**
     * Additions made while the owner is drawing content go to postponedDirtyLayers, which is
     * created on demand. Removals happen only while the owner is not drawing; during drawing only
     * the flag changes.
     */
    public final void setRegistered(boolean registered) {
        if (registered != this.isRegistered) {
            this.isRegistered = registered;
            OwnerView owner = this.owner;
            LayerList dirtyLayers = owner.dirtyLayers;
            boolean drawing = owner.isDrawingContent;
            if (!registered) {
                if (!drawing) {
                    dirtyLayers.remove(this);
                    LayerList postponed = owner.postponedDirtyLayers;
                    if (postponed != null) {
                        postponed.remove(this);
                        return;
                    }
                }
            } else {
                if (!drawing) {
                    dirtyLayers.add(this);
                    return;
                }
                LayerList postponed = owner.postponedDirtyLayers;
                if (postponed == null) {
                    postponed = new LayerList();
                    owner.postponedDirtyLayers = postponed;
                }
                postponed.add(this);
            }
        }
    }

    /**
     * Acts only while registered, that is, after invalidate or setSize and before the next update.
     */
    public final void updateLayer() {
        OwnerView.isLayerTracking();
        if (this.isRegistered) {
            // With a non-default pivotOffset and a changed size, the pivot becomes the fraction
            // times the size. For example, (0.5, 0.25) on a 200x100 size gives a pivot of (100,
            // 25), packed with x high and y low.
            if (!PivotOffsets.isEqual(this.pivotOffset, PivotOffsets.DEFAULT) && !PackedSize.isEqual(this.layerProperties.size, this.size)) {
                DrawLayer layer = this.layerProperties;
                float pivotX = Float.intBitsToFloat((int) (this.pivotOffset >> 32)) * (int) (this.size >> 32);
                float pivotY = Float.intBitsToFloat((int) (this.pivotOffset & 0xffffffffL)) * (int) (this.size & 0xffffffffL);
                long pivotXBits = Float.floatToRawIntBits(pivotX);
                layer.setPivotOffset(Float.floatToRawIntBits(pivotY) & 0xffffffffL | pivotXBits << 32);
            }
            DrawLayer layer = this.layerProperties;
            Environment2 density = this.density;
            LayoutDirection layoutDirection = this.layoutDirection;
            long size = this.size;
            // The size is pushed only when it changed. If outlineSize holds that same constant,
            // the outline is marked dirty and updated.
            if (!PackedSize.isEqual(layer.size, size)) {
                layer.size = size;
                layer.setTopLeftAndSize(layer.topLeft, size);
                if (layer.outlineSize == 9205357640488583168L) {
                    layer.outlineDirty = true;
                    layer.updateOutline();
                }
            }
            layer.density = density;
            layer.layoutDirection = layoutDirection;
            layer.drawBlock = this.listener;
            // Records after density, direction and draw block are set, then unregisters so the
            // next invalidate registers again.
            layer.record();
            setRegistered(false);
        }
    }
}
