/*
 * Shows an error screen whose message and button action depend on the "ERROR" argument, and leaves
 * it when the view model reports a workout state. onCreateView picks the text from the argument,
 * and for "NULL_WORKOUT" it turns retry into a plain acknowledge. onActivityCreated runs after
 * onCreateView and reads retryEnabled to wire the button, so that order is required. The view
 * model's login and connection flags can replace the message later, and retry asks the view model
 * to check prerequisites again. onStop calls the view model's stop.
 */
package app.wear.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelCreatorFactory
import app.wko.ForwardingObserver
import app.workout.stats.ErrorViewModel
import com.velvadex.android.view.MainActivity
import com.milenex.android2.R

class ErrorFragment : Fragment() {

    /**
     * Cleared only for "NULL_WORKOUT" in onCreateView, then read once in onActivityCreated to
     * choose the button's click action.
     */
    var retryEnabled = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.error_screen, container, false)

        // Any other value, or no argument at all, keeps the message the layout defines.
        when (arguments?.get("ERROR")) {
            "NOT_LOGGED_IN" ->
                rootView.findViewById<TextView>(R.id.message).text = appContext.getString(R.string.not_logged_in)
            "NOT_CONNECTED" ->
                rootView.findViewById<TextView>(R.id.message).text = appContext.getString(R.string.not_connected_to_phone)
            "NULL_WORKOUT" -> {
                retryEnabled = false
                rootView.findViewById<TextView>(R.id.message).text = appContext.getString(R.string.workout_save_error)
                // The label and icon change from retry to acknowledge, matching the showHome
                // action that onActivityCreated attaches when retryEnabled is false.
                rootView.findViewById<TextView>(R.id.tv_try_again).text = appContext.getString(R.string.ok)
                val retryButton = rootView.findViewById<ImageButton>(R.id.retry_button)
                retryButton.setImageResource(R.drawable.ic_done_white)
            }
        }

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // viewModelFactory must be assigned before this point; reading a lateinit property before
        // assignment throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ErrorViewModel::class.java)

        // This observer is owned by the fragment rather than its view. true opens the record
        // screen with false, and false returns home.
        viewModel.startWorkoutObserver.observe(this, ForwardingObserver(viewModel.startWorkoutObserver, Observer { active ->
            if(active) {
                (activity as MainActivity).showRecord(false)
            } else {
                (activity as MainActivity).showHome()
            }
        }))

        viewModel.isUserLoggedInObserver.observe(viewLifecycleOwner, Observer {
            // The value must be non-null or this throws. Only false rewrites the text, so true
            // leaves the current message.
            if(!it!!) {
                rootView.findViewById<TextView>(R.id.message).text = appContext.getString(R.string.not_logged_in)
            }
        })

        viewModel.isConnectedToPhoneObserver.observe(viewLifecycleOwner, Observer {
            if(!it!!) {
                rootView.findViewById<TextView>(R.id.message).text = appContext.getString(R.string.not_connected_to_phone)
            }
        })

        val retryButton = rootView.findViewById<ImageButton>(R.id.retry_button)
        if(retryEnabled) {
            retryButton.setOnClickListener {
                viewModel.checkPrerequisites()
            }
        } else {
            retryButton.setOnClickListener {
                (activity as MainActivity).showHome()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stop()
    }

    lateinit var viewModel: ErrorViewModel

    lateinit var viewModelFactory: ViewModelCreatorFactory

    /**
     * viewModelFactory, appContext and the other lateinit properties must be set before the
     * lifecycle calls that read them; onCreateView already uses appContext.
     */
    lateinit var appContext: Context

    lateinit var rootView: View
}
