/*
 * Converts a Container into a ConversionResult; implementations may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Converter3 {
  ConversionResult convert(Container container) throws IOException;
}
