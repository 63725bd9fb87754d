package com.velvadex.android.workout.photo

/**
 * Whether an entry of a photo list is a photo on this device (a content or file URI, still to be
 * uploaded) rather than the URL of an uploaded one.
 */
fun isLocalPhotoUri(uri: String): Boolean = uri.startsWith("content:") || uri.startsWith("file:")
