/*
 * Coordinates for a node's lookahead layout, wrapping a `LookaheadPlaceable`. Most conversions go
 * to the coordinates of its `layoutNode` and are shifted by `calculateOffsetInRoot`, which is the
 * lookahead position minus the regular layout position, both measured from the lookahead root.
 * `positionInAncestor` does the main work. Between two `NodeCoordinates` it sums integer offsets
 * up to a shared placeable or up to each lookahead root. Otherwise it leaves lookahead space at
 * the root and continues in regular layout coordinates.
 */
package unnamed;

public final class NodeCoordinates implements ConfigKey {
    public final LookaheadPlaceable layoutNode;

    public NodeCoordinates(LookaheadPlaceable lookaheadPlaceable) {
        this.layoutNode = lookaheadPlaceable;
    }

    @Override
    public final long windowToLocal(long j) {
        // The layout node maps the window point, then the lookahead-versus-layout offset is added
        // in local space, as in rootToLocal and parentToLocal.
        return PackedOffset.plus(this.layoutNode.layoutNode.windowToLocal(j), calculateOffsetInRoot());
    }

    /**
     * Passes straight through to the layout node, with no lookahead offset applied.
     */
    @Override
    public final void transformMatrixFromLocal(float[] fArr) {
        this.layoutNode.layoutNode.transformMatrixFromLocal(fArr);
    }

    @Override
    public final long localToWindow(long j) {
        ChatRenderer chatRenderer = this.layoutNode.layoutNode;
        // The offset is added in local space before converting to window space, which mirrors
        // `windowToLocal`.
        return chatRenderer.localToWindow(PackedOffset.plus(j, calculateOffsetInRoot()));
    }

