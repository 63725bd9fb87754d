package unnamed;

import java.util.Map;

/**
 * Interface for defining headers.
 */
public interface HeaderProvider {
  HeaderSet DEFAULT = createDefaultHeaders();

  /**
   * Builds the shared DEFAULT header set from an empty header map.
   */
  static HeaderSet createDefaultHeaders() {
    Object emptyHeaders = DefaultHeaderMaps.EMPTY;
    Map headers = (Map)DefaultHeaderMaps.EMPTY;
    return new HeaderSet((Map)headers);
  }

  /**
   * Provides a map of headers.
   *
   * @return A map of header key-value pairs.
   */
  Map getHeaders();
}
