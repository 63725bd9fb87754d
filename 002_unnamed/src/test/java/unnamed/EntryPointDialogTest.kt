package unnamed

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EntryPointDialogTest {

    @Test
    fun eachChoiceRunsItsOwnActionAndClosesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        for ((buttonId, expected) in listOf(R.id.entry_point_explore to "explore", R.id.entry_point_routines to "routines")) {
            EntryPointDialog(UacfStyleProvider(), { chosen += "explore" }, { chosen += "routines" })
                .show(activity.supportFragmentManager, EntryPointDialog.TAG)
            activity.supportFragmentManager.executePendingTransactions()
            val dialog = activity.supportFragmentManager.findFragmentByTag(EntryPointDialog.TAG) as EntryPointDialog

            dialog.requireView().findViewById<Button>(buttonId).performClick()
            ShadowLooper.idleMainLooper()
            activity.supportFragmentManager.executePendingTransactions()

            assertEquals(expected, chosen.last())
            assertNull(activity.supportFragmentManager.findFragmentByTag(EntryPointDialog.TAG))
        }
        assertEquals(listOf("explore", "routines"), chosen)
    }
}
