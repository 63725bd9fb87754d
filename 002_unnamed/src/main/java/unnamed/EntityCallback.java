/*
 * Contract for turning the contents of an InputStream into a parsed result object.
 */
package unnamed;

import java.io.InputStream;

public interface EntityCallback<T> {
   Object parse(InputStream stream);
}
