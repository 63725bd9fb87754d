/*
 * Keeps an android RenderNode together with the layer properties last set on it. The constructor
 * resets the node and the fields to their starting values. applyClip switches the clip flags to
 * match clipEnabled and the shape, and updateCompositing picks the compositing mode from layerType
 * and compositingStrategy.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RenderNode;

public final class RenderNodeGraphicsLayer {
    public final CanvasDrawScope drawParams;
    public final TaggedDelegate shapeState;
    public final RenderNode renderNode;
    public boolean clipToBoundsApplied;
    public boolean clipToOutlineApplied;
    public boolean hasNonRectShape;
    public long size;
    public float alpha;
    public byte compositingStrategy;
    public float scaleX;
    public float scaleY;
    public float cameraDistance;
    public long spotShadowColor;
    public long ambientShadowColor;
    public float rotationX;
    public float rotationZ;
    public float translationX;
    public float translationY;
    public boolean clipEnabled;
    public Paint layerPaint;
    public int layerType;
    public Matrix transformMatrix;

    public RenderNodeGraphicsLayer() {
        this.shapeState = new TaggedDelegate((byte) 10);
        this.drawParams = new CanvasDrawScope();
        this.renderNode = new RenderNode("graphicsLayer");
        this.size = 0L;
        this.renderNode.setClipToBounds(false);
        // This runs while layerPaint is still null, which leaves no compositing layer and
        // overlapping rendering on.
        this.applyCompositing(this.renderNode, 0);
        this.alpha = 1.0f;
        this.compositingStrategy = 3;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        long color = ColorValues.Black;
        this.spotShadowColor = color;
        this.ambientShadowColor = color;
        this.cameraDistance = 8.0f;
        this.layerType = 0;
    }

    public final void applyCompositing(RenderNode renderNode, int layerType) {
        // Type 1 forces a compositing layer with layerPaint, and type 2 turns overlapping
        // rendering off. Any other type uses no layer and keeps overlapping rendering on.
        if (layerType == 1) {
            renderNode.setUseCompositingLayer(true, this.layerPaint);
            renderNode.setHasOverlappingRendering(true);
        } else if (layerType == 2) {
            Paint layerPaint = this.layerPaint;
            renderNode.setUseCompositingLayer(false, layerPaint);
            renderNode.setHasOverlappingRendering(false);
        } else {
            Paint layerPaint = this.layerPaint;
            renderNode.setUseCompositingLayer(false, layerPaint);
            renderNode.setHasOverlappingRendering(true);
        }
    }

    public final void applyClip() {
        boolean isClipEnabled = this.clipEnabled;
        // At most one clip is active. Rectangular shapes clip to bounds, other shapes clip to the
        // outline, and both are off when clipEnabled is false.
        boolean useRoundRectClip = isClipEnabled && !this.hasNonRectShape;
        boolean useOutlineClip = isClipEnabled && this.hasNonRectShape;

        // The cached booleans skip the RenderNode calls when nothing has changed.
        if (useRoundRectClip != this.clipToBoundsApplied) {
            this.clipToBoundsApplied = useRoundRectClip;
            this.renderNode.setClipToBounds(useRoundRectClip);
        }

        if (useOutlineClip != this.clipToOutlineApplied) {
            this.clipToOutlineApplied = useOutlineClip;
            this.renderNode.setClipToOutline(useOutlineClip);
        }
    }

    public final void updateCompositing() {
        int layerType = this.layerType;
        // Any compositingStrategy other than the constructor's 3 forces type 1. With strategy 3
        // and layerType 2, type 2 is applied.
        if (layerType == 1 || this.compositingStrategy != 3) {
            this.applyCompositing(this.renderNode, 1);
        } else {
            this.applyCompositing(this.renderNode, layerType);
        }
    }
}
