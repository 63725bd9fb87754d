package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle

/**
 * Asks the user who came in from an entry point where to go: the Explore tab or their own
 * routines. Each choice runs its action and closes the dialog.
 */
class EntryPointDialog(
    private val styleProvider: UacfStyleProvider,
    private val onExplore: () -> Unit,
    private val onRoutines: () -> Unit,
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.gym_workouts_entry_point_dialog, container, false)
        // Both choices take the host's dialog button colour, as the other dialogs' buttons do.
        styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.DIALOG_DEFAULT_BUTTON)?.let { style ->
            val color = ContextCompat.getColor(view.context, style.textColor)
            view.findViewById<Button>(R.id.entry_point_explore).setTextColor(color)
            view.findViewById<Button>(R.id.entry_point_routines).setTextColor(color)
        }
        view.findViewById<Button>(R.id.entry_point_explore).setOnClickListener {
            onExplore()
            dismiss()
        }
        view.findViewById<Button>(R.id.entry_point_routines).setOnClickListener {
            onRoutines()
            dismiss()
        }
        return view
    }

    companion object {
        const val TAG = "EntryPointDialog"
    }
}
