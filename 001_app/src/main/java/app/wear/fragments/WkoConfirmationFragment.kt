/*
 * Shows a watch screen that asks whether to save or discard a finished workout, plus a second
 * dialog, built from the same layout, that confirms a discard. onCreateView inflates the root
 * view, gets and registers the view model, sets the save and discard icons and observes saveState.
 * onActivityCreated runs afterwards and relies on rootView and viewModel already being set when it
 * builds the dialog and wires both sets of buttons. onDestroyView dismisses the dialog and stops
 * the view model, pairing with the register call.
 */
package app.wear.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelCreatorFactory
import app.workout.stats.ConfirmationViewModel
import com.velvadex.android.view.MainActivity
import com.milenex.android2.R
import javax.inject.Inject

class WkoConfirmationFragment : Fragment() {
  @Inject internal lateinit var viewModelFactory: ViewModelCreatorFactory
  @Inject internal lateinit var appContext: Context
  private lateinit var rootView: View
  private lateinit var viewModel: ConfirmationViewModel
  /**
   * Assigned only in onActivityCreated, which is why onDestroyView checks isInitialized before
   * dismissing.
   */
  lateinit var discardDialog: Dialog

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Dialog that asks before the workout is discarded
    val dialogView = LayoutInflater.from(activity).inflate(R.layout.confirmation_screen, null)
    // The host must be MainActivity, or this cast throws ClassCastException.
    discardDialog = Dialog((activity as MainActivity))
    discardDialog.setContentView(dialogView)
    // The dialog inflates its own copy of confirmation_screen, so the ids below resolve inside
    // dialogView and not rootView.
    val hiddenMessage = dialogView.findViewById<TextView>(R.id.message)
    hiddenMessage.text = appContext.getString(R.string.discard_wko)
    val discardOk = dialogView.findViewById<ImageButton>(R.id.button_ok)
    discardOk.setOnClickListener { viewModel.onResumed(false) }
    val discardCancel = dialogView.findViewById<ImageButton>(R.id.button_cancel)
    discardCancel.setOnClickListener { discardDialog.dismiss() }

    val saveMessage = rootView.findViewById<TextView>(R.id.message)
    saveMessage.text = appContext.getString(R.string.save_wko)
    // Save acts on one tap, while the discard icon only opens the dialog, so discarding needs a
    // second tap on its OK.
    rootView.findViewById<ImageButton>(R.id.button_ok).setOnClickListener { viewModel.onActiveChanged(false) }
    rootView.findViewById<ImageButton>(R.id.button_cancel).setOnClickListener { discardDialog.show() }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    rootView = inflater.inflate(R.layout.confirmation_screen, container, false)

    viewModel = ViewModelProvider(this, viewModelFactory).get(ConfirmationViewModel::class.java)
    // The phone's SAVED or DISCARDED reaches this view model while the screen shows.
    viewModel.register()

    rootView.findViewById<ImageButton>(R.id.button_ok).setImageDrawable(appContext.getDrawable(R.drawable.ic_save))
    rootView.findViewById<ImageButton>(R.id.button_cancel).setImageDrawable(appContext.getDrawable(R.drawable.ic_discard))

    // Bound to viewLifecycleOwner, so updates stop once the view is destroyed, even if the
    // fragment lives on.
    viewModel.saveState.observe(viewLifecycleOwner, ConfirmationObserver<Boolean>(this))

    return rootView
  }

  override fun onStart() {
    super.onStart()
  }

  override fun onDestroyView() {
    // Dismissed first so the dialog window does not outlive the fragment's view; the check covers
    // a view torn down before onActivityCreated ran.
    if (::discardDialog.isInitialized) discardDialog.dismiss()
    super.onDestroyView()
    viewModel.stop()
  }
}
