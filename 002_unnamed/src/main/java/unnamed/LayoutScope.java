/*
 * Places LayoutItems at positions packed into one long, with x in the high 32 bits and y in the
 * low 32. Before each placement, applyGraphicsLayer passes the mirrored flag to items that are
 * BooleanListeners. The placeAligned methods also mirror x when layoutDirection is not Ltr and
 * contentWidth is not 0, and subclasses supply both of those values. Every placement adds
 * item.offset through LongValue.addOffset.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class LayoutScope implements DensityScope {

    public boolean mirrored;

    public final void applyGraphicsLayer(LayoutItem item) {
        // Items that are not BooleanListeners are placed without receiving mirrored.
        if (item instanceof BooleanListener listener) {
            listener.onChanged(mirrored);
        }
    }

    public static void placeAt(LayoutScope scope, LayoutItem item, int x, int y) {
        // Goes through placeWithAlpha with a float argument of 0 and no layer block.
        scope.placeWithAlpha(item, x, y, 0.0F);
    }

    public static void placeAtPacked(LayoutScope scope, LayoutItem item, long position) {
        scope.applyGraphicsLayer(item);
        item.placeAt(LongValue.addOffset(position, item.offset), 0.0F, null);
    }

    public static void placeAligned(LayoutScope scope, LayoutItem item, int x, int y) {
        // y is masked to 32 bits so a negative y cannot spill into x. For example, x 3 and y -1
        // pack to 0x00000003FFFFFFFF.
        long packedOffset = (long) x << 32 | y & 0xFFFFFFFFL;

        if (scope.layoutDirection() != LayoutDirection.Ltr
                && scope.contentWidth() != 0) {
            // Mirroring measures x from the right and leaves y unchanged. With contentWidth 300,
            // item.offsetX 50 and x 20, the new x is 230.
            long mirrorX = (long) (scope.contentWidth() - item.offsetX - (int) (packedOffset >> 32));
            long mirroredOffset = (mirrorX << 32 | (int) (packedOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            scope.applyGraphicsLayer(item);
            item.placeAt(LongValue.addOffset(mirroredOffset, item.offset), 0.0F, null);
        } else {
            scope.applyGraphicsLayer(item);
            item.placeAt(LongValue.addOffset(packedOffset, item.offset), 0.0F, null);
        }
    }

    public static void placeAlignedWithDefault(LayoutScope scope, LayoutItem item, int x, int y) {
        // Works like placeAligned, except that DEFAULT_BLOCK is passed to placeAt instead of null.
        Function1 block = PlacementDefaults.DEFAULT_BLOCK;
        long packedOffset = (long) x << 32 | y & 0xFFFFFFFFL;

        if (scope.layoutDirection() != LayoutDirection.Ltr
                && scope.contentWidth() != 0) {
            long mirrorX = (long) (scope.contentWidth() - item.offsetX - (int) (packedOffset >> 32));
            long mirroredOffset = (mirrorX << 32 | (int) (packedOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL);
            scope.applyGraphicsLayer(item);
            item.placeAt(LongValue.addOffset(mirroredOffset, item.offset), 0.0F, block);
        } else {
            scope.applyGraphicsLayer(item);
            item.placeAt(LongValue.addOffset(packedOffset, item.offset), 0.0F, block);
        }
    }

    public static void placeAlignedPackedDefault(LayoutScope scope, LayoutItem item, long position) {
        Function1 block = PlacementDefaults.DEFAULT_BLOCK;

        // Here x is taken from the high half of the packed position argument.
        if (scope.layoutDirection() != LayoutDirection.Ltr
                && scope.contentWidth() != 0) {
            long mirrorX = (long) (scope.contentWidth() - item.offsetX - (int) (position >> 32));
            long mirroredOffset = mirrorX << 32 | (int) (position & 0xFFFFFFFFL) & 0xFFFFFFFFL;
            scope.applyGraphicsLayer(item);
            item.placeAt(LongValue.addOffset(mirroredOffset, item.offset), 0.0F, block);
        } else {
            scope.applyGraphicsLayer(item);
            item.placeAt(LongValue.addOffset(position, item.offset), 0.0F, block);
        }
    }

    public static void placeWithCallback(LayoutScope scope, LayoutItem item, int x, int y, Function1 block, int defaults) {
        // Bit 8 of defaults discards the given block and uses DEFAULT_BLOCK; this method does no
        // mirroring.
        if ((defaults & 8) != 0) {
            block = PlacementDefaults.DEFAULT_BLOCK;
        }
        long packedOffset = (long) x << 32 | y & 0xFFFFFFFFL;
        scope.applyGraphicsLayer(item);
        item.placeAt(LongValue.addOffset(packedOffset, item.offset), 0.0F, block);
    }

    public static void placePackedDefault(LayoutScope scope, LayoutItem item, long position) {
        Function1 block = PlacementDefaults.DEFAULT_BLOCK;
        scope.applyGraphicsLayer(item);
        item.placeAt(LongValue.addOffset(position, item.offset), 0.0F, block);
    }

    public final void placeWithAlpha(LayoutItem item, int x, int y, float alpha) {
        applyGraphicsLayer(item);
        item.placeAt(
                LongValue.addOffset((long) x << 32 | y & 0xFFFFFFFFL, item.offset),
                alpha,
                null
        );
    }

    public abstract LayoutDirection layoutDirection();

    public abstract int contentWidth();

    /**
     * Returns NaN unless a subclass overrides it.
     */
    public float alignmentLineOf(RulerNode alignmentLine) {
        return Float.NaN;
    }
}
