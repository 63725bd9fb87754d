/*
 * Builds one page of the shoe pager. onCreate reads the device address from the arguments and
 * takes the activity's ShoeHomeViewModel. onViewCreated then fills the header from the cached shoe
 * and sets up three cards. It also observes the stats and workout syncs, which redraw the header
 * and replace the cards. The binding and adapter live only between onCreateView and onDestroyView,
 * so observers and callbacks reach them with null-safe calls.
 */
package com.velvadex.android.device.shoehome.detail

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ua.logging.tags.UaLogTags
import com.ua.qualevel.control.shoehome.AtlasShoeData
import com.ua.qualevel.ui.shoehome.attributeCards.shoeGuide.AtlasShoeGuideWebActivity
import com.velvadex.android.R
import com.velvadex.android.databinding.FragmentAtlasShoeHomeBinding
import com.velvadex.android.device.ShoeImageUtil
import com.velvadex.android.device.shoehome.ShoeHomeViewModel
import com.velvadex.android.device.shoehome.attributeCards.ShoeAttributeCardRecyclerAdapter
import com.velvadex.android.device.shoehome.attributeCards.lifestats.ShoeLifeStatsCard
import com.velvadex.android.device.shoehome.attributeCards.shoeGuide.ShoeShoeGuideCard
import com.velvadex.android.device.shoehome.attributeCards.workout.ShoeWorkoutCard
import com.velvadex.android.device.shoehome.utils.ShoeHomeUtil
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import unnamed.Card
import unnamed.CardCallback
import unnamed.Logger3

/**
 * One shoe's page of the shoe home screen (the app's form of qualevel's AtlasShoePageFragment):
 * the shoe's name, image, steps, distance and dates, and its cards (latest workout, lifetime stats,
 * shoe guide), filled in as the shoe's sync comes back through the screen's ShoeHomeViewModel.
 */
class ShoeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; null while no view exists.
     */
    private var binding: FragmentAtlasShoeHomeBinding? = null
    /**
     * Created in onViewCreated and used by both sync observers to swap in rebuilt cards; cleared
     * with the view.
     */
    private var adapter: ShoeAttributeCardRecyclerAdapter? = null
    private lateinit var viewModel: ShoeHomeViewModel
    private lateinit var deviceAddress: String
    private var entryPoint: String? = null
    private var isRunningOnLowMemory = false

    /**
     * Cards report taps here by interaction type. Only "shoeGuideLearnMore" is acted on, by
     * opening the shoe guide web activity; the second argument is ignored.
     */
    private val cardCallback = CardCallback { interactionType, _ ->
        if (interactionType == "shoeGuideLearnMore") {
            startActivity(Intent(requireContext(), AtlasShoeGuideWebActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // An empty string when the argument is missing, though newInstance always puts it.
        deviceAddress = args.getString(DEVICE_ADDRESS_KEY, "")
        entryPoint = args.getString(ENTRY_POINT_KEY)
        isRunningOnLowMemory = args.getBoolean(LOW_MEMORY_KEY)
        // Scoped to the activity, so every page of the pager shares the view model instance that
        // ShoeHomeActivity observes for its shoe list.
        viewModel = ViewModelProvider(requireActivity())[ShoeHomeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val pageBinding = FragmentAtlasShoeHomeBinding.inflate(inflater, container, false)
        binding = pageBinding
        return pageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no shoe for this address the page logs and stays as inflated, with no cards,
        // observers or sync.
        val shoe = viewModel.getShoe(deviceAddress)
        if (shoe == null) {
            Logger3.error(listOf(UaLogTags.GENERAL), TAG, "no shoe for this page")
            return
        }
        val isMetric = viewModel.isMetric
        // Also guards a binding already cleared; without it the page is left unfilled like a
        // missing shoe.
        val pageBinding = binding ?: return
        // Draws the header from the view model's copy first, so the page shows data before any
        // sync returns.
        showShoe(pageBinding, shoe, isMetric)
        // The starting cards before any sync. The workout and life stats cards get the same metric
        // flag as the header, so all distances share one unit.
        val cards = mutableListOf<Card>(
            ShoeWorkoutCard().apply { this.isMetric = isMetric },
            ShoeLifeStatsCard().apply { this.isMetric = isMetric },
            ShoeShoeGuideCard()
        )
        adapter = ShoeAttributeCardRecyclerAdapter(cards, cardCallback)
        pageBinding.atlasShoehomeCardRecycler.layoutManager = LinearLayoutManager(requireContext())
        pageBinding.atlasShoehomeCardRecycler.adapter = adapter

        // Bound to viewLifecycleOwner, so the observer is removed with the view and a recreated
        // view registers a fresh one.
        viewModel.shoeStats(deviceAddress).observe(viewLifecycleOwner) { sync ->
            val synced = sync.shoe
            // On an error or an empty result the header keeps the cached values and the life stats
            // card is replaced by one with loading off and no values.
            if (sync.error != null || synced == null) {
                adapter?.updateCard(ShoeLifeStatsCard().apply { isLoading = false; this.isMetric = isMetric })
            } else {
                // A successful sync redraws the header from the synced shoe, updating its steps,
                // distance and dates.
                binding?.let { showShoe(it, synced, isMetric) }
                adapter?.updateCard(lifeStatsCard(synced, isMetric))
            }
        }
        // The workout card is always rebuilt with loading off; an error gives it no workout rather
        // than the last one.
        viewModel.shoeWorkouts(deviceAddress).observe(viewLifecycleOwner) { sync ->
            adapter?.updateCard(ShoeWorkoutCard().apply {
                isLoading = false
                this.isMetric = isMetric
                atlasShoeWorkout = if (sync.error == null) sync.latestWorkout else null
            })
        }
        // Retired shoes are never synced; their page shows only what the view model already holds.
        if (!shoe.isRetired) {
            viewModel.syncShoe(shoe)
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter from the recycler before the binding is dropped.
        binding?.atlasShoehomeCardRecycler?.adapter = null
        adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun showShoe(pageBinding: FragmentAtlasShoeHomeBinding, shoe: AtlasShoeData, isMetric: Boolean) {
        // Prefers the user's name, then the display name, then the product name.
        pageBinding.atlasShoeHomeShoeName.text = shoe.name ?: shoe.displayName ?: shoe.productName
        // Today's steps count only when their sync date falls on today. A sync dated yesterday
        // shows total steps under the total steps label.
        val isDailySteps = shoe.todaysStepsSyncDate?.let { DateUtils.isToday(it.time) } ?: false
        val steps = if (isDailySteps) shoe.todaysSteps else shoe.totalSteps
        pageBinding.atlasShoeHomeStepsLabel.setText(
            if (isDailySteps) R.string.ua_devices_shoe_home_todays_steps else R.string.ua_devices_shoe_home_total_steps
        )
        // Zero total steps show the empty placeholder, but zero of today's steps show "0", because
        // a same-day sync makes zero a real count.
        pageBinding.atlasShoeHomeStepsValue.text = if (isDailySteps || steps != 0) {
            NumberFormat.getNumberInstance(Locale.getDefault()).format(steps)
        } else {
            getString(R.string.ua_devices_shoe_home_stats_empty_value)
        }
        pageBinding.atlasShoeHomeTotalDistanceLabel.text = getString(
            R.string.ua_devices_shoe_home_total_distance_label,
            getString(if (isMetric) R.string.ua_devices_atlas_kilometers_symbol else R.string.ua_devices_atlas_miles_symbol)
        )
        // Converted, then truncated toward zero: 15 500 m metric gives 15.5 km and shows "15".
        pageBinding.atlasShoeHomeTotalDistanceValue.text = ShoeHomeUtil.convertMeters(isMetric, shoe.totalDistance).toInt().toString()
        pageBinding.atlasShoeHomeLastSyncLabel.setText(R.string.ua_devices_shoe_home_last_sync_label)
        pageBinding.atlasShoeHomeLastSyncValue.text = formatDate(shoe.lastSyncDate)
        pageBinding.atlasShoeHomeConnectedDateLabel.setText(R.string.ua_devices_shoe_home_connected_date_label)
        pageBinding.atlasShoeHomeConnectedDateValue.text = formatDate(shoe.purchaseDate)
        pageBinding.atlasShoeHomeRetireText.visibility = if (shoe.isRetired) View.VISIBLE else View.GONE
        pageBinding.atlasShoeHomeRetireText.setText(R.string.ua_devices_shoe_home_retired_text)
        pageBinding.icFotaUpdate.visibility = if (shoe.hasFirmwareUpdate) View.VISIBLE else View.GONE
        // Only the first image URL is loaded; with none the image view keeps what the layout gave
        // it.
        shoe.imageUrls?.firstOrNull()?.let {
            ShoeImageUtil.loadShoeImage(requireContext(), it, pageBinding.atlasShoeHomeShoeImage, R.drawable.shoe_placeholder)
        }
    }

    /**
     * Numeric date with year, in the device's date format; a null date shows the empty
     * placeholder.
     */
    private fun formatDate(date: Date?): String = date?.let {
        DateUtils.formatDateTime(requireContext(), it.time, DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
    } ?: getString(R.string.ua_devices_shoe_home_stats_empty_value)

    private fun lifeStatsCard(shoe: AtlasShoeData, isMetric: Boolean): ShoeLifeStatsCard {
        val workoutDistance = ShoeHomeUtil.convertMeters(isMetric, shoe.workoutDistance.toDouble()).toInt()
        val totalDistance = ShoeHomeUtil.convertMeters(isMetric, shoe.totalDistance).toInt()
        // Each distance is truncated before the subtraction below. For example, 10.9 km total and
        // 3.6 km of workouts give 10 and 3, so activity distance is 7.
        return ShoeLifeStatsCard().apply {
            isLoading = false
            this.isMetric = isMetric
            totalSteps = shoe.totalSteps
            // The shoe's workout steps are not kept by the stats sync (AtlasShoeData has no such
            // value), so workout and activity steps stay unknown (-1: the empty value).
            this.workoutDistance = workoutDistance
            activityDistance = totalDistance - workoutDistance
        }
    }

    /**
     * The argument keys are shared by newInstance, which writes them, and onCreate, which reads
     * them back.
     */
    companion object {
        private const val TAG = "ShoeFragment"
        private const val DEVICE_ADDRESS_KEY = "deviceAddress"
        private const val ENTRY_POINT_KEY = "entryPoint"
        private const val LOW_MEMORY_KEY = "isRunningOnLowMemory"

        /**
         * Passing values as arguments rather than constructor parameters lets the fragment manager
         * recreate the page with the same bundle.
         */
        @JvmStatic
        fun newInstance(deviceAddress: String, entryPoint: String, isRunningOnLowMemory: Boolean): ShoeFragment =
            ShoeFragment().apply {
                arguments = Bundle().apply {
                    putString(DEVICE_ADDRESS_KEY, deviceAddress)
                    putString(ENTRY_POINT_KEY, entryPoint)
                    putBoolean(LOW_MEMORY_KEY, isRunningOnLowMemory)
                }
            }
    }
}
