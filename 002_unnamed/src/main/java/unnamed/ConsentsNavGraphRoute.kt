/*
 * Supplies the Compose content for the RemoveConsents destination and for one tab page. The
 * destination gets its view model through Hilt and wraps each callback so that a debug line under
 * the PrivacyCenterNavHost tag is written before the callback runs. The delete callback calls
 * repository.delete() directly and does not go through the view model.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.pelritor.privacy.presentation.viewmodel.RemoveConsentsViewModel

/**
 * Content of the RemoveConsents destination of the privacy center nav host.
 */
@Composable
internal fun FeatureLogger.remember(
    repository: ConsentRepository,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onHome: () -> Unit
) {
    debug(TAG, "Navigating to RemoveConsents screen")
    val viewModel: RemoveConsentsViewModel = hiltViewModel()
    RemoveConsentsScreen(
        viewModel = viewModel,
        delete = {
            debug(TAG, "Deleting consents")
            repository.delete()
        },
        onPrimary = {
            debug(TAG, "Closing RemoveConsents screen")
            onPrimary()
        },
        onSecondary = {
            debug(TAG, "Closing RemoveConsents screen")
            onSecondary()
        },
        onHome = {
            debug(TAG, "Closing RemoveConsents screen")
            onHome()
        },
    )
}

/**
 * One page of a tabbed list: the "bookmarked" tab shows the bookmarked entries,
 * every other tab the regular ones.
 */
@Composable
internal fun TabPage(
    tabs: List<String>,
    state: TabsUiState,
    page: Int,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onItemAction: (String) -> Unit
) {
    // The page must be a valid index into tabs, or indexing throws IndexOutOfBoundsException; for
    // example, with tabs ["all", "bookmarked"] and page 1, the bookmarked entries are shown, and
    // the page is marked selected only if state.selectedTab is also "bookmarked".
    val tab = tabs[page]
    TabContent(
        if (tab == "bookmarked") state.bookmarkedItems else state.items,
        tab == state.selectedTab,
        onPrimaryAction,
        onSecondaryAction,
        onItemAction,
    )
}

private const val TAG: String =
    "PrivacyCenterNavHost"
