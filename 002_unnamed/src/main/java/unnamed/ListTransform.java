/*
 * Single-method contract turning a raw List into an arbitrary result object.
 */
package unnamed;

import java.util.List;

public interface ListTransform {
    Object convert(List list);
}
