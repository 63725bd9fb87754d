package com.velvadex.android.workout.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.databinding.WorkoutDetailCoverPhotoBinding
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper
import com.velvadex.android.workout.photo.getBestDisplayUrl
import com.ua.zenvenix.activitystory.PhotoAttachment
import unnamed.UiInteractionAware
import unnamed.UiInteractionCallback
import unnamed.WorkoutDetailsViewHolder
import unnamed.layoutInflater

/**
 * A photo page of the workout details' map-and-photos pager (written from its caller, WorkoutDetailHorizontalAdapter):
 * an uploaded photo (PhotoAttachment) or one still on this phone (its URI); the photo model itself, when there is no photo
 * to show, shows the empty state. A tap on a photo asks for the photos to be viewed ("viewPhotos").
 */
class WorkoutDetailsPhotoViewHolder(
    parent: ViewGroup,
    moduleHelper: WorkoutDetailsModuleHelper
) : WorkoutDetailsViewHolder(
    parent.layoutInflater(moduleHelper).inflate(R.layout.workout_detail_cover_photo, parent, false), moduleHelper
), UiInteractionAware {

    private val binding = WorkoutDetailCoverPhotoBinding.bind(itemView)
    private var interactionCallback: UiInteractionCallback? = null

    override fun onBind(data: Any?) {
        val height = itemView.resources.getDimensionPixelSize(R.dimen.workout_details_media_height)
        val url = when (data) {
            is PhotoAttachment -> data.getBestDisplayUrl(itemView.resources.displayMetrics.widthPixels, height)
            is String -> data
            else -> null
        }
        binding.emptyState.visibility = if (url == null) View.VISIBLE else View.GONE
        binding.coverPhoto.visibility = if (url == null) View.GONE else View.VISIBLE
        if (url == null) {
            itemView.setOnClickListener(null)
            return
        }
        moduleHelper.imageCache.loadImage(binding.coverPhoto, url, 0, 0, null)
        itemView.setOnClickListener {
            interactionCallback?.onInteraction(bindingAdapterPosition, "viewPhotos", null)
        }
    }

    override fun setUiInteractionCallback(callback: UiInteractionCallback) {
        interactionCallback = callback
    }
}
