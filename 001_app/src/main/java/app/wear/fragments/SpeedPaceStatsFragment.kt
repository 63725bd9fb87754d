/*
 * Shows a two-stat workout page whose labels depend on the unit system and display flags held by a
 * ConfigurableStatsViewModel. onCreateView only inflates the layout. onActivityCreated runs after
 * it and builds the labels once from the view model's flags. It then registers the view model as a
 * workout listener on the parent RecordFragment and observes pace, secondary pace, local heart
 * rate and zone text into fixed TextViews.
 */
package app.wear.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.viewmodel.ViewModelCreatorFactory
import app.workout.stats.ConfigurableStatsViewModel
import com.milenex.android2.R
import javax.inject.Inject
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

class SpeedPaceStatsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelCreatorFactory

    @Inject
    lateinit var baseContext: Context

    private lateinit var viewModel: ConfigurableStatsViewModel
    private lateinit var rootView: View

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[ConfigurableStatsViewModel::class.java]

        // The unit comes from two flags: metric with paceDecimal gives kmph, metric alone gives
        // min_per_km, imperial with paceDecimal gives mph, and neither gives min_per_mile.
        val paceLabel = baseContext.getString(
            when {
                viewModel.userManager.isMetric && viewModel.paceDecimal -> R.string.kmph
                viewModel.userManager.isMetric -> R.string.min_per_km
                viewModel.paceDecimal -> R.string.mph
                else -> R.string.min_per_mile
            }
        )

        // With showStats set, the main label is speed or pace formatted with the unit, for example
        // pace with min_per_km for a metric user without paceDecimal. Otherwise it uses
        // R.string.duration, which is still passed paceLabel as its argument.
        rootView.findViewById<TextView>(R.id.main_stat_label).text = baseContext.getString(
            if (viewModel.showStats)
                if (viewModel.paceDecimal) R.string.speed else R.string.pace
            else R.string.duration, paceLabel
        )

        // Makes the same choice as the main label but uses average speed or average pace, or
        // calories when showStats is false.
        rootView.findViewById<TextView>(R.id.second_stat_label).text = baseContext.getString(
            if (viewModel.showStats)
                if (viewModel.paceDecimal) R.string.avg_speed else R.string.avg_pace
            else R.string.calories, paceLabel
        )

        (parentFragment as RecordFragment).addWorkoutListener(viewModel)

        viewModel.paceText.observe(viewLifecycleOwner, Observer {
            rootView.findViewById<TextView>(R.id.main_stat_text).text = it
        })

        viewModel.secondaryPaceText.observe(viewLifecycleOwner, Observer {
            rootView.findViewById<TextView>(R.id.second_stat_text).text = it
        })

        viewModel.localHeartRateText.observe(viewLifecycleOwner, Observer {
            rootView.findViewById<TextView>(R.id.right_stat_text).text = it
        })

        viewModel.zoneText.observe(viewLifecycleOwner, Observer {
            rootView.findViewById<TextView>(R.id.right_stat_label).text = it
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_stats_two, container, false)
        return rootView
    }
}
