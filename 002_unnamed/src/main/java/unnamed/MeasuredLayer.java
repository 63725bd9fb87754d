/*
 * Layer that reports its width, height and a map of values and can be reset; filter() defaults to
 * null.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface MeasuredLayer {

    Map values();

    void reset();

    default Function1 filter() {
        return null;
    }

    int getHeight();

    int getWidth();
}
