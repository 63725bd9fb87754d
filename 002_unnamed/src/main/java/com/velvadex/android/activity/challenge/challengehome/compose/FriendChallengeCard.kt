/*
 * Draws the card for a friend challenge from a MyChallengeModel whose challenge type must be
 * Friend. The top is a 16:9 image with the title and an optional countdown laid over its lower
 * edge. Below it sits a date line, then a fixed-height strip with up to five participant avatars,
 * an optional extra-user count and an optional rank. Each avatar URI passes through the caller's
 * getImage mapper before loading, and its result decides whether that avatar is drawn.
 */
package com.velvadex.android.activity.challenge.challengehome.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.velvadex.android.R
import com.velvadex.android.activity.challenge.model.ChallengeModel
import com.velvadex.android.activity.challenge.model.MyChallengeModel
import unnamed.Dimensions

@Composable
fun FriendChallengeCard(
    model: MyChallengeModel,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    getImage: (String?) -> String? = { it },
) {
    // The `as` cast throws ClassCastException for any other challenge type, so callers must only
    // pass Friend models, as MyChallengeCard does.
    val friend = model.challengeType as ChallengeModel.ChallengeType.Friend

    // With enabled = true the Card handles taps and calls onClick.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = true,
        shape = RoundedCornerShape(Dimensions.cornerRadius),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = Dimensions.cardElevation),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The grey background shows through until the image is drawn, and the 16:9 ratio fixes
            // the header height from the card width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .background(Color(0xFFE0E0E0))
            ) {
                // FillBounds stretches the drawable to the exact 16:9 box, so images of another
                // ratio are distorted rather than cropped.
                Image(
                    painter = painterResource(id = friend.mainImageResourceId),
                    contentDescription = model.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )

                // Declared after the Image inside the Box, so it draws on top of it, anchored to
                // the bottom-start corner.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .fillMaxWidth()
                        .padding(Dimensions.contentPadding)
                ) {
                    Text(
                        text = model.title,
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.headlineMedium,
                    )

                    // The countdown row only appears when the model has an active countdown;
                    // otherwise the title alone sits at the bottom.
                    model.activeCountDownType?.let {
                        ChallengeCountdownText(countDownType = it, color = Color.White)
                    }
                }
            }

            val data = friend.listDescriptionData
            // The format string chosen by typeFormatId receives the start and end dates as its
            // first and second arguments.
            Text(
                text = stringResource(
                    id = data.typeFormatId,
                    data.startDateString,
                    data.endDateString,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimensions.contentPadding)
                    .padding(bottom = Dimensions.bottomPadding),
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium,
            )
            // pushes the bottom section to the end of the card
            Spacer(modifier = Modifier.weight(1f))

            // The same getImage mapper the caller passed in is forwarded so avatar URIs resolve
            // consistently.
            FriendChallengeBottomSection(
                friendChallengeType = friend,
                getImage = getImage,
            )
        }
    }
}

@Composable
private fun FriendChallengeBottomSection(
    friendChallengeType: ChallengeModel.ChallengeType.Friend,
    getImage: (String?) -> String?,
    modifier: Modifier = Modifier
) {
    // The strip's height is fixed at 105dp whatever it holds, so it keeps the same size with or
    // without avatars or a rank.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(105.dp)
            .background(Color(0xFFE0E0E0))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimensions.contentPadding),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(id = R.string.friends_challenge_list_item_avatar_title)
                    .uppercase(),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelSmall,
            )

            Spacer(modifier = Modifier.height(8.dp))

            // SpaceBetween pushes the avatar group to the left edge and the rank column to the
            // right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The five URI slots are read in a fixed order, which also fixes the
                    // left-to-right order of the avatars.
                    val imageViewIds = listOf(
                        friendChallengeType.firstUserImageUri,
                        friendChallengeType.secondUserImageUri,
                        friendChallengeType.thirdUserImageUri,
                        friendChallengeType.fourthUserImageUri,
                        friendChallengeType.fifthUserImageUri,
                    )

                    // Each URI is mapped by getImage, and a slot whose mapped value is null or
                    // empty draws nothing, so fewer than five avatars may show.
                    imageViewIds.forEachIndexed { index, uri ->
                        val image = getImage(uri)
                        if (!image.isNullOrEmpty()) {
                            // The 8dp gap is keyed on the list index, so only the slot at index 0
                            // is drawn without a leading gap.
                            if (index > 0) {
                                Spacer(modifier = Modifier.width(8.dp))
                            }

                            // A 20dp corner radius on a 30dp square exceeds half the side, so the
                            // shape renders as a circle; the clip keeps the cropped image inside
                            // it.
                            Box(
                                modifier = Modifier
                                    .size(30.dp)
                                    .background(Color.LightGray, RoundedCornerShape(20.dp))
                                    .clip(RoundedCornerShape(20.dp))
                            ) {
                                AsyncImage(
                                    model = image,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.Crop,
                                )
                            }
                        }
                    }

                    // The count text is shown exactly as the model holds it, after an 8dp gap
                    // following the last avatar.
                    friendChallengeType.additionalUserCount?.let {
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = it,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }

                // userRank holds a string resource id, which is resolved and uppercased, with a
                // fixed place label beneath it.
                friendChallengeType.userRank?.let {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = stringResource(id = it).uppercase(),
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium,
                        )
                        Text(
                            text = stringResource(id = R.string.friend_challenge_list_item_place),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
    }
}
