/*
 * Resolves a value through a continuation and may throw NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageManager;

public interface PackageVersionResolver {
    Object resolve(ContinuationImpl continuation) throws PackageManager.NameNotFoundException;
}
