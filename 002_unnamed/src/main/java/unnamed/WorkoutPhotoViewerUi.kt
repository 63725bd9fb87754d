/*
 * Shows a workout's photos in a swipeable pager on a white screen, with an optional close button,
 * info bar, page dots and social bar around it. WorkoutPhotoViewer collects the view model's state
 * and, once it is a PhotoViewerState, hands it to PhotoViewerContent. Every user action there
 * flows back as a WorkoutPhotoViewerUiEvent through model::handleEvent. The pager and
 * state.currentIndex are kept in step in both directions: swipes are reported as PageChanged, and
 * index changes from state scroll the pager. The current page's URL feeds a value from
 * computeImageLuminance, which sets how opaque the delete button's round backdrop is in ActionBar.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.milenex.android2.R
import com.pelritor.workout.photos.presentation.screen.WorkoutPhotoViewerEntryPoint
import com.pelritor.workout.photos.presentation.state.WorkoutPhotoViewerUiEvent
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel
import com.ua.zenvenix.activitystory.ActivityStory
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope

/**
 * Colours shared by all composables here; primaryTextColor also tints the icons and the page dots.
 */
val whiteColor = Color(0xFFFFFFFF)
val primaryTextColor = Color(0xFF1A1C1E)
val secondaryTextColor = Color(0xFF6B7278)

// Defaults
const val defaultIndex = 0

/**
 * Full-width white row holding only a close icon; the icon has no content description, and a click
 * goes straight to onClick.
 */
@Composable
fun CloseButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(whiteColor),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier.testTag("close_button"),
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = primaryTextColor,
            )
        }
    }
}

/**
 * Draws one 6dp circle per index from defaultIndex up to count, spaced 8dp apart and centred. Only
 * the dot whose index equals selectedIndex is fully opaque; the rest use 30% alpha. A count of
 * zero or less draws nothing, and a selectedIndex outside that range leaves every dot faded.
 */
@Composable
fun PageIndicator(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier,
) {
    val selectedColor = primaryTextColor
    val unselectedColor = primaryTextColor.copy(alpha = 0.3f)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        (defaultIndex until count).forEachIndexed { _, index ->
            val isSelected = index == selectedIndex
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(color = if (isSelected) selectedColor else unselectedColor),
            )
        }
    }
}

/**
 * Title row above the pager: an optional icon, a one-line title with an optional subtitle, and the
 * ActionBar at the end. The alpha value is passed unchanged to ActionBar, and onClick becomes its
 * onDelete.
 */
@Composable
fun WorkoutInfoBar(
    info: WorkoutInfo,
    liked: Boolean,
    alpha: Float,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(whiteColor)
            .padding(start = 16.dp, top = 0.dp, end = 4.dp, bottom = 8.dp)
            .testTag("workout_info_bar"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A resource id of 0 skips both the icon and its 12dp spacer, so the text starts right at
        // the padding.
        if (info.iconRes != 0) {
            Image(
                painter = painterResource(info.iconRes),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
            )
            Spacer(modifier = Modifier.width(12.dp))
        }

        // Weight 1f lets the text take all the width left over, which keeps ActionBar pinned to
        // the right edge.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                text = info.title,
                color = primaryTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )

            // An empty subtitle drops the second line entirely instead of leaving a blank one.
            if (info.subtitle.isNotEmpty()) {
                Text(
                    text = info.subtitle,
                    color = secondaryTextColor,
                    fontSize = 14.sp,
                    maxLines = 1,
                )
            }
        }
        ActionBar(liked, alpha, onClick)
    }
}

/**
 * Round button that opens a one-item dropdown. Picking the item closes the menu first and then
 * calls onDelete, and the item is enabled only while liked is true.
 */
