/*
 * Shows brand routine collections in a RecyclerView inside a NestedScrollView and reports
 * analytics on how they are viewed. onViewCreated connects the adapter's card-click and
 * page-scroll callbacks, a scroll listener and the LiveData observers, then asks the view model to
 * load collections for the SDK app id. Each list the view model publishes is appended to the
 * adapter, and the recycler's child views are cached again after a post. If the arguments carry a
 * routine id, the nested scroll view scrolls to that routine one second later. Vertical scrolling
 * maps the visible window to collection indices through the cached children and times how long a
 * collection stays in view.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollection
import io.uacf.gymworkouts.ui.config.screen.RecommendedRoutinesConfig
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import io.uacf.gymworkouts.ui.internal.routinedetails.BrandTemplateSelection
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsActivity
import io.uacf.gymworkouts.ui.internal.routinedetails.RoutineDetailsCache
import javax.inject.Inject

class BrandRoutinesFragment : ViewModelAppBarFragment<BrandRoutinesViewModel>() {

    override fun getLayoutResId(): Int = R.layout.fragment_brand_routines

    private lateinit var brandRoutineAdapter: BrandRoutineCollectionAdapter

    // cached child views of the routine list
    private val recyclerChildViews: MutableList<View> = mutableListOf()
    private lateinit var brandRoutineRecyclerView: RecyclerView
    private lateinit var brand_routines_nested_scroll: androidx.core.widget.NestedScrollView
    /**
     * Last horizontal page position reported to analytics; it starts at 0, so a first report of
     * position 0 is not tracked.
     */
    private var lastScrolledPosition = 0
    /**
     * Start time in milliseconds of the current view-time measurement, where 0 means no
     * measurement is running.
     */
    private var currentTime: Long = 0

    override fun injectComponent(component: AppComponent) {
        component.injectBrandRoutinesFragment(this)
    }

    override fun getViewModelClass(): Class<BrandRoutinesViewModel> =
        BrandRoutinesViewModel::class.java

    override fun trackScreenTime(screenViewTime: Long) {
    }

    override fun applyButtonStyle(buttonStyle: UacfButtonStyle) {
    }

    @Inject
    lateinit var config: RecommendedRoutinesConfig

    @Inject
    lateinit var rolloutManager: GymWorkoutsRolloutManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableAppBar(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideAppBar()

        brandRoutineAdapter = BrandRoutineCollectionAdapter(
            viewModel.durationFormat,
            styleProvider
        ).apply {
            // A tapped card opens the routine details screen for that routine.
            setCardClickHandler(::displayRoutineDetail)
            // Page scroll callbacks go to onScrollPositionChanged, which drops repeated positions.
            setPageScrollHandler { position, collection ->
                onScrollPositionChanged(position, collection)
            }
        }

        brandRoutineRecyclerView =
            view.findViewById(R.id.brandRoutineRecyclerView)

        brand_routines_nested_scroll =
            view.findViewById(R.id.brand_routines_nested_scroll)

        brandRoutineRecyclerView.apply {
            adapter = brandRoutineAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // The window is taken from the current vertical scroll offset and that offset plus the
        // nested scroll view's height.
        brand_routines_nested_scroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            trackVisibleRoutines(
                scrollY,
                scrollY + brand_routines_nested_scroll.height
            )
        }

        // Every emitted list is appended rather than replacing the adapter's contents.
        viewModel.getBrandRoutineCollections().observe(viewLifecycleOwner, ::submitRoutines)

        // Errors are only logged; a null throwable logs a null message.
        viewModel.getErrors().observe(viewLifecycleOwner) { throwable ->
            Log.e(
                BrandRoutinesFragment::class.java.simpleName,
                throwable?.message,
                throwable
            )
        }

        viewModel.loadBrandRoutines(SdkHolder.uacfGymWorkoutsUiSdkInitParams.appId)

    }

    /**
     * Converts the window from top to bottom into collection indices. The first call starts the
     * clock, and when the bottom index is below the top index the elapsed whole seconds are sent
     * for the top index and the clock is reset.
     */
    fun trackVisibleRoutines(top: Int, bottom: Int) {
        val bIndex = findRoutineIndex(bottom)
        val tIndex = findRoutineIndex(top)

        if (currentTime == 0L) {
            currentTime = System.currentTimeMillis()
        }

        if (bIndex < tIndex) {
            val secondsElapsed =
                (System.currentTimeMillis() - currentTime) / MILLIS_PER_SECOND
            viewModel.getAnalytics().trackCollectionViewTime(tIndex, secondsElapsed)
            currentTime = 0
        }
    }

    /**
     * Walks the cached children from last to first and takes the first one whose bottom, moved by
     * the recycler's top, is at or above the scroll view's bottom plus screenPos. Child i gives (i
     * - 1) / 2, so i = 3 gives 1, i = 1 gives 0 and i = 0 gives -1. An empty cache, or no child
     * that matches, returns -1.
     */
    fun findRoutineIndex(screenPos: Int): Int {
        val top = brandRoutineRecyclerView.top

        for (i in recyclerChildViews.size - 1 downTo 0) {
            val view = recyclerChildViews[i]
                .bottom + top

            if (view <= brand_routines_nested_scroll.bottom + screenPos) {
                // child views come in pairs per collection
                val index = i - 1
                return if (index < 0) -1 else index / 2
        }
        }

        return -1
    }

    private fun onScrollPositionChanged(
        lastScrolledPosition: Int,
        brandFitnessSessionTemplateCollection: UacfBrandFitnessSessionTemplateCollection
    ) {
        // Only a change of position is tracked, with the collection's summary title.
        if (this.lastScrolledPosition != lastScrolledPosition) {
            this.lastScrolledPosition = lastScrolledPosition
            viewModel.getAnalytics().trackCollectionScrolled(
                this.lastScrolledPosition,
                brandFitnessSessionTemplateCollection
                    .summary
                    .title
            )
        }
    }

    /** Opens the routine details screen on the tapped brand routine, also its server version (Back finds nothing to save). */
    private fun displayRoutineDetail(brandRoutine: BrandRoutine) {
        val builder = FitnessSessionTemplateBuilder().apply { applyBrandTemplate(brandRoutine.template) }
        // Both cache entries are set before the details activity is started.
        RoutineDetailsCache.setServerVersionOfTemplate(RoutineDetailsWrapper(brandRoutine.template))
        RoutineDetailsCache.getFitnessSessionTemplateBuilder().value = BrandTemplateSelection(builder, brandRoutine.template)
        startActivity(
            Intent(requireContext(), RoutineDetailsActivity::class.java)
                .putExtra(RoutineDetailsActivity.KEY_ROUTINE_DETAILS_MODE, RoutineEntryPoint.BRAND_ROUTINE_DETAILS)
        )
    }

    /**
     * Appends the new collections, clears the child-view cache and refills it in a posted task,
     * and may schedule a scroll to the routine id from the arguments.
     */
    private fun submitRoutines(
        brandFitnessSessionTemplateCollectionList: List<UacfBrandFitnessSessionTemplateCollection>
    ) {
        brandRoutineAdapter.appendCollections(
            brandFitnessSessionTemplateCollectionList
        )
        // reset the cache for routine child views
        recyclerChildViews.clear()
        // Posting lets the recycler take in the appended collections before its children are read;
        // until then the cache is empty and findRoutineIndex returns -1.
        brandRoutineRecyclerView.post { cacheChildViews(this) }

        if (brandFitnessSessionTemplateCollectionList.isNotEmpty()) {
            // The routine id is read from the nested "extra_data_key" bundle, and nothing is
            // scheduled when the list is empty or the id is absent.
            arguments
                ?.getBundle("extra_data_key")
                ?.getString("BRAND_ROUTINE_ID")
                ?.let {
                    brandRoutineRecyclerView.postDelayed(
                        { scrollToRoutine(brandFitnessSessionTemplateCollectionList, it) },
                        RECYCLER_DELAY_MILLIS
                    )
                }
        }
    }

    /**
     * Searches the collections in order and, for the first matching id or template id suffix,
     * scrolls the nested view so that the collection's child sits at the top with horizontal
     * scroll reset to 0; the return ends the search after one scroll.
     */
    private fun scrollToRoutine(
        brandFitnessSessionTemplateCollectionList: List<UacfBrandFitnessSessionTemplateCollection>,
        templateId: String
    ) {
        brandFitnessSessionTemplateCollectionList.size.let {
            (0 until it).forEach { i ->
                brandFitnessSessionTemplateCollectionList[i].templates.forEach { template ->
                    if ((view != null) && ((brandFitnessSessionTemplateCollectionList[i].id.endsWith(
                            templateId
                        )) || (template.id.endsWith(templateId)))
                    ) {
                        val y =
                            brandRoutineRecyclerView.top +
                                    brandRoutineRecyclerView.getChildAt(i * 2).top
                        // smoothScrollBy takes deltas, so subtracting the current scroll offsets
                        // gives an absolute target.
                        brand_routines_nested_scroll.smoothScrollBy(
                            0 - brand_routines_nested_scroll.scrollX,
                            y - brand_routines_nested_scroll.scrollY
                        )
                        return
                    }
                }
            }
        }
    }

    companion object {
        private const val RECYCLER_DELAY_MILLIS = 1000L
        private const val MILLIS_PER_SECOND = 1000

        /**
         * Copies the recycler's currently attached children, in order, into the fragment's cache.
         */
        private fun cacheChildViews(brandRoutinesFragment: BrandRoutinesFragment) {
            brandRoutinesFragment.recyclerChildViews.addAll(
                listOf(
                    *(0 until brandRoutinesFragment.brandRoutineRecyclerView.childCount)
                        .map { brandRoutinesFragment.brandRoutineRecyclerView.getChildAt(it) }
                        .toTypedArray()
                )
            )
        }
    }
}
