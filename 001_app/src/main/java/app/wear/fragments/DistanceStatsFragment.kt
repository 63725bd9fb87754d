package app.wear.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.AppIds
import wear.units.UserManager
import app.viewmodel.ViewModelCreatorFactory
import app.workout.stats.StringStatsViewModel
import com.milenex.android2.R
import javax.inject.Inject
import l.i.d.m_2
import l.j.p
import l.j.v
import l.j.x
import l.j.y
import l.j.z

class DistanceStatsFragment : m_2() {

    @Inject
    lateinit var viewModelFactory: ViewModelCreatorFactory

    @Inject
    lateinit var baseContext: Context

    @Inject
    lateinit var userManager: UserManager

    private lateinit var viewModel: StringStatsViewModel
    private lateinit var rootView: View

    override fun I(savedInstanceState: Bundle?) {
        super.I(savedInstanceState)

        // Reuses the model kept in this fragment's store, or creates one with the factory and stores it
        val factory = viewModelFactory
        val store: z = e()
        val canonicalName = StringStatsViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses the same key format as androidx ViewModelProvider's default key, so a model stored
        // under that default is found again.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        // A missing key gives null, and isInstance(null) is false, so an absent entry or one of
        // another type is replaced.
        var model: v? = store.a[key]
        if (StringStatsViewModel::class.java.isInstance(model)) {
            if ((factory as Any) is y) {
                val requeryFactory = factory as y
            }
        } else {
            model = if ((factory as Any) is x) (factory as x).b(key, StringStatsViewModel::class.java)
            else factory.a(StringStatsViewModel::class.java)
            // The new model replaces any earlier entry under this key, and r() is called on the
            // one replaced.
            store.a.put(key, model)?.r()
        }
        viewModel = model as StringStatsViewModel
        (w as RecordFragment).addWorkoutListener(viewModel)

        // Each text stream writes into a fixed view of the inflated layout.
        viewModel.durationText.d(C(), p { timeText ->
            rootView.findViewById<TextView>(AppIds.main_stat_label).text = timeText
        })

        viewModel.distanceText.d(C(), p { distanceText ->
            rootView.findViewById<TextView>(AppIds.left_stat_text).text = distanceText
        })

        viewModel.caloriesText.d(C(), p { calorieText ->
            rootView.findViewById<TextView>(AppIds.second_stat_text).text = calorieText
        })

        viewModel.heartRateText.d(C(), p { hrText ->
            rootView.findViewById<TextView>(AppIds.right_stat_text).text = hrText
        })

        viewModel.zoneText.d(C(), p { zoneText ->
            rootView.findViewById<TextView>(AppIds.right_stat_label).text = zoneText
        })
    }

    override fun R(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_stats_three, container, false)

        // The unit follows userManager, giving km when metric and mi otherwise.
        rootView.findViewById<TextView>(AppIds.left_stat_label).text = baseContext.getString(
            R.string.distance, baseContext.getString(
                if (userManager.isMetric) R.string.km else R.string.mi
            )
        )

        return rootView
    }

    override fun T() {
        super.T()
    }
}
