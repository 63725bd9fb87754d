/*
 * Shows a centred wearable list of activities backed by an injected adapter, and closes itself
 * when its view model reports so. onCreateView inflates the layout, attaches a swipe-dismiss
 * callback and configures the list. onActivityCreated then builds the view model from the injected
 * factory, clears its showAppOpenView flag and hands the view model to the adapter. Both steps
 * read injected fields, so injection must happen before the view is created.
 */
package app.wear.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.wear.widget.SwipeDismissFrameLayout
import androidx.wear.widget.WearableLinearLayoutManager
import androidx.wear.widget.WearableRecyclerView

import app.activity.adapter.ActivityPickerAdapter
import app.workout.stats.ActivityPickerViewModel
import app.viewmodel.ViewModelCreatorFactory

import com.velvadex.android.view.MainActivity
import com.milenex.android2.R

import javax.inject.Inject

/**
 * Shows the activity list on a swipe-dismissable wearable list; the view model is built in onActivityCreated(),
 * not in onCreateView.
 */
class ActivityPickerFragment : Fragment() {
    lateinit var rootView: View
    lateinit var viewModel: ActivityPickerViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelCreatorFactory
    @Inject
    lateinit var activityPickerAdapter: ActivityPickerAdapter
    @Inject
    lateinit var appContext: Context

    private val swipeDismissCallback = SwipeDismissCallback()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the same instance is returned while the fragment lives and
        // it survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[ActivityPickerViewModel::class.java]

        viewModel.showAppOpenView.value = false
        activityPickerAdapter.viewModel = viewModel

        val activityToStart = viewModel.stateData
        // Only a true value acts: it pops the host's back stack, taking the picker off screen, and
        // the cast requires the host to be MainActivity. Observing with viewLifecycleOwner drops
        // the observer when the view is destroyed.
        activityToStart.observe(viewLifecycleOwner, Observer { closed ->
            if (closed)
                (activity as MainActivity).supportFragmentManager.popBackStack()
        })
    }

    class SwipeDismissCallback : SwipeDismissFrameLayout.Callback() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_activity_picker, container, false)

        // Set listener to swipe to dismiss activity picker
        rootView.findViewById<SwipeDismissFrameLayout>(R.id.swipe_dismiss_layout)
            .addCallback(swipeDismissCallback)

        // Set up the adapter for the recycler view.
        rootView.findViewById<WearableRecyclerView>(R.id.activity_picker_recycler_view).apply {
            setEdgeItemsCenteringEnabled(true)
            layoutManager = WearableLinearLayoutManager(appContext)
            adapter = activityPickerAdapter
            requestFocus()
        }


        return rootView
    }

    override fun onResume() {
        super.onResume()
    }
}
