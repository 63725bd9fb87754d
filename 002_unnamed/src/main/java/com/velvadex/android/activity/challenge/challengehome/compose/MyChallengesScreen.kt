/*
 * Shows a challenges section: a header and a horizontal pager of challenge cards fed by a paging
 * source, then two full-width text actions for friend challenges and history. Optional callbacks,
 * run from effects, tell the caller when the item count or the load states change. The card width
 * comes from the host view's width, so each card is narrower than the pager. The pager's load-more
 * hook reads an item ahead so that paging fetches further pages. The two action rows always
 * render, and each is clickable only when its callback is non-null.
 */
package com.velvadex.android.activity.challenge.challengehome.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import java.util.Locale
import unnamed.Dimens

@Composable
fun MyChallengesScreen(
    challenges: LazyPagingItems<MyChallengeModel>,
    onChallengeClick: (MyChallengeModel) -> Unit,
    modifier: Modifier = Modifier,
    onItemCountChanged: ((Int) -> Unit)? = null,
    onLoadStateChanged: ((LoadState, LoadState) -> Unit)? = null,
    showFriendChallenges: Boolean = false,
    getImage: (String?) -> String? = { it },
    onFriendChallengesClick: (() -> Unit)? = null,
    onViewHistoryClick: (() -> Unit)? = null
) {
    val itemCount = challenges.itemCount
    // Keyed on the count, so the callback runs once for each distinct value, for example each time
    // an appended page grows the list; a null callback makes it a no-op.
    LaunchedEffect(itemCount) {
        onItemCountChanged?.invoke(itemCount)
    }
    // Restarts when either the refresh or the append state changes, and passes both states so the
    // caller sees them together.
    LaunchedEffect(challenges.loadState.refresh, challenges.loadState.append) {
        onLoadStateChanged?.invoke(challenges.loadState.refresh, challenges.loadState.append)
    }
    // With zero items and the flag set, the header still shows above a pager with zero pages.
    val showPager = itemCount > 0 || showFriendChallenges
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        if (showPager) {
            // The page count lambda returns the item count read in this composition.
            val pagerState = rememberPagerState { itemCount }
            val containerWidth = LocalView.current.width
            val configuration = LocalConfiguration.current
            val density = LocalDensity.current
            // Each card takes 80% of the available width so the next one peeks in
            val cardWidth = (if (containerWidth > 0) {
                // The view width is in pixels and can be 0 before layout, when the configuration's
                // screen width is used; for example 1080 px at density 2.625 gives about 411.4 dp,
                // so cards are about 329.1 dp.
                with(density) { containerWidth.toDp() }
            } else {
                configuration.screenWidthDp.dp
            }) * 0.8f
            // Locale.ROOT keeps the uppercased header the same whatever the device locale.
            val headerTitle = stringResource(R.string.my_challenges_section_title).uppercase(Locale.ROOT)

            Text(
                text = headerTitle,
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = Dimens.contentPadding)
                    .padding(bottom = Dimens.textSpacing),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
            )

            // Each card gets the pager's item modifier plus the same fixed width used for the page
            // size.
            SameHeightHorizontalPager(
                models = challenges,
                pagerState = pagerState,
                contentPadding = PaddingValues(horizontal = Dimens.contentPadding, vertical = Dimens.textSpacing),
                pageSize = PageSize.Fixed(cardWidth),
                onLoadMore = {
                    // Access the item two pages ahead so paging starts loading it
                    val clamped = minOf(pagerState.currentPage + 2, maxOf(challenges.itemCount - 1, 0))
                    if (challenges.itemCount > 0) {
                        // Indexing LazyPagingItems records an access at that index, which is what
                        // drives loading; the returned item is unused. With currentPage 3 and 5
                        // items, the index is min(5, 4) = 4, and with 0 items the guard skips the
                        // read.
                        challenges[clamped]
                    }
                }
            ) { model, itemModifier ->
                MyChallengeCard(
                    model = model,
                    onClick = { onChallengeClick(model) },
                    modifier = itemModifier.width(cardWidth),
                    getImage = getImage
                )
            }
        }
        // Top padding applies only under the pager, so with no pager the actions start flush.
        Column(modifier = Modifier.fillMaxWidth().padding(top = if (showPager) Dimens.contentPadding else 0.dp)) {
            // A null callback disables the click and leaves the row inert, and the test tag lets
            // UI tests find this row.
            Text(
                text = stringResource(R.string.challenge_home_friend_challenges_title),
                modifier = Modifier.fillMaxWidth()
                    .testTag("my_challenges_friend_challenges_cta")
                    .clickable(enabled = onFriendChallengesClick != null) { onFriendChallengesClick?.invoke() }
                    .padding(Dimens.contentPadding),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
            // Uses the primary color, unlike the onSurface friend challenges row above.
            Text(
                text = stringResource(R.string.challenge_home_view_history_title),
                modifier = Modifier.fillMaxWidth()
                    .testTag("my_challenges_view_history_cta")
                    .clickable(enabled = onViewHistoryClick != null) { onViewHistoryClick?.invoke() }
                    .padding(Dimens.contentPadding),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
