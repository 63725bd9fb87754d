/*
 * Hosts a searchable exercise list where the user can tick several exercises and hand them back to
 * the calling activity as its result. onCreateView binds the views, applies optional config
 * overrides and text styles, attaches the text, focus, scroll and click listeners, and subscribes
 * to the view model's results, state and close streams. Each results update is turned into a list
 * of headers, items and a trailing spacer, and that list goes into a fresh adapter. Ticks come
 * back through onItemSelectionChanged and are kept in selectedItems, which outlives every adapter
 * rebuild. submitSelections reports the count, records recents, sets the result intent and
 * finishes the activity.
 */
package io.uacf.gymworkouts.ui.internal.activitysearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.ActivitySearchConfig
import io.uacf.gymworkouts.ui.config.ui.UacfButtonStyle
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.activitysearch.BaseEntityListAdapter.ActivityItem
import io.uacf.gymworkouts.ui.internal.activitysearch.BaseEntityListAdapter.ListEntry
import io.uacf.gymworkouts.ui.internal.activitysearch.BaseEntityListAdapter.ListHeader
import io.uacf.gymworkouts.ui.internal.activitysearch.BaseEntityListAdapter.ListSpacer
import io.uacf.gymworkouts.ui.internal.base.ViewModelAppBarFragment
import javax.inject.Inject
import unnamed.AppComponent
import androidx.core.content.ContextCompat
import unnamed.DividerDecoration
import unnamed.ExerciseAddedParams
import unnamed.KeyboardUtils
import unnamed.RecentSearchCache
import unnamed.GymWorkoutsRolloutManager
import unnamed.ScreenName
import unnamed.ScreenViewed
import unnamed.SearchState
import unnamed.SearchTextWatcher
import io.uacf.gymworkouts.ui.internal.util.applyStyles

internal class ActivitySearchFragment : ViewModelAppBarFragment<ActivitySearchViewModel>(), ActivitySearchContract {

    @Inject lateinit var config: ActivitySearchConfig
    @Inject lateinit var rolloutManager: GymWorkoutsRolloutManager

    /**
     * Selected entries keyed by activity id. Being a LinkedHashMap, it keeps first-selection
     * order, and that order is the order of the returned list. It is not cleared when the adapter
     * is replaced, so showResults reads it to put checkmarks back on items that reappear in a new
     * search.
     */
    private val selectedItems: MutableMap<String, ListEntry> = LinkedHashMap()

    /**
     * Kept so the config step below can find the divider view through the root after inflation.
     */
    private var fragmentView: View? = null
    private lateinit var activitySearch: EditText
    private lateinit var activitiesRecycler: RecyclerView
    private lateinit var errorText: TextView
    private lateinit var loadingIndicator: ProgressBar
    private lateinit var searchLayout: ConstraintLayout
    private lateinit var clearButton: ImageView
    private lateinit var cancelText: TextView
    private lateinit var addButton: CardView
    private lateinit var addButtonText: TextView


    override fun injectComponent(component: AppComponent) {
        component.injectActivitySearchFragment(this)
    }

    override fun trackScreenTime(duration: Long) {
        viewModel.analytics().reportEvent(
            "screen_viewed",
            ScreenViewed(screenName = ScreenName.ACTIVITY_SEARCH, timeOnScreen = duration)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // determine the app bar title to display
        val title = getString(R.string.exercises)
        setAppBarTitle(title)

        // add layout and get view reference
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        fragmentView = view

        // set members
        errorText = view.findViewById<TextView>(R.id.txt_exercises_not_found)
        activitiesRecycler = view.findViewById<RecyclerView>(R.id.exercises_recycler_adapter)
        loadingIndicator = view.findViewById<ProgressBar>(R.id.loading_indicator)
        searchLayout = view.findViewById<ConstraintLayout>(R.id.search_layout)
        activitySearch = view.findViewById<EditText>(R.id.search_field)
        activitySearch.requestFocus()

        clearButton = view.findViewById<ImageView>(R.id.clear_button)
        clearButton.setOnClickListener({ clearSearchText() })

        cancelText = view.findViewById<TextView>(R.id.cancel_text)
        cancelText.setOnClickListener({ clearSearchAndFocus() })

        addButton = view.findViewById<CardView>(R.id.btnComplete)
        addButtonText = view.findViewById<TextView>(R.id.add_button)
        // Runs before any selection arrives, so with an empty selectedItems the add button starts
        // out hidden.
        updateAddButton()

        // update properties based on config
        config.clearButtonResourceId?.let { clearButton.setImageResource(it) }
        config.searchIconResourceId?.let {
            searchLayout.findViewById<ImageView>(R.id.search_icon).setImageResource(it)
        }
        config.searchBackgroundColor?.let { colorRes ->
            context?.let { searchLayout.setBackgroundColor(ContextCompat.getColor(it, colorRes)) }
        }
        config.searchMargin?.let {
            // Converts dp to pixels using the screen density. For example, a searchMargin of 8 at
            // density 2.0 gives 16 px on all four sides.
            val marginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.toFloat(), context?.resources?.displayMetrics).toInt()
            // The cast assumes the search layout's parent supplies margin-capable layout params;
            // anything else throws ClassCastException.
            val params = searchLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(marginPx, marginPx, marginPx, marginPx)
            searchLayout.layoutParams = params
        }
        config.searchHeight?.let {
            val heightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.toFloat(), context?.resources?.displayMetrics).toInt()
            val params = searchLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.height = heightPx
            searchLayout.layoutParams = params
        }

