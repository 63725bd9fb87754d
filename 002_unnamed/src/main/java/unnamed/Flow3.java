/*
 * A Flow2 that also exposes its items as an untyped List.
 */
package unnamed;

import java.util.List;

public interface Flow3 extends Flow2 {
    List getItems();
}
