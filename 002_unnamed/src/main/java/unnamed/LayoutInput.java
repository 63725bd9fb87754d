/*
 * Serves as the draw scope handed to draw nodes, with most drawing and unit-conversion calls
 * forwarded to one CanvasDrawScope. contentNode records which node is drawing right now. drawNode
 * points the shared draw context at a coordinator, canvas, size and layer, calls the node's
 * onFlowEvent with this scope, and then puts the earlier context back. Inside that call a node can
 * use drawContent to draw what follows it: the next draw node in its chain, or else a
 * coordinator's own drawing. drawContent therefore works only between drawNode's set-up and its
 * restore.
 */
package unnamed;

public final class LayoutInput implements DrawScope {
    /**
     * The node whose onFlowEvent is running. drawNode sets it and drawContent reads it, and it
     * stays null until drawNode first sets it.
     */
    public FlowListener contentNode;
    /**
     * Owns the draw context and paint state that the DrawScope methods here read or change.
     */
    public final CanvasDrawScope canvasDrawScope = new CanvasDrawScope();

    public final void drawContent() {
        final Constraints drawContext = this.canvasDrawScope.drawContext;
        final Canvas2 canvas = drawContext.getCanvas();
        final FlowListener flowListener = this.contentNode;
        // A null node means drawContent was called outside drawNode, so the call fails at once
        // with the exception built by StringUtils.illegalState.
        if (flowListener == null) {
            throw StringUtils.illegalState("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        final ModifierNode modifierNode = (ModifierNode) flowListener;
        ModifierNode findNearestAncestor = modifierNode.head.next;
        // Find the first following node of the draw kind (4), giving up at a layout node (2).
        findDrawChild:
        {
            // The walk is skipped when the starting node's aggregateKindMask lacks bit 4. Bit 2 is
            // tested before bit 4, so a node that carries both bits ends the search with no match.
            if (findNearestAncestor != null && (findNearestAncestor.aggregateKindMask & 4) != 0) {
                for (; findNearestAncestor != null; findNearestAncestor = findNearestAncestor.next) {
                    int kindMask = findNearestAncestor.kindMask;
                    if ((kindMask & 2) != 0) {
                        break;
                    }
                    if ((kindMask & 4) != 0) {
                        break findDrawChild;
                    }
                }
            }
            // Reached when nothing matched. The null value sends drawing down to the coordinator
            // path below.
            findNearestAncestor = null;
        }
        if (findNearestAncestor != null) {
            MutableVector mutableVector = null;
            // Each pass either draws one node or expands one delegate, and the loop ends when
            // pollPending yields null.
            while (findNearestAncestor != null) {
                if (findNearestAncestor instanceof FlowListener) {
                    FlowListener flowListener2 = (FlowListener) findNearestAncestor;
                    // The match is drawn through the shared draw scope of its layout node's owner.
                    // It uses the size of its kind-4 coordinator after SharedUtils.swapFloatPair,
                    // plus the current canvas and layer.
                    LayerHolder layerHolder = (LayerHolder) drawContext.layer;
                    ChatRenderer coordinator = NodeChainUtils.getCoordinator(flowListener2, 4);
                    long j = coordinator.size;
                    long packedFirst = SharedUtils.swapFloatPair(j);
                    LayoutNode node = coordinator.layoutNode;
                    PreferenceElement requireOwner = JobScheduler.requireOwner(node);
                    AbstractComposeView abstractComposeView = (AbstractComposeView) requireOwner;
                    LayoutInput sharedDrawScope = abstractComposeView.getSharedDrawScope();
                    sharedDrawScope.drawNode(canvas, packedFirst, coordinator, flowListener2, layerHolder);
                } else if ((findNearestAncestor.kindMask & 4) != 0 && (findNearestAncestor instanceof ComposeBaseView)) {
                    // A single matching delegate is visited directly; more than one are queued.
                    int i = 0;
                    // Example: with children A (draw), B and C (draw), A becomes current at i = 1.
                    // At C, a 16-slot MutableVector is created on demand, A and C are added to it,
                    // and current becomes null, so the next node comes from pollPending.
                    for (ModifierNode modifierNode2 = ((ComposeBaseView) findNearestAncestor).child; modifierNode2 != null; modifierNode2 = modifierNode2.next) {
                        if ((modifierNode2.kindMask & 4) != 0) {
                            i++;
                            if (i == 1) {
                                findNearestAncestor = modifierNode2;
                            } else {
                                if (mutableVector == null) {
                                    mutableVector = new MutableVector(new ModifierNode[16]);
                                }
                                if (findNearestAncestor != null) {
                                    mutableVector.add(findNearestAncestor);
                                    findNearestAncestor = null;
                                }
                                mutableVector.add(modifierNode2);
                            }
                        }
                    }
                    // Exactly one match skips pollPending and loops straight onto that match. Zero
                    // or several matches fall through; with zero, the delegate itself is replaced
                    // by whatever is pending.
                    if (i == 1) {
                        continue;
                    }
                }
                findNearestAncestor = NodeChainUtils.pollPending(mutableVector);
            }
            return;
        }
        // With no following draw node, the node's kind-4 coordinator draws instead. If that
        // coordinator's source head is this node's own head, its wrapped coordinator is drawn in
        // its place.
        ChatRenderer coordinator2 = NodeChainUtils.getCoordinator(flowListener, 4);
        if (coordinator2.getSourceHead() == modifierNode.head) {
            coordinator2 = coordinator2.wrapped;
        }
        coordinator2.draw(canvas, (LayerHolder) drawContext.layer);
    }

    /**
     * Calls can nest. Each call saves contentNode and the context fields and puts them back, so a
     * drawContent inside onFlowEvent may reach drawNode again.
     */
    public final void drawNode(Canvas2 canvas, long size, ChatRenderer coordinator, FlowListener node, LayerHolder layer) {
        FlowListener previousNode = this.contentNode;
        this.contentNode = node;
        LayoutNode layoutNode = coordinator.layoutNode;
        // This is the layout node's direction, which becomes current; previousLayoutDirection2
        // holds the old one for restoring.
        LayoutDirection previousLayoutDirection = layoutNode.layoutDirection;
        Constraints drawContext = this.canvasDrawScope.drawContext;
        DrawParams drawParams = ((CanvasDrawScope) drawContext.drawScope).drawParams;
        Placeholder previousDensity = drawParams.density;
        LayoutDirection previousLayoutDirection2 = drawParams.layoutDirection;
        Canvas2 previousCanvas = drawContext.getCanvas();
        long previousSize = drawContext.getSize();
        LayerHolder previousLayer = (LayerHolder) drawContext.layer;
        drawContext.setCoordinator(coordinator);
        drawContext.setLayoutDirection(previousLayoutDirection);
        drawContext.setCanvas(canvas);
        drawContext.setSize(size);
        drawContext.layer = layer;
        // Pairs with restore in the finally block, so the canvas restore and the context reset
        // also run when onFlowEvent throws.
        canvas.save();
        try {
            node.onFlowEvent(this);
        } finally {
            canvas.restore();
            drawContext.setCoordinator(previousDensity);
            drawContext.setLayoutDirection(previousLayoutDirection2);
            drawContext.setCanvas(previousCanvas);
            drawContext.setSize(previousSize);
            drawContext.layer = previousLayer;
        }
        // Sits outside the finally block, so contentNode is reset only on a normal return; after
        // an exception it still names node.
        this.contentNode = previousNode;
    }

    /**
     * Reads each packed long as two floats, with the high 32 bits first and the low 32 bits
     * second. Example: topLeft (10, 20), size (100, 50) and cornerRadius (4, 4) draw a rectangle
     * from 10,20 to 110,70 with 4-by-4 corners.
     */
    public final void drawRoundRectFromFrame(FrameCallback frameCallback, long topLeft, long size, long cornerRadius, float alpha, DrawPaint paint) {
        CanvasDrawScope canvasDrawScope = this.canvasDrawScope;
        Canvas2 canvas = canvasDrawScope.drawParams.canvas;
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        // configurePaint builds the paint from the brush, the paint and alpha on every call.
        canvas.drawRoundRect(left, top, Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) (size & 4294967295L)), Float.intBitsToFloat((int) (cornerRadius >> 32)), Float.intBitsToFloat((int) (cornerRadius & 4294967295L)), canvasDrawScope.configurePaint(frameCallback, paint, alpha, null, 3, 1));
    }

