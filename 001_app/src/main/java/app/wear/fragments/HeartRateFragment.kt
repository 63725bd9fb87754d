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

import app.wear.AppIds
import app.viewmodel.ViewModelCreatorFactory
import app.wear.viewmodels.HeartRateViewModel

import com.milenex.android2.R

import javax.inject.Inject

/**
 * One page of the record pager, showing current, average and max heart rate.
 */
class HeartRateFragment : Fragment() {
    lateinit var viewModel: HeartRateViewModel
    private lateinit var rootView: View

    @Inject
    lateinit var viewModelFactory: ViewModelCreatorFactory

    @Inject
    lateinit var appContext: Context

    /**
     * Runs after onCreateView, because every observer writes into rootView.
     */
    override fun I(savedInstanceState: Bundle?) {
        super.I(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[HeartRateViewModel::class.java]

        // Assumes this fragment is always a child of RecordFragment; any other parent fails the
        // cast.
        val recordFragment = parentFragment as RecordFragment
        // Registers the view model for workout updates from the parent.
        recordFragment.addWorkoutListener(viewModel)

        viewModel.currentHeartRate.observe(viewLifecycleOwner, Observer { currentHeartRate ->
            rootView.findViewById<TextView>(AppIds.currentHeartRate).text = currentHeartRate
        })
        viewModel.averageHeartRate.observe(viewLifecycleOwner, Observer { averageHeartRate ->
            rootView.findViewById<TextView>(AppIds.averageHeartRate).text = averageHeartRate
        })
        viewModel.maxHeartRate.observe(viewLifecycleOwner, Observer { maxHeartRate ->
            rootView.findViewById<TextView>(AppIds.maxHeartRate).text = maxHeartRate
        })
        // Only a true value changes the layout; nothing restores it if isManual later turns false.
        viewModel.isManual.observe(viewLifecycleOwner, Observer { isManual ->
            if (isManual) {
                // In manual mode the average slot is relabelled as max, and the separate max label
                // is hidden.
                rootView.findViewById<TextView>(AppIds.averageHrLabel).text = appContext.resources.getString(R.string.max_heart_rate_label)
                rootView.findViewById<TextView>(AppIds.maxHrLabel).visibility = View.GONE
                // Both values show a dash, as no readings exist for a manual entry.
                rootView.findViewById<TextView>(AppIds.averageHeartRate).text = "—"
                rootView.findViewById<TextView>(AppIds.maxHeartRate).text = "—"
            }
        })
    }

    override fun T() {
        super.T()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        inflater.inflate(R.layout.fragment_heart_rate, container, false).apply {
            rootView = this
        }

        return rootView
    }

}
