/*
 * Exercises two pieces of the routine details screen inside a Robolectric AppCompat activity: the
 * number pad view typing into an EditText through that field's input connection, and the
 * save-changes dialog fragment. Listeners append to an events list, so each test checks which
 * callbacks came and in what order.
 */
package unnamed

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import io.uacf.gymworkouts.ui.internal.RoutinesKeyboardView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The routine details screen's own parts: its number pad and the save-changes prompt before logging an edited routine. */
@RunWith(RobolectricTestRunner::class)
class RoutineDetailsScreenPartsTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // setup() runs onCreate, and AppCompat components need a Theme.AppCompat theme by then, so
        // the theme is applied before setup.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get()
    }

    /**
     * Depth-first search of the view tree for the first Button whose text equals the label; null
     * when none matches, which callers turn into a failure with !!.
     */
    private fun View.key(label: String): Button? = when {
        this is Button && text.toString() == label -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).key(label) }
        else -> null
    }

    @Test
    fun keyboardTypesIntoTheEditedFieldUntilDismissed() {
        val activity = activity()
        val field = EditText(activity)
        val keyboard = RoutinesKeyboardView(activity)
        val events = mutableListOf<String>()
        keyboard.setListener(object : RoutinesKeyboardView.KeyboardListener {
            override fun onSoftBackPressed() { events += "back" }
            override fun onWeightComplete() { events += "weight" }
            override fun onRepsCompleted() { events += "reps" }
        })
        // The keyboard writes to the field only through this connection, so the text checks below
        // show what the keys commit.
        keyboard.setInputConnection(field.onCreateInputConnection(EditorInfo())!!)

        // 1 and 2 type 12, Del removes the 2, then . and 5 give 1.5.
        listOf("1", "2", "Del", ".", "5").forEach { keyboard.key(it)!!.performClick() }
        assertEquals("1.5", field.text.toString())
        assertEquals(View.VISIBLE, keyboard.visibility)

        // Next before any stat type is set reports reps; after setStatType(LOAD) it reports
        // weight, and Hide reports back.
        keyboard.key("Next")!!.performClick()
        keyboard.setStatType(FieldName.LOAD)
        keyboard.key("Next")!!.performClick()
        keyboard.key("Hide")!!.performClick()
        assertEquals(listOf("reps", "weight", "back"), events)

        // After dismiss, a key click leaves the text unchanged and the view is GONE.
        keyboard.dismiss()
        keyboard.key("7")!!.performClick()
        assertEquals("1.5", field.text.toString())
        assertEquals(View.GONE, keyboard.visibility)
    }

    @Test
    fun saveChangesDialogLogsTheRoutineOnSave() {
        val activity = activity()
        val events = mutableListOf<String>()
        val fragment = SaveChangesDialog(null) { events += "log" }
        fragment.show(activity.supportFragmentManager, "RoutineDetailsFragment")
        // show() commits its transaction later on the main looper, so the looper is idled before
        // the dialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.dialog as AlertDialog

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idled again so anything the click posts has run before events is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("log"), events)
    }
}
