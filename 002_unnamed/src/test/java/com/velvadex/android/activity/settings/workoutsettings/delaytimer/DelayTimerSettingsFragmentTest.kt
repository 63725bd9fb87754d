/*
 * Opens the countdown screen in HostActivity by naming the fragment class in the launch intent,
 * then drives its RecyclerView directly: rows() forces a layout so that row() can reach view
 * holders by position. The single test runs over two openings that share RecordSettingsStorage.
 * The first opening switches the countdown on, picks a delay and is destroyed before storage is
 * read. The second opening checks that the switch and the picked row's check mark come back.
 */
package com.velvadex.android.activity.settings.workoutsettings.delaytimer

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.record.prefs.RecordSettingsStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The record countdown setting, opened in the host screen with its view model from the app's graph: switching it on
 * lists the delays, and the delay picked is kept for the next time the screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class DelayTimerSettingsFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * The host picks the screen from the "fragmentClass" extra; setup() takes the activity through
     * create, start and resume, so the list exists when this returns.
     */
    private fun open(): ActivityController<HostActivity> {
        val intent = Intent(context, HostActivity::class.java)
            .putExtra("fragmentClass", DelayTimerSettingsFragment::class.java.name)
        return Robolectric.buildActivity(HostActivity::class.java, intent).setup()
    }

    private fun rows(host: HostActivity): RecyclerView {
        val list = host.findViewById<RecyclerView>(R.id.delayed_timer_list)
        // A fixed 1080 by 4000 pixel layout gives every row room, so each has a view holder; it is
        // redone after any change to the item count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * Fails with a null pointer if that position has not been laid out.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theCountdownIsSwitchedOnAndItsDelayKeptForTheNextOpening() {
        val first = open()
        first.get().let { host ->
            assertEquals(host.getString(R.string.delayStart), host.title)
            var list = rows(host)
            assertEquals(1, list.adapter!!.itemCount)
            val switch = list.row(0).findViewById<SwitchMaterial>(R.id.delay_timer_item_switch)
            assertFalse(switch.isChecked)

            switch.performClick()
            list = rows(host)
            // With the countdown on, the list grows from the switch row alone to nine rows, and
            // the stored delay becomes 5000 ms.
            assertEquals(9, list.adapter!!.itemCount)
            assertEquals(5000L, RecordSettingsStorage(context).delayStartMs)

            list.row(4).performClick()
        }
        // Storage is read only after the first screen is destroyed, so the 30000 ms checked,
        // picked by tapping row 4, is what remains for the next opening.
        first.pause().stop().destroy()
        assertEquals(30000L, RecordSettingsStorage(context).delayStartMs)

        open().get().let { host ->
            val list = rows(host)
            assertTrue(list.row(0).findViewById<SwitchMaterial>(R.id.delay_timer_item_switch).isChecked)
            // Only the picked row shows its check mark; row 1, another delay, does not.
            assertEquals(View.VISIBLE, list.row(4).findViewById<View>(R.id.checkbox).visibility)
            assertEquals(View.INVISIBLE, list.row(1).findViewById<View>(R.id.checkbox).visibility)
        }
    }
}
