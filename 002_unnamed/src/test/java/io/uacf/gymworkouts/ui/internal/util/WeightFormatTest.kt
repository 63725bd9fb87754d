/*
 * Checks WeightFormat output under the en-US locale, which sets comma grouping and a dot decimal
 * point. Input weights are in kilograms: 100 kg shows as 220.5 lbs in imperial and as 220 LBS in
 * hybrid without the decimal.
 */
package io.uacf.gymworkouts.ui.internal.util

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class WeightFormatTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun metricShowsKilogramsAndImperialOrHybridPounds() {
        assertEquals("1,234.6 kg", WeightFormat(context, MeasurementSystem.METRIC).format(1234.56))
        assertEquals("220.5 lbs", WeightFormat(context, MeasurementSystem.IMPERIAL).format(100.0))
        assertEquals("220 LBS", WeightFormat(context, MeasurementSystem.HYBRID).formatWithoutDecimal(100.0))
    }

    @Test
    fun roundedAndHiddenZeroWeights() {
        // With the second argument true, 72.6 is rounded to 73 and still shown with one decimal
        // place.
        assertEquals("73.0 kg", WeightFormat(context, MeasurementSystem.METRIC).format(72.6, true))
        // True hides a zero weight as "-", while false shows "0 kg".
        assertEquals("-", WeightFormat(context, MeasurementSystem.METRIC).formatWithoutDecimalLowerCase(0.0, true))
        assertEquals("0 kg", WeightFormat(context, MeasurementSystem.METRIC).formatWithoutDecimalLowerCase(0.0, false))
    }
}
