/*
 * Detects a Robolectric run once, at class load, by comparing the lowercased build fingerprint
 * with "robolectric". On any other fingerprint, or a null one, testEnvironment is null.
 */
package unnamed

import android.os.Build

abstract class TestEnvironmentHolder {
    companion object {
        @JvmField
        val testEnvironment: RobolectricEnvironment? =
            Build.FINGERPRINT?.lowercase()?.let { fingerprint ->
                if (fingerprint == "robolectric") {
                    RobolectricEnvironment()
                } else {
                    null
                }
            }
    }
}
