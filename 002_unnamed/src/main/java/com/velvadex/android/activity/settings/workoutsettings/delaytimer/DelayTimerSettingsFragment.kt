/*
 * Shows the choices of start delay for a workout as a list, backed by DelayTimerSettingsViewModel.
 * onCreateViewSafe inflates the view, sets the toolbar title and reports RESULT_OK to the host. It
 * then builds an adapter around the view model, starts observing delayTimeList, and only after
 * that calls fetchDelayTimes. The binding exists only while the view does and is cleared in both
 * onDestroyView and onDestroySafe.
 */
package com.velvadex.android.activity.settings.workoutsettings.delaytimer

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvadex.android.R
import com.velvadex.android.config.BaseFragment
import com.velvadex.android.databinding.FragmentDelayTimerBinding
import com.velvadex.core.di.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * A fragment representing Record Countdown Settings.
 */
class DelayTimerSettingsFragment : BaseFragment() {
    private var _binding: FragmentDelayTimerBinding? = null
    /**
     * Any access before onCreateViewSafe inflates the view, or after the binding is cleared,
     * throws UninitializedPropertyAccessException instead of returning null.
     */
    private val binding get() = _binding ?: throw UninitializedPropertyAccessException("Binding not set")
    private lateinit var viewModel: DelayTimerSettingsViewModel
    private lateinit var adapter: DelayTimerSettingsAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDelayTimerBinding.inflate(inflater, container, false)
        val view: View = binding.getRoot()

        // Update Toolbar Text
        val hostActivity = hostActivity
        hostActivity?.setContentTitle(R.string.delayStart)

        // The result is OK as soon as the screen is built, whatever the user picks or does not
        // pick.
        setResult(Activity.RESULT_OK)

        // Get view model to populate list of delay times
        viewModel = ViewModelProvider(this, viewModelFactory)[DelayTimerSettingsViewModel::class.java]
        // The adapter gets the view model itself, not a list; the rows arrive later through
        // setDelayTimes.
        adapter = DelayTimerSettingsAdapter(viewModel)
        binding.delayedTimerList.layoutManager = LinearLayoutManager(context)
        binding.delayedTimerList.adapter = adapter

        observeLiveData()
        viewModel.fetchDelayTimes()

        return view
    }

    private fun observeLiveData() {
        // The observer is bound to the view's lifecycle, so it stops when the view is destroyed.
        // Each emitted list is copied into a new ArrayList before the adapter gets it.
        viewModel.delayTimeList.observe(viewLifecycleOwner) { delayTimes ->
            adapter.setDelayTimes(ArrayList(delayTimes))
        }
    }

    override fun getAnalyticsKey()= "settings_record_countdown"

    override fun inject() {
        fragmentComponent.inject(this)
    }

    /**
     * The binding is dropped in onDestroyView, and again here.
     */
    override fun onDestroySafe() {
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
