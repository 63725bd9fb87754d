/*
 * Resolves the profile photo for an activity-story actor and puts it into an ImageView. A user or
 * page actor's photo URL is sized with a density-scaled pixel value; any other actor, or a missing
 * URL, clears the view. When the actor's id matches the signed-in user's reference id, the photo
 * comes through UserProfilePhotoHack, whose callback copies the loaded bitmap into the view. Every
 * other actor goes through ImageCache.loadRoundImage.
 */
package com.velvadex.android.activity.social

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import com.velvadex.android.common.ImageCache
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.Utils
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.user.UserProfilePhotoHack
import com.ua.zenvenix.activitystory.ActivityStoryActor
import com.ua.zenvenix.activitystory.ActivityStoryPageActor
import com.ua.zenvenix.activitystory.ActivityStoryUserActor
import com.ua.zenvenix.activitystory.actor.ActivityStoryPageActorImpl
import com.ua.zenvenix.user.UserManagerImpl
import unnamed.DrawableTarget
import unnamed.UserManager2
import javax.inject.Inject

class SocialPhotoHelper @Inject constructor(private val profilePhotoHack: UserProfilePhotoHack, private val application: BaseApplication, private val userManager: UserManager2, private val imageCache: ImageCache) {
    fun updateProfilePhoto(profileImage: ImageView?, actor: ActivityStoryActor?) {
        // 60 is converted from dp to pixels for the current density, and the result is used as
        // both the width and the height passed to getCustom.
        val imagePadding = Utils.calculateDpiPixels(application, 60)
        // A null actor, or a type other than USER or PAGE, leaves photoUrl null, which clears the
        // view below.
        val photoUrl = when (actor?.type) {
            ActivityStoryActor.ActorType.USER -> (actor as? ActivityStoryUserActor)
                    ?.getProfilePhotoUrl()?.getCustom(imagePadding, imagePadding)
            ActivityStoryActor.ActorType.PAGE -> ((actor as? ActivityStoryPageActor) as ActivityStoryPageActorImpl?)
                    ?.getProfilePhotoUrl()?.getCustom(imagePadding, imagePadding)
            else -> null
        }
        if (photoUrl != null) {
            // The choice is made by id: if there is no current user reference, the right side is
            // null, so any actor with a non-null id takes the ImageCache path.
            if (actor?.id != (userManager as UserManagerImpl).getCurrentUserRef()?.id) {
                imageCache.loadRoundImage(profileImage, photoUrl)
            } else {
                // the current user's photo is loaded through the profile photo cache
                (userManager as UserManagerImpl).getCurrentUser()?.let {
                    profilePhotoHack.setImageViewFromCache(imagePadding, it, profileImage, true, object : DrawableTarget() {
                        override fun imageLoaded(drawable: Drawable) {
                            // A RoundedBitmapDrawable hands its bitmap over directly; if the
                            // cast or read fails, the error is logged and the view keeps whatever
                            // it showed before.
                            if (drawable is RoundedBitmapDrawable) {
                                try {
                                    profileImage?.setImageBitmap(drawable.bitmap)
                                } catch (ex: Exception) {
                                    MmfLogger.debug(SocialPhotoHelper::class.java, "Failed to get displayable bitmap from drawable resource")
                                }

                            } else {
                                try {
                                    profileImage?.setImageBitmap((drawable as BitmapDrawable).bitmap)
                                } catch (ex: Exception) {
                                    MmfLogger.debug(SocialPhotoHelper::class.java, "Failed to get displayable bitmap from drawable resource")
                                }

                            }
                        }
                    })
                }
            }
        } else {
            // Without a URL the view is emptied, so it does not keep showing a photo set earlier.
            profileImage?.setImageDrawable(null)
        }
    }

}
