/*
 * The fragment wires the password field and the submit button to PasswordViewModel. It reflects
 * the view model's request state through PasswordStateObserver, and showLoading switches the
 * spinner and the button. The view model also receives the session time.
 */
package io.uacf.thumbprint.ui.internal.password

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import io.uacf.thumbprint.ui.R
import unnamed.PasswordTextWatcher
import unnamed.ThumbprintBaseFragment

/**
 * The change-password screen: one password field and a button that sets it, with a loading
 * indicator while the request runs.
 */
class PasswordFragment : ThumbprintBaseFragment<PasswordViewModel>() {
    /**
     * These two values are handed to ThumbprintBaseFragment through its overrides.
     */
    override val layoutResId: Int = R.layout.fragment_change_password
    override val viewModelClass: Class<*> = PasswordViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the layout lacks this id.
        val passwordInput = view.findViewById<EditText>(R.id.change_password_input)!!
        passwordInput.addTextChangedListener(PasswordTextWatcher(this))
        // Each time the field loses focus, one "password_field_left" event is reported.
        passwordInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.onPasswordFocusLost()
            }
        }
        view.findViewById<Button>(R.id.change_password_submit)!!.setOnClickListener { viewModel.submit() }
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, PasswordStateObserver(this))
    }

    fun showLoading(loading: Boolean) {
        // Returns early when there is no view, such as when a state arrives after the view was
        // destroyed.
        val root = view ?: return
        root.findViewById<ProgressBar>(R.id.change_password_loading)!!.visibility = if (loading) View.VISIBLE else View.GONE
        // Disables submit while loading, so no second request starts from the button.
        root.findViewById<Button>(R.id.change_password_submit)!!.isEnabled = !loading
    }

    /**
     * Reported by the view model as "change_password_viewed" with the elapsed time.
     */
    override fun recordSessionTime(timeElapsedMs: Long) {
        viewModel.onSessionEnded(timeElapsedMs)
    }

    companion object
}
