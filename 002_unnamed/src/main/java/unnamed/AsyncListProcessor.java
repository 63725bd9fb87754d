/*
 * Processes a list against a continuation frame and exposes its PackageVersionResolver
 * configuration.
 */
package unnamed;

import java.util.List;

public interface AsyncListProcessor {
    PackageVersionResolver getConfig();

    Object processList(List list, ContinuationFrame continuation);
}
