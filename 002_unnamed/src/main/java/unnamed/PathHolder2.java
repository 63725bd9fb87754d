/*
 * Holds a start path and an end path from PathFactory together with a measure wrapper around a new
 * android PathMeasure. All three are created once in the constructor and kept in final fields.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathHolder2 {

    public final Path2 pathStart;
    public final PathMeasureWrapper measure;
    public final Path2 pathEnd;

    public PathHolder2() {
        final Path2 start = PathFactory.create();
        final PathMeasureWrapper pathMeasureWrapper = new PathMeasureWrapper(new PathMeasure());
        final Path2 end = PathFactory.create();
        this.pathStart = start;
        this.measure = pathMeasureWrapper;
        this.pathEnd = end;
    }
}