        // show or hide the divider under the list if indicated
        config.showHeaderDivider?.let { b ->
            fragmentView?.findViewById<View>(R.id.exercises_divider)?.apply {
                visibility = if (b) View.VISIBLE else View.GONE
            }
        }

        // apply UI text styles
        val textStyleProvider = styleProvider
        textStyleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ACTIVITY_SEARCH_CANCEL)?.let { style ->
            cancelText.applyStyles(style)
        }
        textStyleProvider.getTextStyle(UacfTextStyle.TextStyleKind.ACTIVITY_SEARCH_ADD_BUTTON)?.let { style ->
            addButtonText.applyStyles(style)
            // The style's backgroundColor is used as a color resource id. Only positive values are
            // resolved, so 0 means the card keeps its own background.
            style.backgroundColor
                .takeIf { it > 0 }
                ?.let { addButton.setBackgroundColor(ContextCompat.getColor(addButton.context, it)) }
        }

        // assign UI listeners
        activitySearch.addTextChangedListener(SearchTextWatcher(this))
        activitySearch.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.analytics().reportEvent("exercise_search_bar_tapped", null)
        }
        activitiesRecycler.addOnScrollListener(ScrollListener(this))
        addButton.setOnClickListener({ submitSelections() })

        // observe search results and UI state (loading/error/...)
        viewModel.observeResults(this) { showResults(it) }
        viewModel.observeState(this) { showState(it) }
        viewModel.observeClose(this) { activity?.finish() }
        return view
    }

    /**
     * The home/up item is handed to the view model and reported as consumed. Any other item goes
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            viewModel.onHomeSelected()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Asks for the empty term on every start. showResults renders that as the recent and top
        // sections.
        viewModel.search("")
    }

    private fun clearSearchText() {
        activitySearch.text.clear()
    }

    /**
     * Cancel hides the keyboard, empties the field and drops focus. The activity!! assertion
     * throws if the fragment is detached.
     */
    private fun clearSearchAndFocus() {
        KeyboardUtils.hideKeyboard(activity!!)
        activitySearch.text.clear()
        activitySearch.clearFocus()
    }

    private fun submitSelections() {
        // The reported quantity counts every entry in selectedItems, taken before any filtering.
        viewModel.analytics().reportEvent("exercise_added", ExerciseAddedParams(quantity = selectedItems.size))
        // Only ActivityItems whose isSelected flag is still true have their id written to the
        // recent-search cache.
        selectedItems.values
            .filterIsInstance<ActivityItem>()
            .filter { it.isSelected }
            .forEach { activityItem -> context?.let { RecentSearchCache(it).add(activityItem.activity.id) } }
        activity?.apply {
            val intent = Intent()
            // The extra holds the activity of every ActivityItem in the map, in selection order.
            // mapNotNull drops entries that are not ActivityItems.
            intent.putExtra("selectedActivities", ArrayList(selectedItems.mapNotNull { it.value as? ActivityItem }.mapNotNull { it.activity }))
            // The result is set before finish() is called, so the caller receives RESULT_OK
            // together with this intent.
            setResult(Activity.RESULT_OK, intent)
        }

        KeyboardUtils.hideKeyboard(activity!!)
        activity?.finish()
    }

    override fun onItemSelectionChanged(item: ActivityItem, isSelected: Boolean) {
        // The view model is keyed by the item's list position as a string, while the local map is
        // keyed by activity id.
        viewModel.setItemSelected(item.position.toString(), isSelected)

        // The map is updated from the item's own isSelected flag rather than the isSelected
        // parameter. The button text is then refreshed to match.
        if (item.isSelected) {
            selectedItems[item.activity.id] = item
        } else {
            selectedItems.remove(item.activity.id)
        }
        updateAddButton()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_activity_search

    override fun getViewModelClass() = ActivitySearchViewModel::class.java

    override fun applyButtonStyle(uacfButtonStyle: UacfButtonStyle) {
        // The style fields are resource ids resolved through the context. context!! throws if the
        // fragment is detached.
        addButtonText.setTextColor(ContextCompat.getColor(context!!, uacfButtonStyle.textColor))
        addButton.setCardBackgroundColor(ContextCompat.getColor(context!!, uacfButtonStyle.backgroundColor))
        // getDimension already returns pixels, so the value is used as the radius directly.
        addButton.radius = resources.getDimension(uacfButtonStyle.cornerRadius)
    }

    fun updateAddButton() {
        // For example, with three selected items the button is visible and add_size is formatted
        // with "3". With none it is GONE.
        addButton.visibility = if (selectedItems.isEmpty()) View.GONE else View.VISIBLE
        addButtonText.text = getString(R.string.add_size, selectedItems.size.toString())
    }

    /**
     * Each state changes only some views and leaves the rest as they were. EMPTY does not touch
     * the loading indicator, and FOUND leaves the clear and cancel controls as SEARCHING set them.
     */
    private fun showState(state: SearchState) {
        when (state) {
            SearchState.EMPTY -> {
                clearButton.visibility = View.GONE
                cancelText.visibility = View.GONE
            }
            SearchState.SEARCHING -> {
                loadingIndicator.visibility = View.VISIBLE
                clearButton.visibility = View.VISIBLE
                cancelText.visibility = View.VISIBLE
            }
            SearchState.FOUND -> {
                loadingIndicator.visibility = View.GONE
                errorText.visibility = View.GONE
            }
            SearchState.ERROR -> {
                loadingIndicator.visibility = View.GONE
                errorText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The when branches are checked in order: any main results first, then related-only results,
     * then the not-found message.
     */
    private fun showResults(results: ActivitySearchTask.SearchResults) {
        // The DividerDecoration is added only while the recycler has no decoration yet, so later
        // results updates reuse it.
        if (config.showActivityDivider && activitiesRecycler.itemDecorationCount == 0) {
            ContextCompat.getDrawable(context!!, R.drawable.divider_exercises)?.let {
                activitiesRecycler.addItemDecoration(DividerDecoration(it))
            }
        }

        // If the search term has results
        when {
            results.allResults.isNotEmpty() -> {
                val resultsToShow = mutableListOf<ListEntry>()
                // Empty term with recents: Recent header, recents, Top header, top results. This
                // path adds no related section.
                if (!results.recentSearchResults.isEmpty() && TextUtils.isEmpty(results.searchTerm)) {
                    resultsToShow.add(0, ListHeader(getString(R.string.exercises_search_recent)!!))
                    resultsToShow.addAll(results.recentSearchResults)
                    resultsToShow.add(ListHeader(getString(R.string.exercises_search_top_exercises)!!))
                    resultsToShow.addAll(results.topTitledResults)
                } else {
                    // Empty term without recents shows the top section. A typed term shows all
                    // results, with a count header only when related results follow. For example,
                    // 5 results give the plural string formatted with 5.
                    if (TextUtils.isEmpty(results.searchTerm)) {
                        resultsToShow.add(ListHeader(getString(R.string.exercises_search_top_exercises)!!))
                        resultsToShow.addAll(results.topTitledResults)
                    } else {
                        if (!results.relatedResults.isEmpty()) {
                            resultsToShow.add(
                                ListHeader(
                                    title = resources.getQuantityString(R.plurals.exercises_search_results_found, results.allResults.size, results.allResults.size),
                                    uacfTextStyle = UacfTextStyle.TextStyleKind.ACTIVITY_SECTION_HEADER_RESULTS
                                )
                            )
                        }
                        resultsToShow.addAll(results.allResults)
                    }
                    // The related section is appended after either of the two layouts above
                    // whenever related results exist.
                    if (!results.relatedResults.isEmpty()) {
                        resultsToShow.add(ListHeader(getString(R.string.exercises_search_related)!!))
                        resultsToShow.addAll(results.relatedResults)
                    }
                }

                activitiesRecycler.visibility = View.VISIBLE
                errorText.visibility = View.GONE

                // Puts back the checkmarks from selectedItems, so items chosen under an earlier
                // search term still show as selected.
                for (listEntry in resultsToShow) {
                    if (listEntry is ActivityItem) {
                        val recentItem = listEntry as ActivityItem
                        listEntry.isSelected = selectedItems.containsKey(recentItem.activity.id)
                    }
                }
                // A spacer always closes the list.
                resultsToShow.add(ListSpacer())

                // Every update replaces the whole adapter instead of changing the existing one.
                // The fragment is passed in as the callback for selection changes.
                activitiesRecycler.adapter = BaseEntityListAdapter(resultsToShow, rolloutManager, this, config)
            }
            // Reached only when there are no main results. This branch shows just the related
            // section and does not reapply the flags from selectedItems.
            results.relatedResults.isNotEmpty() -> {
                val resultsToShow = mutableListOf<ListEntry>()
                resultsToShow.add(ListHeader(getString(R.string.exercises_search_related)!!))
                resultsToShow.addAll(results.relatedResults)
                resultsToShow.add(ListSpacer())

                activitiesRecycler.visibility = View.VISIBLE
                errorText.visibility = View.GONE
                activitiesRecycler.adapter = BaseEntityListAdapter(resultsToShow, rolloutManager, this, config)
            }
            else -> {
                activitiesRecycler.visibility = View.INVISIBLE
                errorText.visibility = View.VISIBLE
                // The search term is put into the not-found format string, and the result is
                // parsed as HTML before it is displayed.
                errorText.text = Html.fromHtml(
                    String.format(getString(R.string.exercises_search_not_found)!!, results.searchTerm)
                )
            }
        }
        // Keeps the button's visibility and count in step with selectedItems after each rebuild.
        updateAddButton()
    }

    companion object
}