@Composable
fun ActionBar(
    liked: Boolean,
    alpha: Float,
    onDelete: () -> Unit,
) {
    // Held locally, so the menu's open state is lost if ActionBar leaves composition.
    var showMenu by remember { mutableStateOf(false) }
    // Maps alpha to backdrop opacity: fully clear at 0.55 or more, rising linearly to a cap of
    // 0.92 at 0.30 or less. For example, alpha 1 gives (0.55 - 1) / 0.25 = -1.8, clamped to 0.
    // Alpha 0.425 gives 0.5, times 0.92 = 0.46. Alpha 0.2 gives 1.4, clamped to 1, so 0.92.
    val alphaActionBar = ((0.55f - alpha) / 0.25f).coerceIn(0f, 1f) * .92f

    // White background with the computed alpha
    val backgroundColor = whiteColor.copy(alpha = alphaActionBar)

    Box {
        Box(
            modifier = Modifier
                .padding(8.dp)
                .size(40.dp)
                .clip(CircleShape)
                .background(backgroundColor)
                .clickable { showMenu = true }
                .testTag("delete_button"),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = stringResource(R.string.workout_photo_viewer_more_options_content_description),
                modifier = Modifier.size(24.dp),
                tint = primaryTextColor,
            )
        }

        DropdownMenu(
            expanded = showMenu,
            onDismissRequest = { showMenu = false },
        ) {
            DropdownMenuItem(
                text = { Icon(imageVector = Icons.Default.Delete, contentDescription = null) },
                onClick = {
                    showMenu = false
                    onDelete()
                },
                enabled = liked,
            )
        }
    }
}

@Composable
fun PhotoViewerContent(
    state: PhotoViewerState,
    actions: PhotoViewerActions,
    onEvent: (WorkoutPhotoViewerUiEvent) -> Unit,
    onBack: (Any) -> Unit,
) {
    val context = LocalContext.current
    // Looked up once through the Hilt entry point on the application context and remembered, so
    // recompositions reuse the same resolver.
    val resolver = remember {
        EntryPointAccessors
            .fromApplication(
                context.applicationContext,
                WorkoutPhotoViewerEntryPoint::class.java,
            ).photoAttachmentUrlResolver()
    }
    val photos = state.photos
    // The page-count lambda reads state.photos each time it runs, so the pager follows the list if
    // its size changes.
    val pagerState = rememberPagerState(initialPage = state.currentIndex) { state.photos.size }
    val showDialog = remember { mutableStateOf(false) }

    // Emits PageChanged for the initial page and again for every change of currentPage, whether it
    // comes from a swipe or from scrollToPage below.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onEvent(WorkoutPhotoViewerUiEvent.PageChanged(page))
        }
    }
    // Restarts whenever state.currentIndex changes and moves the pager there. If the view model
    // stores a PageChanged page as currentIndex, this scrolls to the page already shown.
    LaunchedEffect(state.currentIndex) {
        pagerState.scrollToPage(state.currentIndex)
    }

    // URL of the photo on the current page
    val url = remember(pagerState.currentPage, state, resolver) {
        // getOrNull yields null for a page past the end of photos, for example right after the
        // list shrinks, and url is then null. Attachments are resolved with 1080 by 1080 as the
        // size arguments.
        when (val photo = photos.getOrNull(pagerState.currentPage)) {
            is AttachmentPhotoItem -> resolver.bestDisplayUrl(photo.attachment, 1080, 1080)
            is UrlPhotoItem -> photo.url
            is UriPhotoItem -> photo.uri
            null -> null
        }
    }
    val loadPhotoLuminance: suspend CoroutineScope.() -> Float = { computeImageLuminance(context, url) }
    // Starts at 1f, which the ActionBar formula turns into a fully clear backdrop until the first
    // load finishes.
    val photoLuminance = remember { mutableStateOf(1f) }
    // A new url cancels any load still running for the previous one and starts another.
    LaunchedEffect(url) {
        photoLuminance.value = loadPhotoLuminance()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(whiteColor),
    ) {
        // showClose gates every overlay: without it, the info bar, page dots and social bar are
        // hidden as well.
        if (state.showClose) {
            CloseButton {
                onEvent(WorkoutPhotoViewerUiEvent.CloseClicked)
            }
        }

        // All three conditions must hold, and info is read only after its null check, so it can be
        // passed on as non-null.
        if (state.showClose && state.showInfo && state.info != null) {
            WorkoutInfoBar(
                info = state.info,
                liked = state.liked,
                alpha = photoLuminance.value,
                onClick = { onEvent(WorkoutPhotoViewerUiEvent.DeleteClicked) },
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(whiteColor),
        ) {
            // showDialog is shared with each PhotoPage, and while it is true, swiping between
            // pages is turned off.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .background(whiteColor)
                    .testTag("photo_view_pager"),
                userScrollEnabled = !showDialog.value,
            ) { page ->
                PhotoPage(state, page, resolver, onEvent, showDialog)
            }

            // Page indicator over the bottom of the pager
            if (state.showClose && photos.size > 1) {
                // Shown only with two or more photos. selectedIndex follows the pager's
                // currentPage rather than state.currentIndex, so the dots change as soon as the
                // pager's page does.
                PageIndicator(
                    count = photos.size,
                    selectedIndex = pagerState.currentPage,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp)
                        .testTag("indicator"),
                )
            }
        }

        if (state.showClose && state.showSocial) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(whiteColor),
            ) {
                // SocialBar receives onEvent as onLike and onBack as onComment.
                SocialBar(
                    actions,
                    state.activityStory,
                    onEvent,
                    onBack,
                )
            }
        }
    }
}

