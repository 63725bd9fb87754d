/*
 * Shows live duration, distance, calories, heart rate and zone text on a three-stat workout page.
 * onCreateView inflates the layout and writes the distance unit label. onActivityCreated runs
 * afterwards: it fetches a StringStatsViewModel and registers it with the parent RecordFragment so
 * that workout updates reach it. It then observes the view model's text LiveData and writes each
 * value into the matching TextView.
 */
package app.wear.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import wear.units.UserManager
import app.viewmodel.ViewModelCreatorFactory
import app.workout.stats.StringStatsViewModel
import com.milenex.android2.R
import javax.inject.Inject
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class DistanceStatsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelCreatorFactory

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var userManager: UserManager

    private lateinit var viewModel: StringStatsViewModel
    private lateinit var rootView: View

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The parent must be a RecordFragment, or the cast throws ClassCastException. The
        // observers below use viewLifecycleOwner, so their updates stop once this page's view is
        // destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory)[StringStatsViewModel::class.java]
        (parentFragment as RecordFragment).addWorkoutListener(viewModel)

        viewModel.durationText.observe(viewLifecycleOwner, Observer { timeText ->
            rootView.findViewById<TextView>(R.id.main_stat_label).text = timeText
        })

        viewModel.distanceText.observe(viewLifecycleOwner, Observer { distanceText ->
            rootView.findViewById<TextView>(R.id.left_stat_text).text = distanceText
            // The phone's units may arrive after this page was built: the unit follows them.
            showDistanceUnit()
        })

        viewModel.caloriesText.observe(viewLifecycleOwner, Observer { calorieText ->
            rootView.findViewById<TextView>(R.id.second_stat_text).text = calorieText
        })

        viewModel.heartRateText.observe(viewLifecycleOwner, Observer { hrText ->
            rootView.findViewById<TextView>(R.id.right_stat_text).text = hrText
        })

        viewModel.zoneText.observe(viewLifecycleOwner, Observer { zoneText ->
            rootView.findViewById<TextView>(R.id.right_stat_label).text = zoneText
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_stats_three, container, false)

        showDistanceUnit()

        return rootView
    }

    /**
     * Formats R.string.distance with the km or mi string, chosen by userManager.isMetric, so a
     * metric user gets the km unit. It reads rootView, appContext and userManager, so the layout
     * must already be inflated by onCreateView and the injected fields must be set.
     */
    private fun showDistanceUnit() {
        rootView.findViewById<TextView>(R.id.left_stat_label).text = appContext.getString(
            R.string.distance, appContext.getString(
                if (userManager.isMetric) R.string.km else R.string.mi
            )
        )
    }

    override fun onResume() {
        super.onResume()
    }
}
