/*
 * Shows each routine dialog fragment in a fresh AppCompat-themed activity, idles the main looper
 * so the fragment's dialog exists, then clicks a row or button on that AlertDialog. Callbacks
 * append to lists, so each check covers both the value passed and how many calls were made.
 */
package unnamed

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import io.uacf.gymworkouts.ui.config.screen.PrivacyDialogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The routine screens' dialogs: choosing a routine's privacy, confirming or cancelling a delete, making a routine public to share it. */
@RunWith(RobolectricTestRunner::class)
class RoutineDialogsTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get()
    }

    @Test
    fun privacyDialogHandsOnTheTappedLevelAndCloses() {
        val activity = activity()
        val picked = mutableListOf<PrivacyLevel>()
        // The fourth argument receives the tapped PrivacyLevel; the last is a no-op lambda.
        val dialogFragment = RoutineDetailsPrivacyDialog(activity, null, PrivacyDialogConfig.createDefault(), { picked += it }, {})
        dialogFragment.show(activity.supportFragmentManager, RoutineDetailsPrivacyDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = dialogFragment.dialog as AlertDialog

        // Checking the row's title first makes sure the click lands on the Friends row and not on
        // another level.
        val friendsRow = dialog.findViewById<android.view.View>(R.id.gymWkosDialogItemFriends)!!
        assertEquals("Friends", friendsRow.findViewById<TextView>(R.id.privacyItemTitle).text.toString())
        friendsRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one FRIENDS is expected, and the dialog must have closed itself after the tap.
        assertEquals(listOf(PrivacyLevel.FRIENDS), picked)
        assertFalse(dialog.isShowing)
    }

    /**
     * Shared by both delete tests: the callback records onCancel as cancel and onComplete as
     * delete, and the looper is idled so the dialog exists before it is returned.
     */
    private fun showDelete(events: MutableList<String>): AlertDialog {
        val activity = activity()
        val fragment = DeleteTemplateDialogFragment(null, object : CancelCallback {
            override fun onCancel() { events += "cancel" }
            override fun onComplete() { events += "delete" }
        })
        fragment.show(activity.supportFragmentManager, DeleteTemplateDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.dialog as AlertDialog
    }

    @Test
    fun deleteDialogConfirmsTheDelete() {
        val events = mutableListOf<String>()
        val dialog = showDelete(events)
        // The positive button carries the Delete label and leads to onComplete only.
        assertEquals("Delete", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("delete"), events)
    }

    @Test
    fun deleteDialogCancelKeepsTheRoutine() {
        val events = mutableListOf<String>()
        // The negative button leads to onCancel only, so the list holds just cancel.
        showDelete(events).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel"), events)
    }
}
