/*
 * Picks one of three outcomes from the list and the loading flag, then hands each challenge to
 * SameHeightHorizontalPager, whose content lambda builds a FeaturedChallengeCard and sends its
 * click back through onItemSelected. ChallengeImage loads a challenge's picture by URI through
 * Coil's AsyncImage.
 */
package com.velvadex.android.activity.challenge.challengehome.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.velvadex.android.activity.challenge.model.ChallengeModel
import unnamed.Dimensions

/**
 * The challenge home's "Featured" section: the featured challenges as full-width cards in a pager, a progress indicator
 * while the list loads, and nothing once it is loaded empty.
 */
@Composable
fun FeaturedChallengeScreen(
    challenges: List<ChallengeModel>,
    isLoading: Boolean,
    onItemSelected: (ChallengeModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list wins over the loading flag, so the pager is never built with zero pages, and a
    // non-empty list shows even while isLoading is still true.
    if (challenges.isEmpty()) {
        if (isLoading) {
            Box(modifier = modifier.fillMaxWidth().padding(Dimensions.contentPadding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        return
    }
    // The page count is given as a lambda, so the pager follows challenges.size when the list
    // changes.
    val pagerState = rememberPagerState { challenges.size }
    Column(modifier = modifier.fillMaxWidth()) {
        SameHeightHorizontalPager(items = challenges, pagerState = pagerState) { challenge, itemModifier ->
            FeaturedChallengeCard(challenge, { onItemSelected(challenge) }, itemModifier)
        }
    }
}

/** A challenge's image, loaded from its URI. */
@Composable
fun ChallengeImage(
    imageUri: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    // ContentScale.Fit by default keeps the whole image visible, letterboxed when the aspect
    // ratios differ.
    AsyncImage(model = imageUri, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
