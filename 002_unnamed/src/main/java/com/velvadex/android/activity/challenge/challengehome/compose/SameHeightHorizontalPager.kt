/*
 * Lays out challenge cards in a horizontal pager where every page is as tall as the tallest card.
 * Both public overloads adapt their source, a LazyPagingItems or a plain List, into a page count
 * and an index-to-model lookup, then delegate to one internal composable. The internal composable
 * measures every available card off-screen, takes the greatest height, and composes a
 * HorizontalPager that fixes that height on itself and on every page. Only the paged overload can
 * ask for more data, through onLoadMore, as the user nears the last page.
 */
package com.velvadex.android.activity.challenge.challengehome.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import com.velvadex.android.activity.challenge.model.ChallengeModel
import unnamed.SizeModifiers

/**
 * Horizontal pager that ensures all cards have the same height as the tallest card.
 */
@Composable
fun <T : ChallengeModel> SameHeightHorizontalPager(
    models: LazyPagingItems<T>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = SizeModifiers.DEFAULT_VALUE),
    pageSpacing: Dp = SizeModifiers.DEFAULT_VALUE,
    pageSize: PageSize = PageSize.Fill,
    onLoadMore: (() -> Unit)? = null,
    pageContent: @Composable (T, Modifier) -> Unit,
) {
    // Indexing LazyPagingItems returns null for positions not yet loaded, so those cards are left
    // out of the height measurement and render nothing.
    SameHeightHorizontalPagerInternal(
        pagerState = pagerState,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSpacing = pageSpacing,
        pageSize = pageSize,
        pageCount = models.itemCount,
        onLoadMore = onLoadMore,
        pageModel = { index -> models[index] },
        pageContent = pageContent,
    )
}

/**
 * The list overload never loads more, and getOrNull turns any out-of-range index into null instead
 * of throwing.
 */
@Composable
fun <T : ChallengeModel> SameHeightHorizontalPager(
    items: List<T>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = SizeModifiers.DEFAULT_VALUE),
    pageSpacing: Dp = SizeModifiers.DEFAULT_VALUE,
    pageSize: PageSize = PageSize.Fill,
    pageContent: @Composable (T, Modifier) -> Unit,
) {
    SameHeightHorizontalPagerInternal(
        pagerState = pagerState,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSpacing = pageSpacing,
        pageSize = pageSize,
        pageCount = items.size,
        onLoadMore = null,
        pageModel = { index -> items.getOrNull(index) },
        pageContent = pageContent,
    )
}

@Composable
private fun <T : ChallengeModel> SameHeightHorizontalPagerInternal(
    pagerState: PagerState,
    modifier: Modifier,
    contentPadding: PaddingValues,
    pageSpacing: Dp,
    pageSize: PageSize,
    pageCount: Int,
    onLoadMore: (() -> Unit)?,
    pageModel: (Int) -> T?,
    pageContent: @Composable (T, Modifier) -> Unit,
) {
    // With no pages, nothing is composed: no load-more effect and no layout at all.
    if (pageCount == 0) {
        return
    }

    // Asks for more items once the current page is within two pages of the end
    LaunchedEffect(pagerState.currentPage, pageCount) {
        // For example, with 10 pages the call fires once currentPage reaches 8; the effect
        // restarts whenever the page or the count changes.
        if (pageCount > 0 && pagerState.currentPage >= pageCount - 2) {
            onLoadMore?.invoke()
        }
    }

    // Measures every card first, then sizes the pager and its pages to the tallest card
    SubcomposeLayout(modifier = modifier) { constraints ->
        val horizontalPadding = (contentPadding.calculateLeftPadding(layoutDirection) +
            contentPadding.calculateRightPadding(layoutDirection)).roundToPx()
        // The coercion keeps the width at 0 instead of negative when the padding is wider than the
        // available space, since constraints cannot be negative.
        val pageWidth = if (pageSize is PageSize.Fixed) pageSize.pageSize.roundToPx() else (constraints.maxWidth - horizontalPadding).coerceAtLeast(0)
        // Each card is measured at exactly one page width with no minimum height, so its natural
        // height decides the tallest card; a PageSize.Fixed page uses its own width, any other
        // size uses the available width less the horizontal content padding.
        val cardConstraints = constraints.copy(minWidth = pageWidth, maxWidth = pageWidth, minHeight = 0)

        // Each model keeps its original index so that its slot key stays tied to that position
        // even when earlier models are null.
        val cards = (0 until pageCount).mapNotNull { index ->
            pageModel(index)?.let { index to it }
        }
        // Every card is composed under its own slot key and measured but never placed, so it
        // affects only the height; with no non-null cards the height falls back to 0.
        val maxHeight = cards.map { (index, content) ->
            subcompose("card_$index") {
                pageContent(content, Modifier)
            }.map { it.measure(cardConstraints) }
        }.flatten().maxOfOrNull { it.height } ?: 0

        // The pager is composed only after measuring, because its height depends on the tallest
        // card found above.
        val pagerPlaceables = subcompose("pager") {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().height(maxHeight.toDp()),
                contentPadding = contentPadding,
                pageSize = pageSize,
                pageSpacing = pageSpacing,
            ) { page ->
                val content = pageModel(page)
                if (content != null) {
                    // Giving each page the shared height makes shorter cards stretch to match the
                    // tallest one.
                    pageContent(content, Modifier.height(maxHeight.toDp()))
                }
            }
        }.map {
            // The pager takes the full available width, with any height up to the incoming
            // maximum.
            it.measure(
                Constraints(
                    minWidth = constraints.maxWidth,
                    maxWidth = constraints.maxWidth,
                    minHeight = 0,
                    maxHeight = constraints.maxHeight,
                )
            )
        }
        // If the pager yields no placeable, the measured card height is used as the layout height.
        val pagerHeight = pagerPlaceables.firstOrNull()?.height ?: maxHeight

        // The layout reports the full available width and places the pager at its top-left corner.
        layout(constraints.maxWidth, pagerHeight) {
            pagerPlaceables.forEach { it.place(0, 0) }
        }
    }
}
