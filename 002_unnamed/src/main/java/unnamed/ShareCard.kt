/*
 * Draws a share-card overlay in Compose: a dark bottom gradient, an optional header icon in the
 * top-right corner with a tinted strip behind it, and a bottom column holding up to three stat
 * tiles plus an optional "recorded with" line. ShareSection stores the icon's measured size in
 * state, which makes the tinted strip appear. It also reports the header and stats sizes to the
 * caller through callbacks. ShareListItem renders one tile, either as a blank slot or as an icon,
 * a value and a label.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.milenex.android2.R

/**
 * Default fill for the header strip, given as an ARGB value with a partial alpha over black.
 */
val defaultColor = Color(0x59000000)
val transparentColor = Color(0x80000000)

@Composable
fun ShareSection(
    tiles: List<ShareComposerStat>,
    recordedWithLabel: String?,
    headerIcon: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = defaultColor,
    onHeaderSizeChanged: (IntSize) -> Unit = {},
    onStatsSizeChanged: (IntSize) -> Unit = {},
) {
    // Starts at zero and is set only by the header image's size callback, so the strip cannot be
    // drawn before the first measure.
    val headerSize = remember { mutableStateOf(IntSize.Zero) }

    Box(Modifier.fillMaxSize()) {
        // Stays fully transparent down to 60% of the height, then darkens to nearly opaque black
        // at the bottom, so white text stays readable.
        Box(
            Modifier
                .fillMaxSize()
                .testTag("share_composer_gradient")
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.6f to Color.Transparent,
                        1f to Color(0xEE000000),
                    )
                )
        )

        // The width check reads state during composition, so the strip appears on the
        // recomposition that follows the icon's first measurement. Its height matches the image
        // without its 8 dp top padding, because onSizeChanged comes after padding in the chain.
        if (headerIcon != 0 && headerSize.value.width > 0) {
            Box(
                Modifier
                    .fillMaxSize()
                    .drawBehind {
                        // Tints the strip covered by the header icon.
                        drawRect(backgroundColor, size = Size(size.width, headerSize.value.height.toFloat()))
                    }
            )
        }

        if (headerIcon != 0) Image(
            painterResource(headerIcon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 8.dp)
                .onSizeChanged {
                    // Writing this state is what triggers the strip; the caller's callback is
                    // invoked with the same size.
                    headerSize.value = it
                    onHeaderSizeChanged(it)
                },
            contentScale = ContentScale.Fit,
        )

        // onSizeChanged sits before the paddings, so the reported size includes the 8 dp
        // horizontal and bottom padding.
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .onSizeChanged { onStatsSizeChanged(it) }
                .padding(horizontal = 8.dp)
                .padding(bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Extra tiles are dropped; for example, five tiles give indexes 0 to 2 only.
            val maxItems = 3
            val itemsToShow = tiles.take(maxItems)

            // The row is left out when every shown tile is empty.
            if (itemsToShow.any { it.type != ItemKind.EMPTY }) {
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Each tile has weight 1, so they share the width equally. Every tile except
                    // the last gets 4 dp of end spacing; with three tiles, indexes 0 and 1 get it.
                    itemsToShow.forEachIndexed { index, item ->
                        val itemModifier = if (index < itemsToShow.lastIndex)
                            Modifier.padding(end = 4.dp)
                        else Modifier
                        ShareListItem(item, Modifier.weight(1f, fill = true).then(itemModifier))
                    }
                }
            }

            // A null, empty or whitespace-only label leaves the line out entirely.
            recordedWithLabel
                .takeUnless { it.isNullOrBlank() }
                ?.let { label ->
                    Text(
                        stringResource(R.string.share_recorded_with, label),
                        Modifier
                            .padding(top = 4.dp)
                            .wrapContentWidth()
                            .testTag("workout_share_garmin_source"),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = TextStyle(fontSize = 14.sp),
                    )
                }
        }
    }
}

@Composable
fun ShareListItem(tile: ShareComposerStat, modifier: Modifier) {
    // An empty tile still takes the weighted modifier, so it keeps its slot and the other tiles do
    // not shift.
    if (tile.type == ItemKind.EMPTY) {
        Box(modifier)
        return
    }

    val iconRes = ShareStatIcons.resolve(tile.type)

    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A resolved id of 0 means there is no icon, so only the value and the upper-cased label
        // are drawn.
        if (iconRes != 0) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .size(20.dp),
                tint = Color.White,
            )
        }
        Text(
            tile.value, color = Color.White, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineMedium,
        )
        Text(
            tile.label.uppercase(), color = Color.White, textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
