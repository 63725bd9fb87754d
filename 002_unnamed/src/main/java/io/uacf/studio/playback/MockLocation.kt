package io.uacf.studio.playback

import android.location.Location

/**
 * A location read back from a studio log, under the playback's provider name.
 */
class MockLocation(provider: String) : Location(provider)
