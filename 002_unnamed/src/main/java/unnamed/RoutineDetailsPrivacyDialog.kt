/*
 * Shows a dialog with three privacy options, public, friends and private, and reports the tapped
 * one through onLevelSelected before dismissing. The dialog is built from a layout resource. The
 * option rows are filled in only once the dialog is shown, with text taken from config and
 * optional text styles from styleProvider. When config is present, canceling the dialog calls
 * onCancel.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import io.uacf.gymworkouts.ui.config.screen.PrivacyDialogConfig
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles

class RoutineDetailsPrivacyDialog(
    private val ctx: Context,
    private val styleProvider: UacfStyleProvider?,
    private val config: PrivacyDialogConfig?,
    private val onLevelSelected: (PrivacyLevel) -> Unit,
    private val onCancel: () -> Unit
) : DialogFragment() {

    companion object {
        const val TAG = "RoutineDetailsPrivacyDialog"
    }

    /**
     * Builds the dialog with the Context passed to the constructor and defers binding to the show
     * listener, because the rows of the layout given to setView can be found only after the dialog
     * has inflated it.
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val builder = AlertDialog.Builder(ctx)
        builder.setView(R.layout.gym_workouts_privacy_dialog)
        val dialog = builder.create()
        dialog.setOnShowListener { setupDialog(dialog) }

        return dialog
    }

    fun setupDialog(dialog: AlertDialog) {
        val c = config
        // With a null config nothing is bound: the rows keep the layout's own content, have no
        // click handlers, and canceling does not call onCancel.
        if (c != null) {
            dialog.setOnCancelListener { onCancel() }

            val decorView = dialog.findViewById<View>(android.R.id.content)

            decorView?.apply {
                findViewById<TextView>(R.id.gym_workouts_dialog_description)?.apply {
                    setText(c.dialogBodyRes)
                }

                findViewById<View>(R.id.gymWkosDialogItemPublic).apply {
                    bindOption(
                        this,
                        c.publicLevelRes,
                        c.publicLevelExplanationRes,
                        R.drawable.ic_privacy_public
                    )
                }
                findViewById<View>(R.id.gymWkosDialogItemFriends).apply {
                    bindOption(
                        this,
                        c.friendsLevelRes,
                        c.friendsLevelExplanationRes,
                        R.drawable.ic_privacy_friends
                    )
                }
                findViewById<View>(R.id.gymWkosDialogItemPrivate).apply {
                    bindOption(
                        this,
                        c.privateLevelRes,
                        c.privateLevelExplanationRes,
                        R.drawable.ic_privacy_me
                    )
                }
            }
        }
    }
    /**
     * Wires one option row with its click handler, its title and description text (styled when a
     * provider exists) and its icon. The row's view id later decides which level a click reports,
     * so each row must keep one of the three ids matched in onOptionClicked.
     */
    fun bindOption(view: View, titleRes: Int, descriptionRes: Int, iconRes: Int) {
        view.setOnClickListener { onOptionClicked(it) }
        view.findViewById<TextView>(R.id.privacyItemTitle).apply {
            setText(titleRes)
            styleProvider?.let {
                applyStyles(it.getTextStyle(UacfTextStyle.TextStyleKind.PRIVACY_DIALOG_OPTIONS_TITLE))
            }
        }
        view.findViewById<TextView>(R.id.privacyItemDescription).apply {
            setText(descriptionRes)
            styleProvider?.let {
                applyStyles(it.getTextStyle(UacfTextStyle.TextStyleKind.PRIVACY_DIALOG_OPTIONS_DESCRIPTION))
            }
        }
        view.findViewById<ImageButton>(R.id.privacyIcon).apply {
            setImageResource(iconRes)
        }
    }
    private fun onOptionClicked(view: View) {
        // Maps the clicked row's id to a level, and any other id falls back to FRIENDS; the
        // callback runs first and the dialog is dismissed afterwards.
        onLevelSelected(when(view.id) {
            R.id.gymWkosDialogItemPublic -> PrivacyLevel.PUBLIC
            R.id.gymWkosDialogItemFriends -> PrivacyLevel.FRIENDS
            R.id.gymWkosDialogItemPrivate -> PrivacyLevel.PRIVATE
            else -> PrivacyLevel.FRIENDS
        })
        dismiss()
    }
}
