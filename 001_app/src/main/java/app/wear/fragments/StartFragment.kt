/*
 * Start screen for a workout that moves to recording or to an error screen according to the view
 * model's state. The start button sets startRequested before asking the view model to unpause, so
 * a running state that follows is passed to showRecord as true. A running state that arrives
 * without a tap passes false. False readiness or connection calls showError with the same keys
 * ErrorFragment checks. The view model is registered in onStart and stopped in onStop.
 */
package app.wear.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelCreatorFactory
import app.workout.stats.StartViewModel
import com.velvadex.android.view.MainActivity
import com.milenex.android2.R

/**
 * Starts a new workout or displays an error message with a call to action
 */
class StartFragment : Fragment() {

    lateinit var rootView: View

    /**
     * Once set, it stays true for the life of this fragment instance.
     */
    var startRequested = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // viewModelFactory must be set before this point. onCreateView has already assigned
        // rootView, which these observers use.
        viewModel = ViewModelProvider(this, viewModelFactory).get(StartViewModel::class.java)

        viewModel.activityTypeData.observe(viewLifecycleOwner, Observer {
            val t = rootView.findViewById<TextView>(R.id.tv_activity)
            t.text = it
        })

        viewModel.runningData.observe(viewLifecycleOwner, Observer { active ->
            if(active) {
                (activity as MainActivity).showRecord(startRequested)
            }
        })

        // Values must be non-null; true does nothing, so the screen stays.
        viewModel.readyData.observe(viewLifecycleOwner, Observer {
            if(!it!!) {
                (activity as MainActivity).showError("NOT_LOGGED_IN")
            }
        })

        viewModel.connectedData.observe(viewLifecycleOwner, Observer {
            if(!it!!) {
                (activity as MainActivity).showError("NOT_CONNECTED")
            }
        })

        val textView = rootView.findViewById<TextView>(R.id.tv_activity)
        textView.isSelected = true

        val startButton = rootView.findViewById<Button>(R.id.button_start)
        startButton.setOnClickListener {
            // Set before unpausing, so a runningData update caused by this call already sees true.
            startRequested = true
            viewModel.onPausedChanged(false)
        }

        val exerciseButton = rootView.findViewById<TextView>(R.id.select_exercise)
        exerciseButton.isSelected = true
        exerciseButton.setOnClickListener {
            // Using add rather than replace keeps this fragment under the picker. The back-stack
            // entry lets Back remove the picker and show this screen again.
            val transaction = (activity as MainActivity).supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, ActivityPickerFragment())
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // Listens to the phone while the fragment is visible; onStop stops it.
        viewModel.register()
    }

    override fun onStop() {
        super.onStop()
        // This pairs with register in onStart, so the view model is only registered while the
        // fragment is started.
        viewModel.stop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_start, container, false)

        val scrollView = rootView.findViewById<ScrollView>(R.id.scroll_view)
        // Focus goes to the scroll view, so key and rotary input scroll it.
        scrollView.requestFocus()

        return rootView
    }

    lateinit var viewModelFactory: ViewModelCreatorFactory

    lateinit var viewModel: StartViewModel
}
