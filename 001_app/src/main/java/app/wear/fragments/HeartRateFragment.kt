/*
 * Displays live, average and maximum heart rate on the recording screen. onCreateView only
 * inflates the layout. onActivityCreated builds the view model, registers it with the parent
 * RecordFragment as a workout listener, and binds three text streams to their TextViews, plus an
 * isManual flag that reshapes the labels. The observers write to rootView, so onCreateView must
 * have run first.
 */
package app.wear.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.viewmodel.ViewModelCreatorFactory
import app.workout.stats.HeartRateViewModel

import com.milenex.android2.R

import javax.inject.Inject

class HeartRateFragment : Fragment() {
    lateinit var viewModel: HeartRateViewModel
    private lateinit var rootView: View

    @Inject
    lateinit var viewModelFactory: ViewModelCreatorFactory

    @Inject
    lateinit var appContext: Context

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[HeartRateViewModel::class.java]

        // The cast requires this fragment to be hosted inside RecordFragment, which adds it to its
        // pager; anywhere else the cast throws.
        val recordFragment = parentFragment as RecordFragment
        recordFragment.addWorkoutListener(viewModel)

        viewModel.localHeartRateData.observe(viewLifecycleOwner, Observer { currentHeartRate ->
            rootView.findViewById<TextView>(R.id.currentHeartRate).text = currentHeartRate
        })
        viewModel.heartRateData.observe(viewLifecycleOwner, Observer { averageHeartRate ->
            rootView.findViewById<TextView>(R.id.averageHeartRate).text = averageHeartRate
        })
        viewModel.secondaryHeartRateData.observe(viewLifecycleOwner, Observer { maxHeartRate ->
            rootView.findViewById<TextView>(R.id.maxHeartRate).text = maxHeartRate
        })
        // Only true changes anything: the average label is reused for the max-heart-rate text, the
        // max label is hidden and both value fields show a dash. False leaves the views as they
        // are.
        viewModel.isManual.observe(viewLifecycleOwner, Observer { isManual ->
            if (isManual) {
                rootView.findViewById<TextView>(R.id.averageHrLabel).text = appContext.resources.getString(R.string.max_heart_rate_label)
                rootView.findViewById<TextView>(R.id.maxHrLabel).visibility = View.GONE
                rootView.findViewById<TextView>(R.id.averageHeartRate).text = "—"
                rootView.findViewById<TextView>(R.id.maxHeartRate).text = "—"
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_heart_rate, container, false)

        return rootView
    }

}
