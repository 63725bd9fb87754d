package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import io.uacf.gymworkouts.ui.config.screen.PrivacyDialogConfig
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle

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

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val builder = AlertDialogBuilder(ctx)
        builder.setView(GymWorkoutsLayoutIds.gym_workouts_privacy_dialog)
        val dialog = builder.create()
        // Setup waits until the dialog is shown, because views from the layout passed to setView
        // can only be found after that.
        dialog.setOnShowListener { setupDialog(dialog) }

        return dialog
    }

    fun setupDialog(dialog: AlertDialogImpl) {
        val c = config
        // With a null config nothing is bound, not even the cancel listener, so onCancel never
        // fires.
        if (c != null) {
            dialog.setOnCancelListener { onCancel() }

            val decorView = dialog.findViewById<View>(android.R.id.content)

            decorView?.apply {
                findViewById<TextView>(GymWorkoutsViewIds.gym_workouts_dialog_description)?.apply {
                    setText(c.dialogBodyRes)
                }

                findViewById<View>(GymWorkoutsViewIds.gymWkosDialogItemPublic).apply {
                    bindOption(
                        this,
                        c.publicLevelRes,
                        c.publicLevelExplanationRes,
                        DrawableRes.ic_privacy_public
                    )
                }
                findViewById<View>(GymWorkoutsViewIds.gymWkosDialogItemFriends).apply {
                    bindOption(
                        this,
                        c.friendsLevelRes,
                        c.friendsLevelExplanationRes,
                        DrawableRes.ic_privacy_friends
                    )
                }
                findViewById<View>(GymWorkoutsViewIds.gymWkosDialogItemPrivate).apply {
                    bindOption(
                        this,
                        c.privateLevelRes,
                        c.privateLevelExplanationRes,
                        DrawableRes.ic_privacy_me
                    )
                }
            }
        }
    }
    /**
     * Wires one option row. The click handler maps the row's own view id to a level, so the view
     * passed in must carry one of the three item ids.
     */
    fun bindOption(view: View, titleRes: Int, descriptionRes: Int, iconRes: Int) {
        view.setOnClickListener { onOptionClicked(it) }
        view.findViewById<TextView>(GymWorkoutsViewIds.privacyItemTitle).apply {
            setText(titleRes)
            // Text styles are applied only when a styleProvider is given. Otherwise the layout's
            // own styling stays.
            styleProvider?.let {
                applyTextStyle(this, it.getTextStyle(UacfTextStyle.TextStyleKind.PRIVACY_DIALOG_OPTIONS_TITLE))
            }
        }
        view.findViewById<TextView>(GymWorkoutsViewIds.privacyItemDescription).apply {
            setText(descriptionRes)
            styleProvider?.let {
                applyTextStyle(this, it.getTextStyle(UacfTextStyle.TextStyleKind.PRIVACY_DIALOG_OPTIONS_DESCRIPTION))
            }
        }
        view.findViewById<ImageButton>(GymWorkoutsViewIds.privacyIcon).apply {
            setImageResource(iconRes)
        }
    }
    private fun onOptionClicked(view: View) {
        // An unrecognised id falls back to FRIENDS rather than failing.
        onLevelSelected(when(view.id) {
            GymWorkoutsViewIds.gymWkosDialogItemPublic -> PrivacyLevel.PUBLIC
            GymWorkoutsViewIds.gymWkosDialogItemFriends -> PrivacyLevel.FRIENDS
            GymWorkoutsViewIds.gymWkosDialogItemPrivate -> PrivacyLevel.PRIVATE
            else -> PrivacyLevel.FRIENDS
        })
        // The selection callback runs before the dialog is dismissed.
        dismiss()
    }
}
