/*
 * Calls ShoeOobeDiscoveryCallback's scan and device methods directly and advances the main
 * looper's clock to make the delayed verdict fire. Found shoes and error code pairs go into lists,
 * so each test checks which verdict came and how often.
 */
package unnamed

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.ua.dalnelia.DiscoveryResult
import com.ua.dalnelia.ble.BleUtil
import com.velvadex.android.config.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The shoe set-up's scan verdict (ShoeOobeViewModel's discovery callback): two seconds after the first shoe in range
 * (or after the scan starts) it tells one shoe found, several shoes, a weak signal or none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShoeOobeDiscoveryCallbackTest {

    private val app = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val found = mutableListOf<DiscoveryResult?>()
    private val errors = mutableListOf<Pair<Int, Int>>()
    private val callback = object : ShoeOobeDiscoveryCallback() {
        override fun onDeviceFound(result: DiscoveryResult?) {
            found.add(result)
        }

        override fun onErrorFound(errorCode: Int, errorDetail: Int) {
            errors.add(errorCode to errorDetail)
        }
    }

    private fun shoe(address: String, rssi: Int?) =
        DiscoveryResult(AtlasV2Device(BleUtil.getAdapter(app)!!.getRemoteDevice(address)), rssi)

    /**
     * idleFor moves the looper clock forward and runs everything due by then.
     */
    private fun waitMillis(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun oneShoeInRangeIsReportedTwoSecondsAfterItIsSeen() {
        val result = shoe("00:11:22:33:AA:01", -60)
        callback.onScanStarted()
        // The update is a new object with a stronger signal, yet the reported result is the one
        // first discovered.
        callback.onDeviceDiscovered(result)
        callback.onDeviceUpdated(shoe("00:11:22:33:AA:01", -50))
        // Nothing at 1 999 ms; one more millisecond reaches the two seconds.
        waitMillis(1999)
        assertTrue(found.isEmpty())
        waitMillis(1)

        assertEquals(1, found.size)
        assertSame(result, found[0])
        assertTrue(errors.isEmpty())
    }

    @Test
    fun theVerdictTellsSeveralShoesAWeakSignalOrNone() {
        // Two shoes seen without onScanStarted give the pair (1, 0) two seconds later.
        callback.onDeviceDiscovered(shoe("00:11:22:33:AA:01", -60))
        callback.onDeviceDiscovered(shoe("00:11:22:33:AA:02", -95))
        waitMillis(2000)
        assertEquals(listOf(1 to 0), errors)

        // resetState clears the round, but errors keeps every pair, hence the indexes 1 and 2
        // below.
        callback.resetState()
        callback.onScanStarted()
        // A shoe at -96 and one with no RSSI give (2, -96), the detail being the weak shoe's RSSI.
        callback.onDeviceDiscovered(shoe("00:11:22:33:AA:03", -96))
        callback.onDeviceDiscovered(shoe("00:11:22:33:AA:04", null))
        waitMillis(2000)
        assertEquals(2 to -96, errors[1])

        callback.resetState()
        callback.onScanStarted()
        // With nothing discovered, the scan start alone leads to (3, 0).
        waitMillis(2000)
        assertEquals(3 to 0, errors[2])
        assertTrue(found.isEmpty())
    }

    @Test
    fun aStoppedScanGivesNoVerdict() {
        callback.onScanStarted()
        callback.onDeviceDiscovered(shoe("00:11:22:33:AA:01", -60))
        // Stopping the scan cancels the pending verdict: five seconds later both lists are still
        // empty.
        callback.onScanStopped()
        waitMillis(5000)

        assertTrue(found.isEmpty())
        assertTrue(errors.isEmpty())
    }
}
