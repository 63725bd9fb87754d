/*
 * Displays and edits two per-category connection priorities, one for sleep and one for activity,
 * each held as a display name. When the fragment starts, a progress bar replaces both rows and the
 * view model fetches the current priorities. The fetched-data observer then either reveals the
 * rows and fills in their labels, or only hides the spinner when no actigraphy settings came back.
 * Tapping a row opens a ConnectionPriorityDialog for that category, and the row's listener sends
 * the chosen type to the view model. The update observer then relabels the matching row, or shows
 * a toast on failure.
 */
package com.velvadex.android.activity.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.ui.widget.TextView
import com.velvadex.core.di.viewmodel.ViewModelFactory
import com.ua.zenvenix.remoteconnection.RemoteConnectionType
import javax.inject.Inject

class ConnectionPrioritiesFragment : BaseFragment()
{
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in onCreateViewSafe, which must run before onStartSafe, the observers and
     * showDialog, or they hit an uninitialized lateinit.
     */
    lateinit var connectionPrioritiesViewModel: ConnectionPrioritiesViewModel
    override fun inject()
    {
        fragmentComponent.inject(this)
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View
    {
        (hostActivity as HostActivity?)?.setContentTitle(R.string.device_connect_manage_devices)
        // Scoped to this fragment through the injected factory, so it keeps the same view model
        // instance for as long as the fragment's ViewModelStore lives.
        connectionPrioritiesViewModel = ViewModelProvider(this, viewModelFactory)[ConnectionPrioritiesViewModel::class.java]
        return inflater.inflate(R.layout.fragment_connection_priorities, container, false)
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }

    override fun onStartSafe()
    {
        // Both rows stay hidden until fetched data with settings arrives; only showViews makes
        // them visible again.
        showProgressBar()
        connectionPrioritiesViewModel.fetchPriorities()
    }

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?)
    {
        super.onViewCreatedSafe(view, savedInstanceState)

        requireView().findViewById<CardView>(R.id.sleep_tracker_row).setOnClickListener(MyOnSleepTrackerClickListener())
        requireView().findViewById<CardView>(R.id.fitness_tracker_row).setOnClickListener(MyOnFitnessTrackerClickListener())

        // Tied to viewLifecycleOwner, so callbacks arrive only while the view exists and the
        // requireView lookups below have a view to search.
        connectionPrioritiesViewModel.priorityDataLiveData.observe(viewLifecycleOwner, object : Observer<ConnectionPrioritiesViewModel.FetchedPrioritiesData>
        {
            override fun onChanged(data: ConnectionPrioritiesViewModel.FetchedPrioritiesData)
            {
                // With null settings, only the spinner is removed, and the rows stay hidden from
                // showProgressBar, leaving the screen blank.
                if (data.actigraphySettings != null)
                {
                    showViews()
                    // An empty name falls back to the noneSelected string, while any other value
                    // is shown as given; for example, "" shows the placeholder.
                    if(data.activityPriority.isEmpty())
                    {
                        requireView().findViewById<TextView>(R.id.fitness_tracker).setText(R.string.noneSelected)
                    } else
                    {
                        requireView().findViewById<TextView>(R.id.fitness_tracker).text = data.activityPriority
                    }

                    if(data.sleepPriority.isEmpty())
                    {
                        requireView().findViewById<TextView>(R.id.sleep_tracker).setText(R.string.noneSelected)
                    } else
                    {
                        requireView().findViewById<TextView>(R.id.sleep_tracker).text = data.sleepPriority
                    }
                } else
                {
                    removeProgressBar()
                }
            }
        })
        connectionPrioritiesViewModel.updatedPriorityDataLiveData.observe(viewLifecycleOwner, object : Observer<ConnectionPrioritiesViewModel.UpdatedPriorityData>
        {
            override fun onChanged(data: ConnectionPrioritiesViewModel.UpdatedPriorityData)
            {
                // On success, only the row named by priorityType gets the new name, and NONE
                // leaves both labels untouched.
                if (data.isSuccessful)
                {
                    when (data.priorityType)
                    {
                        ConnectionPrioritiesViewModel.PriorityType.SLEEP_TRACKER -> requireView().findViewById<TextView>(R.id.sleep_tracker).text =
                            data.remoteConnectionName

                        ConnectionPrioritiesViewModel.PriorityType.ACTIVITY_TRACKER -> requireView().findViewById<TextView>(R.id.fitness_tracker).text =
                            data.remoteConnectionName

                        ConnectionPrioritiesViewModel.PriorityType.NONE -> {}
                    }
                } else
                {
                    // On failure, both labels keep their previous text; the user gets a short
                    // toast and the error is logged.
                    Toast.makeText(activity, R.string.device_connect_could_not_set_device_priority, Toast.LENGTH_SHORT).show()
                    MmfLogger.error(ConnectionPrioritiesFragment::class.java, "Error saving devices priority")
                }
            }
        })
    }

    /**
     * Fixed key this screen reports for analytics.
     */
    override fun getAnalyticsKey(): String = "manage_data_sources"

    private fun removeProgressBar()
    {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    private fun showProgressBar()
    {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.sleep_tracker_row).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.fitness_tracker_row).visibility = View.GONE
    }

    private fun showViews()
    {
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.sleep_tracker_row).visibility = View.VISIBLE
        requireView().findViewById<CardView>(R.id.fitness_tracker_row).visibility = View.VISIBLE
    }

    /**
     * Hands the dialog the connection type the view model currently holds for this category, and
     * registers the caller's listener to receive the selection; the tag names the dialog in the
     * parent fragment manager.
     */
    fun showDialog(priority: ConnectionPrioritiesViewModel.PriorityType, listener: ConnectionPriorityDialog.Listener)
    {
        val priorityDialog = ConnectionPriorityDialog.newInstance(priority,
                connectionPrioritiesViewModel.getConnectionTypeWithPriority(priority))
        priorityDialog.setListener(listener)
        priorityDialog.show(parentFragmentManager, "ConnectionPriorityDialog")
    }

    /**
     * One object acts as both the row's click listener and the dialog's listener, so a pick made
     * in the dialog opened from the sleep row is saved as the sleep priority.
     */
    private inner class MyOnSleepTrackerClickListener : View.OnClickListener, ConnectionPriorityDialog.Listener
    {
        override fun onClick(v: View)
        {
            showDialog(ConnectionPrioritiesViewModel.PriorityType.SLEEP_TRACKER, this)
        }

        override fun onRemoteConnectionSelected(remoteConnectionType: RemoteConnectionType)
        {
            connectionPrioritiesViewModel.updateSleepConnectionPriorities(remoteConnectionType)
        }
    }

    /**
     * Same pattern as the sleep row, but the selection goes to the activity update and the dialog
     * opens with ACTIVITY_TRACKER.
     */
    private inner class MyOnFitnessTrackerClickListener : View.OnClickListener, ConnectionPriorityDialog.Listener
    {
        override fun onClick(v: View)
        {
            showDialog(ConnectionPrioritiesViewModel.PriorityType.ACTIVITY_TRACKER, this)
        }

        override fun onRemoteConnectionSelected(remoteConnectionType: RemoteConnectionType)
        {
            connectionPrioritiesViewModel.updateActivityConnectionPriorities(remoteConnectionType)
        }
    }

    companion object
    {
        // Returns an empty bundle, since the fragment reads no arguments.
        @JvmStatic
        fun createArgs(): Bundle
        {
            return Bundle()
        }
    }
}
