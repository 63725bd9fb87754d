/*
 * Shows the training-plan empty state as a vertical list whose adapter is fed from the view
 * model's composed layout and fitness-template LiveData. onViewCreatedSafe gets a fresh adapter
 * from the injected Provider and observes with the view lifecycle owner. onStartSafe takes the
 * adapter back from the RecyclerView and initializes the view model, and onStopSafe drops the
 * reference so updates arriving while stopped do nothing. The binding only exists between
 * onCreateViewSafe and onDestroyView. Leaving by back or home sets result code 123123.
 */
package com.velvadex.android.activity.trainingplan.emptystate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.config.ComposedTrainingPlanLayout
import com.velvadex.android.databinding.FragmentCreateTrainingPlanBinding
import dagger.hilt.android.AndroidEntryPoint
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollectionSummary
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class TrainingPlanEmptyStateCreateFragment : Hilt_TrainingPlanEmptyStateCreateFragment() {
    private var _binding: FragmentCreateTrainingPlanBinding? = null
    /**
     * Throws if it is read outside the view's lifetime, after onDestroyView has nulled _binding.
     */
    private val binding: FragmentCreateTrainingPlanBinding get() = _binding!!

    private val viewModel: TrainingPlanEmptyStateViewModel by viewModels()

    @Inject
    lateinit var trainingPlanEmptyStateRecyclerAdapterProvider: Provider<TrainingPlanEmptyStateRecyclerAdapter>
    /**
     * Null from onStopSafe until onStartSafe restores it.
     */
    private var adapter: TrainingPlanEmptyStateRecyclerAdapter? = null

    private fun initializeObservers() {
        // Observers are tied to the view's lifecycle and are added on every
        // onViewCreatedSafe call.
        viewModel.composedLayout.observe(viewLifecycleOwner) { onComposedLayoutChanged(it) }
        viewModel.fitnessTemplates.observe(viewLifecycleOwner) { onFitnessTemplatesChanged(it) }
    }

    private fun onComposedLayoutChanged(layout: ComposedTrainingPlanLayout?) {
        // Null layouts are ignored.
        layout?.let { adapter?.setComposedLayout(it) }
    }

    private fun onFitnessTemplatesChanged(list: List<UacfBrandFitnessSessionTemplateCollectionSummary?>?) {
        list?.let {
            // Null entries are dropped, and routinesTheme is read fresh on each update.
            adapter?.initGymWorkoutEntryPoint(
                it.filterNotNull(),
                viewModel.routinesTheme
            )
        }
    }

    override fun onCreateViewSafe(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        hostActivity?.setContentTitle(getString(R.string.tp_training_plans))
        _binding = FragmentCreateTrainingPlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getAnalyticsKey(): String? {
        return null
    }

    override fun onViewCreatedSafe(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreatedSafe(view, savedInstanceState)
        // Each new view gets a new adapter instance from the Provider.
        adapter = trainingPlanEmptyStateRecyclerAdapterProvider.get()
        binding.trainingPlanRecyclerView.adapter = adapter
        binding.trainingPlanRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        initializeObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is destroyed, so the binding is released here and binding must not be used
        // again until the next onCreateViewSafe.
        _binding = null
    }

    override fun onStartSafe() {
        // Stays null if the view is already gone, because _binding is null then.
        adapter = _binding?.trainingPlanRecyclerView?.adapter as? TrainingPlanEmptyStateRecyclerAdapter
        viewModel.initialize()
    }

    override fun onStopSafe() {
        // Releasing the adapter makes later LiveData updates no-ops until the fragment starts again.
        adapter = null
    }

    override fun onOptionsItemSelectedSafe(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Uses the same result code as onBackPressed.
            setResult(123123)
        }
        return super.onOptionsItemSelectedSafe(item)
    }

    override fun onBackPressed(): Boolean {
        setResult(123123)
        return super.onBackPressed()
    }
}
