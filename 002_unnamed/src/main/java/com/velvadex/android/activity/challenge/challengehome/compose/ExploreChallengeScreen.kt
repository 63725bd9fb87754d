package com.velvadex.android.activity.challenge.challengehome.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.model.ChallengeModel
import unnamed.Dimensions

/**
 * Composable function to display the "Explore Challenges" section.
 *
 * This screen presents a horizontal list of challenge cards that can be opened
 * to view more details.
 *
 * @param challengeList List of [ChallengeModel] objects to be displayed
 * @param onItemClicked Callback function that is invoked when the user clicks on the item
 * @param modifier modifier for the composable
 * @param onItemCountChanged Optional callback that receives the number of items
 */
@Composable
fun ExploreChallengeScreen(
    challengeList: List<ChallengeModel>,
    onItemClicked: (ChallengeModel) -> Unit,
    modifier: Modifier = Modifier,
    onItemCountChanged: ((Int) -> Unit)? = null
) {
    // The pager page count and the effect key both come from this size, so the parent hears about
    // every change, including a drop to zero.
    val itemCount = challengeList.size

    // Notify the parent whenever the item count changes
    LaunchedEffect(itemCount) {
        // The effect runs before the empty check returns, so an empty list still reports zero to
        // the parent.
        onItemCountChanged?.invoke(itemCount)
    }

    // Nothing to show without challenges
    if (challengeList.isEmpty()) {
        return
    }

    // The count lambda reads itemCount, which is never zero here because the empty case returned
    // above.
    val pagerState = rememberPagerState { itemCount }
    // Container width is in pixels and can be zero before the window is measured, which is why the
    // fallback exists.
    val containerWidthPx = LocalView.current.width
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Each page takes 80% of the window width, falling back to the configured screen width
    val itemWidth = (if (containerWidthPx > 0) {
        with(density) { containerWidthPx.toDp() }
    } else {
        // Used only while the container width is zero or negative; for example, a 400 dp screen
        // gives pages 320 dp wide.
        configuration.screenWidthDp.dp
    }) * 0.8f

    // Static section title
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        Text(
            text = stringResource(R.string.explore_section_title).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimensions.contentPadding)
                .padding(bottom = Dimensions.sectionSpacing),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
        )

        // Horizontal pager for challenge items
        SameHeightHorizontalPager(
            items = challengeList,
            pagerState = pagerState,
            pageSize = PageSize.Fixed(itemWidth)
        ) { challenge, itemModifier ->
            ExploreChallengeCard(
                challenge,
                { onItemClicked(challenge) },
                itemModifier.width(itemWidth)
            )
        }

        // Bottom spacing matches the title's horizontal padding so the section ends on the same
        // rhythm.
        Spacer(modifier = Modifier.height(Dimensions.contentPadding))
    }

}
