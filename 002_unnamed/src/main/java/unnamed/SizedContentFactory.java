/*
 * Builds a measured layer of a given width and height through create. Two shortcut paths supply an
 * empty alignment-line map and null rulers.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface SizedContentFactory extends LayoutDirectionHolder {
    static MeasuredLayer createWithEmptyMap(SizedContentFactory factory, int width, int height, Function1 placementBlock) {
        return factory.createWithMap(width, height, CollectionsHelper.emptyMap(), placementBlock);
    }

    default MeasuredLayer createWithMap(int width, int height, Map alignmentLines, Function1 placementBlock) {
        // Passes null for rulers, so create gets no rulers function on this path.
        return create(width, height, alignmentLines, null, placementBlock);
    }

    MeasuredLayer create(int width, int height, Map alignmentLines, Function1 rulers, Function1 placementBlock);
}
