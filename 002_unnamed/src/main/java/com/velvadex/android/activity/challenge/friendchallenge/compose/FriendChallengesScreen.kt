/*
 * Renders a screen of friend challenges with two paged, horizontally swiped card carousels
 * (invited and joined), a pull-to-refresh wrapper and a closing prompt to create a challenge. The
 * two LazyPagingItems drive everything: their item counts decide which sections appear, and their
 * load states drive the refresh indicator. Optional callbacks report count and load-state changes
 * back to the caller. A pull refreshes both lists together. The private preview helpers wrap fixed
 * lists in static PagingData and build sample challenges, so the screen can render without a data
 * source.
 */
package com.velvadex.android.activity.challenge.friendchallenge.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.challengehome.compose.FriendChallengeCard
import com.velvadex.android.activity.challenge.challengehome.compose.SameHeightHorizontalPager
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import com.ua.jalriro.api.challenges.model.Challenge
import java.util.Date
import kotlinx.coroutines.flow.flowOf
import unnamed.Spacing

/**
 * The count and load-state callbacks are nullable and invoked with safe calls, so a caller that
 * passes nothing gets no reporting. getImage defaults to the identity function and is only
 * forwarded to each FriendChallengeCard.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FriendChallengesScreen(
    invitedChallenges: LazyPagingItems<MyChallengeModel>,
    joinedChallenges: LazyPagingItems<MyChallengeModel>,
    initialPage: Int,
    onChallengeClick: (MyChallengeModel) -> Unit,
    onCreateChallenge: () -> Unit,
    modifier: Modifier = Modifier,
    onInviteSectionItemCountChanged: ((Int) -> Unit)? = null,
    onJoinedSectionItemCountChanged: ((Int) -> Unit)? = null,
    onInviteSectionLoadStateChanged: ((LoadState, LoadState) -> Unit)? = null,
    onJoinedSectionLoadStateChanged: ((LoadState, LoadState) -> Unit)? = null,
    getImage: (String?) -> String? = { it },
) {
    // Reading itemCount here subscribes this composition to the list, so both counts and the
    // section flags below update as pages arrive.
    val inviteItemCount = invitedChallenges.itemCount
    val joinedItemCount = joinedChallenges.itemCount
    // Refreshing while either list's refresh load is in progress
    val anyPagerHasSpecialState by remember {
        // derivedStateOf re-evaluates whenever either list's loadState changes. It only notifies
        // readers when the combined Boolean actually flips, so the refresh box does not recompose
        // on every load-state change.
        derivedStateOf {
            invitedChallenges.loadState.refresh is LoadState.Loading ||
                joinedChallenges.loadState.refresh is LoadState.Loading
        }
    }

    // Keyed on the count, this runs once on first composition, often reporting 0 before data
    // arrives. After that it runs again only when the invited count changes value.
    LaunchedEffect(inviteItemCount) {
        onInviteSectionItemCountChanged?.invoke(inviteItemCount)
    }
    LaunchedEffect(joinedItemCount) {
        onJoinedSectionItemCountChanged?.invoke(joinedItemCount)
    }

    // Keyed on both refresh and append states, so a change in either one re-sends the pair. A
    // repeated identical state does not restart the effect.
    LaunchedEffect(invitedChallenges.loadState.refresh, invitedChallenges.loadState.append) {
        onInviteSectionLoadStateChanged?.invoke(
            invitedChallenges.loadState.refresh,
            invitedChallenges.loadState.append,
        )
    }
    LaunchedEffect(joinedChallenges.loadState.refresh, joinedChallenges.loadState.append) {
        onJoinedSectionLoadStateChanged?.invoke(
            joinedChallenges.loadState.refresh,
            joinedChallenges.loadState.append,
        )
    }

    // A section is shown only when its list holds at least one item. The create-only layout
    // applies exactly when both lists are empty, for example 0 invited and 0 joined.
    val showInviteSection = inviteItemCount > 0
    val showJoinedSection = joinedItemCount > 0
    val showCreateSection = !showInviteSection && !showJoinedSection

    // The indicator follows the derived loading flag rather than local state, so it stays visible
    // until both refreshes leave Loading. onRefresh restarts both sources, even if only one has
    // items.
    PullToRefreshBox(
        isRefreshing = anyPagerHasSpecialState,
        onRefresh = {
            invitedChallenges.refresh()
            joinedChallenges.refresh()
        },
        modifier = modifier.fillMaxSize().background(Color(0xFFF0F2F4)),
    ) {
        // The whole column scrolls vertically, while each carousel scrolls horizontally inside it.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Invite Section (only when inviteItemCount > 0)
            if (showInviteSection) {
                // The page count is supplied as a lambda, so the pager tracks the current
                // inviteItemCount as more pages load.
                val invitePagerState = rememberPagerState { inviteItemCount }
                // LocalView width is in pixels and can be 0 before layout, which is why the
                // configuration's screenWidthDp is the fallback. Example: a width of 1080 px at
                // density 2.75 gives about 392.7 dp, and 80% of that is about 314 dp per card.
                val windowWidth = LocalView.current.width
                val configuration = LocalConfiguration.current
                val density = LocalDensity.current
                // Cards take 80% of the available width
                val cardWidth = (
                    if (windowWidth > 0) with(density) { windowWidth.toDp().value }
                    else configuration.screenWidthDp.toFloat()
                ) * 0.8f
                Text(
                    text = stringResource(
                        R.string.friend_challenge_invite_count_format,
                        initialPage,
                    ).uppercase(),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .padding(start = Spacing.content, end = Spacing.content, bottom = Spacing.headerBottom),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                )
                // PageSize.Fixed and the card's own width modifier both use cardWidth, so each
                // page is exactly one card wide and part of the next card shows within the content
                // padding.
                SameHeightHorizontalPager(
                    models = invitedChallenges,
                    pagerState = invitePagerState,
                    contentPadding = PaddingValues(horizontal = Spacing.content),
                    pageSize = PageSize.Fixed(cardWidth.dp),
                    onLoadMore = {
                        // Request the item two pages ahead so it loads early
                        val prefetchIndex = (invitePagerState.currentPage + 2)
                            .coerceAtMost((invitedChallenges.itemCount - 1).coerceAtLeast(0))
                        if (invitedChallenges.itemCount > 0) {
                            // Indexing LazyPagingItems records an access, which is what lets
                            // Paging decide to load the next page. The index is clamped to the
                            // last item: with 5 items on page 4, 4+2=6 becomes 4. The itemCount
                            // check skips the access when the list is empty and the clamp would
                            // yield 0.
                            invitedChallenges[prefetchIndex]
                        }
                    },
                ) { challengeDetails, carouselModifier ->
                    FriendChallengeCard(
                        model = challengeDetails,
                        onClick = { onChallengeClick(challengeDetails) },
                        modifier = carouselModifier.width(cardWidth.dp),
                        getImage = getImage,
                    )
                }
            }

            // Joined Section (only when joinedItemCount > 0)
            if (showJoinedSection) {
                // The joined pager keeps its own state, so swiping one carousel never moves the
                // other.
                val joinedPagerState = rememberPagerState { joinedItemCount }
                val windowWidth = LocalView.current.width
                val configuration = LocalConfiguration.current
                val density = LocalDensity.current
                // Cards take 80% of the available width
                val cardWidth = (
                    if (windowWidth > 0) with(density) { windowWidth.toDp().value }
                    else configuration.screenWidthDp.toFloat()
                ) * 0.8f
                // This gap is added only before the joined header, separating it from an invited
                // carousel above, or from the top padding when no invited section is shown.
                Spacer(modifier = Modifier.height(Spacing.content))
                Text(
                    text = stringResource(R.string.friend_challenge_joined_header_title).uppercase(),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .padding(start = Spacing.content, end = Spacing.content, bottom = Spacing.headerBottom),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                )
                // Same pager setup as the invited section, fed from joinedChallenges and its own
                // prefetch.
                SameHeightHorizontalPager(
                    models = joinedChallenges,
                    pagerState = joinedPagerState,
                    contentPadding = PaddingValues(horizontal = Spacing.content),
                    pageSize = PageSize.Fixed(cardWidth.dp),
                    onLoadMore = {
                        // Request the item two pages ahead so it loads early
                        val prefetchIndex = (joinedPagerState.currentPage + 2)
                            .coerceAtMost((joinedChallenges.itemCount - 1).coerceAtLeast(0))
                        if (joinedChallenges.itemCount > 0) {
                            // Same clamped look-ahead as the invited carousel; the item read here
                            // is discarded and only triggers loading.
                            joinedChallenges[prefetchIndex]
                        }
                    },
                ) { challengeDetails, carouselModifier ->
                    FriendChallengeCard(
                        model = challengeDetails,
                        onClick = { onChallengeClick(challengeDetails) },
                        modifier = carouselModifier.width(cardWidth.dp),
                        getImage = getImage,
                    )
                }
            }

            // The divider appears only when at least one challenge carousel is above it,
            // separating the carousels from the create prompt.
            if (!showCreateSection) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.content).padding(top = 40.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFF8E8E93),
                )
            }

            // Create Your Own Section (title only when a challenge section is visible)
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The create title is hidden when no carousel is visible, so an empty screen shows
                // just the description and the button.
                if (!showCreateSection) {
                    Text(
                        text = stringResource(R.string.friend_challenge_create_your_own_title).uppercase(),
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium.copy(fontSize = 20.sp, fontWeight = FontWeight.Bold),
                    )
                }
                // The description and the button are rendered in every state, whichever sections
                // are visible.
                Text(
                    text = stringResource(R.string.friend_challenge_create_description),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.content),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The button only forwards onCreateChallenge; this screen holds no navigation or
                // creation logic.
                OutlinedButton(
                    onClick = onCreateChallenge,
                    modifier = Modifier.padding(vertical = 16.dp),
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.Black),
                    border = BorderStroke(1.dp, Color(0xFF3C3C43)),
                ) {
                    Text(
                        text = stringResource(R.string.friend_challenge_create_challenge_cta_title).uppercase(),
                    )
                }
            }
        }
    }
}

// ============================================================================
// Preview Functions
// ============================================================================

@Composable
private fun FriendChallengesScreenPreview(
    invitedChallenges: List<MyChallengeModel>,
    joinedChallenges: List<MyChallengeModel>,
    initialPage: Int,
    onChallengeClick: (MyChallengeModel) -> Unit,
    onCreateChallenge: () -> Unit,
) {
    // remember keyed on each list keeps the same Flow across recompositions. A new flow on each
    // pass would restart collection in collectAsLazyPagingItems. PagingData.from yields a fixed,
    // already-loaded list with no further pages.
    val invitedFlow = remember(invitedChallenges) { flowOf(PagingData.from(invitedChallenges)) }
    val joinedFlow = remember(joinedChallenges) { flowOf(PagingData.from(joinedChallenges)) }
    // The optional callbacks are left at their defaults here, so the preview reports nothing back.
    FriendChallengesScreen(
        invitedChallenges = invitedFlow.collectAsLazyPagingItems(),
        joinedChallenges = joinedFlow.collectAsLazyPagingItems(),
        initialPage = initialPage,
        onChallengeClick = onChallengeClick,
        onCreateChallenge = onCreateChallenge,
    )
}

/**
 * Helper function to create a mock MyChallengeModel for previews
 */