    /**
     * The drawing overrides from here down pass their arguments to canvasDrawScope unchanged and
     * in the same order.
     */
    @Override
    public final void drawCircle(long circleCenter, float radius, long alpha, DrawPaint blendMode) {
        this.canvasDrawScope.drawCircle(circleCenter, radius, alpha, blendMode);
    }

    @Override
    public final void drawImage(ImageBitmap image, long dstOffset, long color, long paint, float dstSize, ColorFilter2 srcOffset, int srcSize) {
        this.canvasDrawScope.drawImage(image, dstOffset, color, paint, dstSize, srcOffset, srcSize);
    }

    @Override
    public final void drawImageRect(long topLeft, long size, long cornerRadius, int blendMode) {
        this.canvasDrawScope.drawImageRect(topLeft, size, cornerRadius, blendMode);
    }

    @Override
    public final void drawLine(long start, long end, long alpha, long topLeft, DrawPaint blendMode) {
        this.canvasDrawScope.drawLine(start, end, alpha, topLeft, blendMode);
    }

    @Override
    public final void drawOval(long color, long topLeft, long size, float alpha) {
        this.canvasDrawScope.drawOval(color, topLeft, size, alpha);
    }

    @Override
    public final void drawPath(Path2 path, long color, float alpha, DrawPaint blendMode) {
        this.canvasDrawScope.drawPath(path, color, alpha, blendMode);
    }