@Composable
fun SocialBar(
    actions: PhotoViewerActions,
    story: ActivityStory,
    onLike: (WorkoutPhotoViewerUiEvent) -> Unit,
    onComment: (Any) -> Unit,
) {
    // Rebuilt only when onLike changes. Each callback wraps one WorkoutPhotoViewerUiEvent, and
    // ReactionSelected carries the chosen reaction.
    val callbacks = remember(onLike) {
        SocialBarCallbacks(
            { onLike(WorkoutPhotoViewerUiEvent.LikeClicked) },
            { onLike(WorkoutPhotoViewerUiEvent.CommentClicked) },
            { onLike(WorkoutPhotoViewerUiEvent.ShareClicked) },
            { reaction -> onLike(WorkoutPhotoViewerUiEvent.ReactionSelected(reaction)) },
            { onLike(WorkoutPhotoViewerUiEvent.LikesClicked) },
            {},
            { onLike(WorkoutPhotoViewerUiEvent.CommentsClicked) },
        )
    }

    // Social actions go through actions.onSocialAction together with the story and callbacks.
    // Navigation destinations go straight to onComment, and story actions go to
    // actions.onStoryAction.
    ActivityStorySocialBar(
        { action -> actions.onSocialAction(action, story, callbacks, onComment) },
        Modifier
            .fillMaxWidth()
            .background(whiteColor)
            .testTag("social_bar"),
        onNavigate = { destination -> onComment(destination) },
        onStoryAction = { action -> actions.onStoryAction(story, action) },
    )
}

@Composable
fun WorkoutPhotoViewer(
    model: WorkoutPhotoViewerViewModel,
    actions: PhotoViewerActions,
    onBack: (Any) -> Unit,
) {
    // Collected as Compose state, so each new value from stateFlow recomposes the viewer with the
    // latest state.
    val state by model.stateFlow.collectAsState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(whiteColor),
    ) {
        // Each state type picks its own branch; a PhotoViewerState gets the full content, with
        // model::handleEvent as its single event sink.
        when (val s = state) {
            // While loading, only an empty white box is drawn, so no pager, bars or dots appear
            // until content state arrives.
            PhotoViewerLoadingState -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(whiteColor),
            )

            is PhotoViewerState -> PhotoViewerContent(
                state = s,
                actions = actions,
                onEvent = model::handleEvent,
                onBack = onBack,
            )
        }
    }
}