    @Override
    public final ConfigKey getParentCoordinates() {
        // Throws IllegalStateException when the node is not attached, before any parent is looked
        // up.
        if (!isAttached()) {
            Logger2.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // Returns the lookahead coordinates of the parent's placeable, or null when there is no
        // parent or the parent has no placeable.
        ChatRenderer chatRenderer = this.layoutNode.layoutNode.outerWrapper.layoutDelegate.measurementHolder.parent;
        if (chatRenderer != null) {
            LookaheadPlaceable parentPlaceable = chatRenderer.getParentPlaceable();
            if (parentPlaceable != null) {
                return parentPlaceable.lookaheadDelegate;
            }
        }
        return null;
    }

    @Override
    public final long localToRoot(long j) {
        return this.layoutNode.layoutNode.localToRoot(PackedOffset.plus(j, calculateOffsetInRoot()));
    }

    /**
     * Example: lookahead position (10,20) from the root delegate and layout position (4,5) from
     * the root node give an offset of (6,15).
     */
    public final long calculateOffsetInRoot() {
        LookaheadPlaceable lookaheadPlaceable = this.layoutNode;
        LookaheadPlaceable findRootPlaceable = DispatcherUtils.findRootPlaceable(lookaheadPlaceable);
        long positionInAncestor = positionInAncestor(findRootPlaceable.lookaheadDelegate, 0L);
        long positionInAncestor2 = lookaheadPlaceable.layoutNode.positionInAncestor(findRootPlaceable.layoutNode, 0L);
        return PackedOffset.minus(positionInAncestor, positionInAncestor2);
    }

    @Override
    public final void transformMatrixFrom(ConfigKey configKey, float[] fArr) {
        this.layoutNode.layoutNode.transformMatrixFrom(configKey, fArr);
    }

    @Override
    public final long getSize() {
        LookaheadPlaceable lookaheadPlaceable = this.layoutNode;
        // Width goes in the high 32 bits and height in the low 32. Masking the height stops a sign
        // extension from spilling into the width. Width 100 and height 40 give `(100L << 32) |
        // 40`.
        return (lookaheadPlaceable.height & 4294967295L) | (((long) lookaheadPlaceable.width) << 32);
    }

    @Override
    public final boolean isAttached() {
        ChatRenderer chatRenderer = this.layoutNode.layoutNode;
        return chatRenderer.getLayoutState$ui_release().attached;
    }

    @Override
    public final long rootToLocal(long j) {
        return PackedOffset.plus(this.layoutNode.layoutNode.rootToLocal(j), calculateOffsetInRoot());
    }

    @Override
    public final long localPositionFrom(ConfigKey configKey, long j) {
        return positionInAncestor(configKey, j);
    }

    @Override
    public final long parentToLocal(long j) {
        return PackedOffset.plus(this.layoutNode.layoutNode.parentToLocal(j), calculateOffsetInRoot());
    }

    @Override
    public final long positionInAncestor(ConfigKey configKey, long j) {
        // Another `NodeCoordinates` is handled in lookahead space. Any other coordinates go
        // through this node's lookahead root into regular layout space.
        boolean z = configKey instanceof NodeCoordinates;
        LookaheadPlaceable lookaheadPlaceable = this.layoutNode;
        if (z) {
            LookaheadPlaceable lookaheadPlaceable2 = ((NodeCoordinates) configKey).layoutNode;
            ChatRenderer chatRenderer = lookaheadPlaceable2.layoutNode;
            // The other node is brought up to date before the common ancestor is searched.
            chatRenderer.ensureUpdated();
            ChatRenderer chatRenderer2 = lookaheadPlaceable.layoutNode;
            ChatRenderer findCommonAncestor = chatRenderer2.findCommonAncestor(chatRenderer);
            LookaheadPlaceable lookaheadPlaceable3 = findCommonAncestor.getParentPlaceable();
            // `j` is put into the form `LongValue` adds to the integer offsets from
            // `calculateOffsetFrom`.
            long roundPackedFloats = ComposerSetters.roundPackedFloats(j);
            // With a shared placeable the result is the other node's offset plus `j`, minus this
            // node's offset. For example, other (30,10), this (5,5) and j (0,0) give (25,5).
            if (lookaheadPlaceable3 != null) {
                long calculateOffsetFrom = lookaheadPlaceable2.calculateOffsetFrom(lookaheadPlaceable3, false);
                long plus = LongValue.plus(calculateOffsetFrom, roundPackedFloats);
                long calculateOffsetFrom2 = lookaheadPlaceable.calculateOffsetFrom(lookaheadPlaceable3, false);
                long difference = LongValue.minus(plus, calculateOffsetFrom2);
                // integer offset converted to a packed float offset
                return ((long) Float.floatToRawIntBits((int) (difference >> 32)) << 32)
                        | (Float.floatToRawIntBits((int) (difference & 4294967295L)) & 4294967295L);
            }
            // With no shared placeable, each side is measured to its own lookahead root, including
            // the root's position. The difference is handed to the regular layout
            // `positionInAncestor` between the two roots' parents.
            LookaheadPlaceable findRootPlaceable = DispatcherUtils.findRootPlaceable(lookaheadPlaceable2);
            long calculateOffsetFrom3 = lookaheadPlaceable2.calculateOffsetFrom(findRootPlaceable, false);
            long plus2 = LongValue.plus(LongValue.plus(calculateOffsetFrom3, findRootPlaceable.position), roundPackedFloats);
            LookaheadPlaceable findRootPlaceable2 = DispatcherUtils.findRootPlaceable(lookaheadPlaceable);
            long calculateOffsetFrom4 = lookaheadPlaceable.calculateOffsetFrom(findRootPlaceable2, false);
            long plus3 = LongValue.plus(calculateOffsetFrom4, findRootPlaceable2.position);
            long minus = LongValue.minus(plus2, plus3);
            long x = Float.floatToRawIntBits((int) (minus >> 32));
            long floatOffset = (Float.floatToRawIntBits((int) (minus & 4294967295L)) & 4294967295L) | (x << 32);
            ChatRenderer chatRenderer3 = findRootPlaceable2.layoutNode.parent;
            // `getClass()` throws NullPointerException when a lookahead root has no parent node.
            chatRenderer3.getClass();
            ChatRenderer chatRenderer4 = findRootPlaceable.layoutNode.parent;
            chatRenderer4.getClass();
            return chatRenderer3.positionInAncestor(chatRenderer4, floatOffset);
        }
        // Measures `j` against this node's own lookahead root. It then subtracts the root's
        // position (widened to floats) to reach the root's layout frame, and adds where the root's
        // parent sits relative to `configKey`.
        LookaheadPlaceable findRootPlaceable3 = DispatcherUtils.findRootPlaceable(lookaheadPlaceable);
        NodeCoordinates nodeCoordinates = findRootPlaceable3.lookaheadDelegate;
        ChatRenderer chatRenderer5 = findRootPlaceable3.layoutNode;
        long positionInAncestor2 = positionInAncestor(nodeCoordinates, j);
        long j2 = findRootPlaceable3.position;
        long j3 = Float.floatToRawIntBits((int) (j2 >> 32));
        long minus2 = PackedOffset.minus(positionInAncestor2, (Float.floatToRawIntBits((int) (j2 & 4294967295L)) & 4294967295L) | (j3 << 32));
        // Throws IllegalStateException if the lookahead root's node is not attached.
        if (!chatRenderer5.getLayoutState$ui_release().attached) {
            Logger2.throwIllegalState("LayoutCoordinate operations are only valid when isAttached is true");
        }
        chatRenderer5.ensureUpdated();
        ChatRenderer parentRenderer = chatRenderer5.parent;
        // A root with no parent measures from itself.
        if (parentRenderer == null) {
            parentRenderer = chatRenderer5;
        }
        long positionInAncestor3 = parentRenderer.positionInAncestor(configKey, 0L);
        return PackedOffset.plus(minus2, positionInAncestor3);
    }

    @Override
    public final Rect2 localBoundingBox(ConfigKey configKey, boolean z) {
        // Delegates to the layout node without the lookahead offset correction.
        return this.layoutNode.layoutNode.localBoundingBox(configKey, z);
    }
}
