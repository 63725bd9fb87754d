/*
 * Shows the summary of a finished workout on the watch. It asks the phone for the workout stats,
 * and when the view model publishes a summary it fills a RecyclerView with one row per stat,
 * chosen by the activity type. onCreateView gets and registers the view model before
 * onActivityCreated sends the request, so the reply has somewhere to land. Each summary emission
 * adds rows to the adapter, sorts them, hides the progress spinner and refreshes the list.
 * onDestroyView stops the view model.
 */
package app.wear.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.ViewModelCreatorFactory
import app.activity.viewholder.summary.SummaryCadenceItem
import app.activity.viewholder.summary.SummaryFormItem
import app.activity.viewholder.summary.SummaryHeartRateItem
import app.activity.viewholder.summary.SummaryItem
import app.activity.viewholder.summary.SummaryItemType.*
import app.activity.viewholder.summary.SummaryComparator
import app.activity.adapter.SummaryAdapter
import app.workout.stats.SummaryViewModel
import com.velvadex.android.view.MainActivity
import com.milenex.android2.R
import java.util.Collections
import javax.inject.Inject

class WkoSummaryFragment : Fragment() {
  @Inject internal lateinit var viewModelFactory: ViewModelCreatorFactory
  @Inject internal lateinit var summaryRecyclerViewAdapter: SummaryAdapter
  @Inject internal lateinit var appContext: Context
  private lateinit var rootView: View
  private lateinit var viewModel: SummaryViewModel

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Request the workout stats
    viewModel.wearRemoteManager.apply {
      Log.d(tag, "Get wko stats")
      // Sent on path "/action". The phone's reply reaches the view model registered in
      // onCreateView and comes back through summary.
      sendMessage("/action", "GET_WORKOUT_STATS")
    }

    val recyclerView = rootView.findViewById<RecyclerView>(R.id.stats_recyclerview)
    recyclerView.layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
    recyclerView.adapter = summaryRecyclerViewAdapter

    val title = rootView.findViewById<TextView>(R.id.wko_title)
    title.text = viewModel.activityTypeManager.activityName
    // A TextView only runs a marquee while selected, so this lets a long activity name scroll if
    // the layout uses marquee ellipsizing.
    title.isSelected = true

    // A true value means no workout was found, and the host shows the NULL_WORKOUT error.
    viewModel.saved.observe(viewLifecycleOwner, Observer { workoutMissing ->
      if (workoutMissing) (activity as MainActivity).showError("NULL_WORKOUT")
    })
    // The adapter holds the summary values, so the rows added below carry only a type.
    viewModel.summary.observe(viewLifecycleOwner, Observer { summary ->
      summaryRecyclerViewAdapter.summaryData = summary

      val dateText = rootView.findViewById<TextView>(R.id.wko_date_time)
      dateText.text = summary.dateTime

      // Duration
      summaryRecyclerViewAdapter.addItem(SummaryItem(DURATION))

      // With a single branch this acts as an if. Example: a pace activity with steps and
      // avgCadence "82" adds DURATION, DISTANCE, AVG_PACE, STEPS, FORM and AVG_CADENCE, then
      // CALORIES, CARDIO and AVG_MAX_HR, nine rows in all. With no distance it adds only DURATION,
      // CALORIES, CARDIO and AVG_MAX_HR.
      when {
      // Distance, Avg Speed/Pace
        viewModel.activityTypeManager.hasDistance -> {
          summaryRecyclerViewAdapter.addItem(SummaryItem(DISTANCE))
          if (viewModel.activityTypeManager.usesSpeed) summaryRecyclerViewAdapter.addItem(SummaryItem(AVG_SPEED))
          else summaryRecyclerViewAdapter.addItem(SummaryItem(AVG_PACE))
          // Steps
          if (viewModel.isStepsAvailable()) summaryRecyclerViewAdapter.addItem(SummaryItem(STEPS))
          // Form and Avg Cadence
          if ((viewModel.activityTypeManager.hasSteps || viewModel.isStepsAvailable()) || viewModel.activityTypeManager.hasCadence) {
            // When avgCadence reads "-", both the form row and the cadence row are left out.
            if (summary.avgCadence != "-") {
              summaryRecyclerViewAdapter.addItem(SummaryFormItem(FORM))
              summaryRecyclerViewAdapter.addItem(SummaryCadenceItem(AVG_CADENCE))
            }
          }
        }
      }
      // Calories
      summaryRecyclerViewAdapter.addItem(SummaryItem(CALORIES))
      // Cardio
      summaryRecyclerViewAdapter.addItem(SummaryFormItem(CARDIO))

      // Avg / Max HR
      summaryRecyclerViewAdapter.addItem(SummaryHeartRateItem(AVG_MAX_HR))

      when {
        // Rows are added in code order, then sorted in place on the list getItems() returns, so
        // the order on screen comes from SummaryComparator.
        summaryRecyclerViewAdapter.getItems().size > 1 -> Collections.sort(summaryRecyclerViewAdapter.getItems(), SummaryComparator())
      }

      val progressView = rootView.findViewById<ProgressBar>(R.id.progress_circular)
      // The spinner is hidden once the first summary arrives.
      progressView.visibility = View.GONE

      // A single full refresh runs after all adds and the sort, so the list redraws once per
      // summary.
      summaryRecyclerViewAdapter.notifyDataSetChanged()
    } )
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    rootView = inflater.inflate(R.layout.fragment_wko_summary, container, false)

    viewModel = ViewModelProvider(this, viewModelFactory).get(SummaryViewModel::class.java)
    // Registered before the stats are asked for, so the phone's summary reaches this view model.
    viewModel.register()
    // OK returns to MainActivity's home screen.
    rootView.findViewById<ImageButton>(R.id.ok_button)
        .setOnClickListener { (activity as MainActivity).showHome() }

    return rootView
  }

  override fun onStart() {
    super.onStart()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Pairs with register() in onCreateView.
    viewModel.stop()
  }
}
