package app.wear.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AppIds
import app.viewmodel.ViewModelCreatorFactory
import app.workout.stats.ConfigurableStatsViewModel
import com.milenex.android2.R
import javax.inject.Inject
import l.i.d.m_2
import l.j.p
import l.j.v
import l.j.x
import l.j.y
import l.j.z

class SpeedPaceStatsFragment : m_2() {

    @Inject
    lateinit var viewModelFactory: ViewModelCreatorFactory

    @Inject
    lateinit var baseContext: Context

    private lateinit var viewModel: ConfigurableStatsViewModel
    private lateinit var rootView: View

    override fun I(savedInstanceState: Bundle?) {
        super.I(savedInstanceState)

        // Reuses the model kept in this fragment's store, or creates one with the factory and stores it
        val factory = viewModelFactory
        val store: z = e()
        val canonicalName = ConfigurableStatsViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Follows the androidx default key format, so this class's model is shared with any lookup
        // made under that key.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var model: v? = store.a[key]
        if (ConfigurableStatsViewModel::class.java.isInstance(model)) {
            if ((factory as Any) is y) {
                val requeryFactory = factory as y
            }
        } else {
            // This runs only when the store holds no matching model; the new model is saved under
            // the key.
            model = if ((factory as Any) is x) (factory as x).b(key, ConfigurableStatsViewModel::class.java)
            else factory.a(ConfigurableStatsViewModel::class.java)
            store.a.put(key, model)?.r()
        }
        viewModel = model as ConfigurableStatsViewModel

        val paceLabel = baseContext.getString(
            when {
                // Order matters: metric with decimal shows km/h, metric alone shows min/km,
                // decimal alone shows mph, and neither shows min/mile.
                viewModel.userManager.isMetric && viewModel.paceDecimal -> R.string.kmph
                viewModel.userManager.isMetric -> R.string.min_per_km
                viewModel.paceDecimal -> R.string.mph
                else -> R.string.min_per_mile
            }
        )

        // With showStats off this label shows duration; paceLabel is still passed as the format
        // argument.
        rootView.findViewById<TextView>(AppIds.main_stat_label).text = baseContext.getString(
            if (viewModel.showStats)
                if (viewModel.paceDecimal) R.string.speed else R.string.pace
            else R.string.duration, paceLabel
        )

        // The second label shows average speed or pace, or calories when showStats is off.
        rootView.findViewById<TextView>(AppIds.second_stat_label).text = baseContext.getString(
            if (viewModel.showStats)
                if (viewModel.paceDecimal) R.string.avg_speed else R.string.avg_pace
            else R.string.calories, paceLabel
        )

        (w as RecordFragment).addWorkoutListener(viewModel)

        // The emitted value is ignored and paceText is read from the model, so the live data only
        // signals a change.
        viewModel.paceLive.d(C(), p {
            rootView.findViewById<TextView>(AppIds.main_stat_text).text = viewModel.paceText
        })

        viewModel.secondaryPaceLive.d(C(), p {
            rootView.findViewById<TextView>(AppIds.second_stat_text).text = viewModel.secondaryPaceText
        })

        // Heart rate text is refreshed on local heart rate updates, not on the other heart rate
        // stream.
        viewModel.localHeartRateLive.d(C(), p {
            rootView.findViewById<TextView>(AppIds.right_stat_text).text = viewModel.heartRateText
        })

        viewModel.zoneLive.d(C(), p {
            rootView.findViewById<TextView>(AppIds.right_stat_label).text = viewModel.zoneText
        })
    }

    override fun T() {
        super.T()
    }

    override fun R(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_stats_two, container, false)
        return rootView
    }
}
