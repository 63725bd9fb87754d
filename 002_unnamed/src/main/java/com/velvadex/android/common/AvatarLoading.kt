package com.velvadex.android.common

import android.widget.ImageView
import com.velvadex.android.R

/**
 * Loads a user's avatar from its URL, showing the default avatar while it loads, when it fails
 * and when there is no URL.
 */
fun ImageCache.loadAvatar(view: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        view.setImageResource(R.drawable.avatar_run_male_80)
    } else {
        loadImage(view, url, R.drawable.avatar_run_male_80, R.drawable.avatar_run_male_80, null)
    }
}

@JvmName("loadAvatarWith")
fun loadAvatar(imageCache: ImageCache, view: ImageView, url: String?, defaultDrawable: Int = R.drawable.avatar_run_male_80) {
    if (url.isNullOrEmpty()) view.setImageResource(defaultDrawable) else imageCache.loadImage(view, url, defaultDrawable, defaultDrawable, null)
}