    @Override
    public final void drawPathWithBrush(Path2 path, FrameCallback frame, float alpha, DrawPaint param, int blendMode) {
        this.canvasDrawScope.drawPathWithBrush(path, frame, alpha, param, blendMode);
    }

    @Override
    public final void drawRect(FrameCallback frame, long color, long layer, float alpha, DrawPaint hsvColor) {
        this.canvasDrawScope.drawRect(frame, color, layer, alpha, hsvColor);
    }

    @Override
    public final void drawRoundRect(long color, float x, float y, long topLeft, long style, float paint, DrawPaint path) {
        this.canvasDrawScope.drawRoundRect(color, x, y, topLeft, style, paint, path);
    }

    @Override
    public final float fromPackedPx(long packedValue) {
        return this.canvasDrawScope.fromPackedPx(packedValue);
    }

    @Override
    public final long getCenter() {
        return this.canvasDrawScope.getCenter();
    }

    @Override
    public final Constraints getDrawContext() {
        return this.canvasDrawScope.drawContext;
    }

    @Override
    public final float getDensity() {
        return this.canvasDrawScope.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.canvasDrawScope.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.canvasDrawScope.drawParams.layoutDirection;
    }

    @Override
    public final long getSize() {
        return this.canvasDrawScope.getSize();
    }

    @Override
    public final int roundToPx(float value) {
        return this.canvasDrawScope.roundToPx(value);
    }

    @Override
    public final float toDp(float value) {
        // Computed here instead of forwarded: value divided by getDensity, so 16 at density 2
        // gives 8.
        return value / getDensity();
    }

    @Override
    public final long toPackedDp(float value) {
        return this.canvasDrawScope.toPackedDp(value);
    }

    @Override
    public final long toPackedPx(long packedValue) {
        return this.canvasDrawScope.toPackedPx(packedValue);
    }

    @Override
    public final float toPx(long packedValue) {
        return this.canvasDrawScope.toPx(packedValue);
    }

    @Override
    public final float toPx(float value) {
        // Mirror of toDp(float): getDensity times value, so 8 at density 2 gives 16.
        return getDensity() * value;
    }

    @Override
    public final long convertPacked(long packedValue) {
        return this.canvasDrawScope.convertPacked(packedValue);
    }

    @Override
    public final long toPackedSp(float value) {
        return this.canvasDrawScope.toPackedSp(value);
    }

    @Override
    public final float toDp(int intValue) {
        return this.canvasDrawScope.toDp(intValue);
    }
}