private fun createMockFriendChallenge(
    id: Int,
    title: String,
    summary: Challenge.FriendParticipation.KpiType,
    userRank: Int? = 2,
    isInvited: Boolean = false
): MyChallengeModel {
    // The first leaderboard entry is reused below as adminUser.
    val leaderboard = listOf(
        Challenge.FriendParticipation.LeaderboardUser(
            id = "user1",
            userImageUri = "https://picsum.photos/seed/user1/100/100",
            displayName = "Alice",
            displayLocation = "San Francisco, CA",
            goalProgress = 50.0
        ),
        Challenge.FriendParticipation.LeaderboardUser(
            id = "user2",
            userImageUri = "https://picsum.photos/seed/user2/100/100",
            displayName = "Bob",
            displayLocation = "New York, NY",
            goalProgress = 45.0
        )
    )
    
    // The end-date offset is 23*24*60*60*1000 = 1,987,200,000 ms, which still fits in Int, so the
    // arithmetic does not overflow before adding to the Long timestamp. userCount is fixed at 8,
    // independent of the five image URLs and two leaderboard rows.
    val challenge = Challenge(
        id,
        title,
        Date(System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000), // 7 days ago
        Date(System.currentTimeMillis() + 23 * 24 * 60 * 60 * 1000), // 23 days from now
        null,
        null,
        "/challenge/$id",
        null,
        emptyList(),
        null,
        Challenge.FriendParticipation(
            userImageUrls = listOf("/user1.jpg", "/user2.jpg", "/user3.jpg", "/user4.jpg", "/user5.jpg"),
            isInvited = isInvited,
            friendChallengeSummary = summary,
            userCount = 8,
            userRank = userRank,
            leaderboard = leaderboard,
            adminUser = leaderboard.firstOrNull(),
        ),
        Challenge.ChallengeType.FRIEND,
        true,
        0,
        false,
        null,
    )
    
    // Only the challenge is passed, so any other MyChallengeModel fields take their defaults.
    return MyChallengeModel(
        challenge = challenge
    )
}
