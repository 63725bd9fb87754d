package com.velvadex.android.user

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.signature.ObjectKey
import com.velvadex.android.common.CustomUrlBuilder
import com.velvadex.android.config.BaseApplication
import com.ua.zenvenix.user.User
import com.ua.zenvenix.user.profilephoto.UserProfilePhotoRef
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.DrawableTarget

/**
 * Loads a user's profile photo (from the address a new photo is uploaded to) through the image cache. The photo's
 * address never changes, so the cache keys it with a timestamp that bustProfilePhotoTimestampCache renews after an
 * upload: the next load fetches the new photo instead of the cached one.
 */
@Singleton
class UserProfilePhotoHack @Inject constructor(private val application: BaseApplication, private val urlBuilder: CustomUrlBuilder) {
    @Volatile
    private var profilePhotoTimestamp = System.currentTimeMillis()

    fun bustProfilePhotoTimestampCache() {
        profilePhotoTimestamp = System.currentTimeMillis()
    }

    private fun RequestBuilder<Drawable>.profilePhoto(size: Int, user: User): RequestBuilder<Drawable> =
        load(urlBuilder.buildGetUserProfilePhotoUrl(UserProfilePhotoRef.getBuilder().setUserId(user.id).build()).toString())
            .signature(ObjectKey(profilePhotoTimestamp)).override(size)

    /** Shows the photo, size pixels square, in the view; the listener hears how the load ended (false lets the view be set). */
    fun setImageViewFromCache(size: Int, user: User, imageView: ImageView, listener: RequestListener<Drawable>) {
        Glide.with(imageView).asDrawable().profilePhoto(size, user).listener(listener).into(imageView)
    }

    /** Shows the photo, size pixels square, in the view (the navigation drawer's header). */
    fun setImageViewFromCache(size: Int, user: User, imageView: ImageView) {
        Glide.with(imageView).asDrawable().profilePhoto(size, user).into(imageView)
    }

    /** Hands the photo, size pixels square (cropped to a circle when round), to the target, which shows it itself. */
    fun setImageViewFromCache(size: Int, user: User, imageView: ImageView?, round: Boolean, target: DrawableTarget) {
        val request = Glide.with(imageView?.context ?: application).asDrawable().profilePhoto(size, user)
        (if (round) request.circleCrop() else request).into(target)
    }
}
