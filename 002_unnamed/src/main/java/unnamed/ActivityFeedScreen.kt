/*
 * Declares the composition locals that the feed reads, each failing loudly when it is not
 * provided. ActivityFeedScreen collects the view model's UI state and tells the host about tab
 * changes. For the selected tab, it fills a platform ListView with either story texts or one
 * status message. Taps, long presses and scrolling go back to the view model, and long presses
 * also move the menu anchor first.
 */
package unnamed

import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.pelritor.activityfeed.domain.model.FeedTab
import com.pelritor.activityfeed.domain.model.TabErrorState
import com.pelritor.activityfeed.domain.model.TabLoadingState
import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel
import com.velvadex.android.R

/** Where the story options menu is to open, in window pixels. */
data class MenuAnchorBounds(val anchorX: Int, val anchorY: Int)

/**
 * Reading a local that no provider supplies throws, with an error naming it.
 */
private fun <T> feedLocal(name: String) = staticCompositionLocalOf<T> { error("No $name provided") }

val LocalFeedCardTextFormatter = feedLocal<FeedCardTextFormatter>("FeedCardTextFormatter")
val LocalFeedCardImagery = feedLocal<FeedCardImagery>("FeedCardImagery")
val LocalFeedFriendCardFormatter = feedLocal<FeedFriendCardFormatter>("FeedFriendCardFormatter")
val LocalFeedChallengeFormatter = feedLocal<FeedChallengeFormatter>("FeedChallengeFormatter")
val LocalFeedAdProvider = feedLocal<FeedAdProvider>("FeedAdProvider")
val LocalFeedWorkoutCellProvider = feedLocal<FeedWorkoutCellProvider>("FeedWorkoutCellProvider")
val LocalFeedStoryOwnership = feedLocal<FeedStoryOwnership>("FeedStoryOwnership")
val LocalFeedChrome = feedLocal<FeedChrome>("FeedChrome")
val LocalFeedCommentFormatter = feedLocal<FeedCommentFormatter>("FeedCommentFormatter")
/**
 * Receives the point where the story options menu should open.
 */
val LocalMenuAnchorMover = feedLocal<(MenuAnchorBounds) -> Unit>("menu anchor mover")

/** The app's Compose screens draw Android views, which take the activity's theme. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Draws the content directly, with no theme of its own.
    content()
}

/**
 * The selected tab's stories as a list of their texts (a list view: the app has Compose's runtime
 * and ui only). A tap opens a story, a long press opens its menu over the row; an empty tab says
 * why, and a failed one reloads on a tap. The host's tab strip shows while the list is at its top.
 */
@Composable
fun ActivityFeedScreen(
    viewModel: ActivityFeedViewModel,
    emptyStateBranding: FeedEmptyStateBranding,
    onTabChanged: (FeedTab) -> Unit,
    modifier: Modifier = Modifier
) {
    val state by viewModel.uiState.collectAsState()
    val tab = state.selectedTab
    val textFormatter = LocalFeedCardTextFormatter.current
    val cells = LocalFeedWorkoutCellProvider.current
    val moveMenuAnchor = LocalMenuAnchorMover.current
    val background = LocalFeedChrome.current.getListBackgroundColor()
    // Runs on first composition and again each time the selected tab changes.
    LaunchedEffect(tab) { onTabChanged(tab) }
    val stories = state.stories[tab].orEmpty()
    val tabState = state.tabStates[tab]
    AndroidView(
        factory = { context -> ListView(context).apply { tag = "activity_feed_list"; setBackgroundColor(background) } },
        modifier = modifier,
        update = { list ->
            val message = when {
                // No message when there are stories or when the tab has no state yet. In the
                // second case, an empty tab shows an empty list.
                stories.isNotEmpty() || tabState == null -> null
                // A loading tab with no stories shows a single "…" row.
                tabState is TabLoadingState -> "…"
                tabState is TabErrorState -> list.context.getString(R.string.feed_load_failed)
                else -> emptyStateBranding.emptyText(tab)
            }
            val rows = if (stories.isEmpty()) listOfNotNull(message) else stories.map { cells.cellText(it.story?.id) { textFormatter.text(it) } }
            list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_1, rows)
            list.setOnItemClickListener { _, _, position, _ ->
                val item = stories.getOrNull(position)
                // When the tab failed, the only row is the error message, so tapping it reloads
                // the feed. A tap on any other non-story row does nothing.
                if (item != null) viewModel.onStoryClicked(item, position) else if (tabState is TabErrorState) viewModel.dispatch(RefreshFeedAction)
            }
            list.setOnItemLongClickListener { _, row, position, _ ->
                val item = stories.getOrNull(position)?.takeIf { it.story != null } ?: return@setOnItemLongClickListener false
                // getLocationInWindow gives the row's top-left corner in the window.
                val at = IntArray(2).also { row.getLocationInWindow(it) }
                // The anchor is the row's bottom centre. A row at (0, 300) that is 1080 wide and
                // 200 high gives (540, 500).
                moveMenuAnchor(MenuAnchorBounds(at[0] + row.width / 2, at[1] + row.height))
                viewModel.onStoryOptionsClicked(item, position)
                true
            }
            list.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) = Unit
                // Reports on every scroll callback whether the first row is visible at the top.
                override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) = viewModel.onFeedScrolled(first == 0)
            })
        }
    )
}
