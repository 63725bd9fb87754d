/*
 * Adapter for horizontal workout detail pages: photo attachments, photo models and local URI
 * strings show as photo pages, and any other item as a map page. setData compares a signature
 * string of the whole list with the last one and, on a change, lets DiffUtil dispatch updates. The
 * same per-item signatures decide content equality, while fillsPane and the UI callback are pushed
 * into holders at bind and creation time.
 */
package com.velvadex.android.workout.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsMapViewHolder
import com.velvadex.android.workout.adapter.viewholder.WorkoutDetailsPhotoViewHolder
import com.velvadex.android.workout.model.WorkoutDetailsMapModel
import com.velvadex.android.workout.model.WorkoutDetailsPhotoModel
import com.velvadex.android.workout.photo.getBestDisplayUrl
import com.ua.zenvenix.activitystory.PhotoAttachment
import unnamed.FillsPaneAware
import unnamed.UiInteractionCallback
import unnamed.WorkoutDetailsViewHolder

class WorkoutDetailHorizontalAdapter(private val moduleHelper: WorkoutDetailsModuleHelper) :
    RecyclerView.Adapter<WorkoutDetailsViewHolder>() {

    /**
     * Backing list in display order; it holds mixed types, so view type and signature both switch
     * on the runtime class.
     */
    private val data: MutableList<Any> = mutableListOf()
    /**
     * Signature of the list last accepted by setData, used to skip updates when nothing shown has
     * changed.
     */
    private var currentDataSignature: String = ""
    private var fillsPane: Boolean = false

    private var uiInteractionCallback: UiInteractionCallback? = null

    /**
     * Only holders created after this call receive the callback; existing holders keep what they
     * were given.
     */
    fun setUiInteractionCallback(uiInteractionCallback: UiInteractionCallback?) {
        this.uiInteractionCallback = uiInteractionCallback
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Any type not listed, WorkoutDetailsMapModel included, becomes ITEM_MAP.
     */
    override fun getItemViewType(position: Int): Int {
        val type = data[position]
        return when {
            type is PhotoAttachment -> ITEM_PAGE
            type is WorkoutDetailsPhotoModel -> ITEM_PAGE
            type is String -> ITEM_PAGE
            else -> ITEM_MAP
        }
    }

    /**
     * Pushes fillsPane before onBind so a FillsPaneAware holder binds with the current value;
     * other holders ignore it.
     */
    override fun onBindViewHolder(holder: WorkoutDetailsViewHolder, position: Int) {
        (holder as? FillsPaneAware)?.setFillsPane(fillsPane)
        holder.onBind(data[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): WorkoutDetailsViewHolder {

        val viewHolder = when (viewType) {
            ITEM_MAP -> {
                WorkoutDetailsMapViewHolder(parent, moduleHelper)
            }
            ITEM_PAGE -> {
                WorkoutDetailsPhotoViewHolder(parent, moduleHelper)
            }
            else -> {
                WorkoutDetailsMapViewHolder(parent, moduleHelper)
            }
        }

        uiInteractionCallback?.let { viewHolder.setUiInteractionCallback(it) }

        return viewHolder
    }

    override fun onViewRecycled(holder: WorkoutDetailsViewHolder) {
        holder.onRecycled()
        super.onViewRecycled(holder)
    }

    fun setData(newData: List<Any>) {
        // A map model with id w1, shouldShowMap true and 120 locations adds "map:w1:true:120|", so
        // a change in any captured field or in item order forces a diff.
        val newDataSignature = createDataSignature(newData)
        if (newDataSignature == currentDataSignature) {
            return
        }

        // Copied before clear() mutates the list, because the diff needs the old contents.
        val oldData: List<Any> = data.toList()
        currentDataSignature = newDataSignature

        data.clear()
        data.addAll(newData)

        // The diff runs after data holds newData, so the dispatched notifications match what
        // getItemCount and binding now see.
        val diffCallback = WorkoutDetailHorizontalDiffCallback(oldData, newData)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(
            AdapterListUpdateCallback(this)
        )
    }

    fun updateFillsPane(fillsPane: Boolean) {
        if (fillsPane == this.fillsPane) {
            return
        }

        this.fillsPane = fillsPane
        // Every bound holder is rebound so that FillsPaneAware instances pick up the new
        // fillsPane value in onBindViewHolder.
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Encodes the fields that affect a page; an item of any other type reduces to its class name,
     * so two such items of one class always compare as equal content.
     */
    private fun buildItemSignature(item: Any): String {
        return when (item) {
            is PhotoAttachment -> {
                "photo:${item.getStatus()?.name.orEmpty()}:${item.getBestDisplayUrl(1, 1).orEmpty()}"
            }
            is WorkoutDetailsPhotoModel -> {
                buildString {
                    append("photoModel:")
                    append(item.photoUploading)
                    append(":")
                    append(item.forceEmptyPhotoState)
                    append(":")
                    append(item.photoCount)
                    append(":")
                    append(item.photoAttachment?.getStatus()?.name.orEmpty())
                    append(":")
                    append(item.photoAttachment?.getBestDisplayUrl(1, 1).orEmpty())
                    append(":")
                    // Each attachment adds "status,url;", so a change in any attachment or in
                    // their order changes the signature.
                    item.photoAttachments.forEach { attachment ->
                        append(attachment.getStatus()?.name.orEmpty())
                        append(',')
                        append(attachment.getBestDisplayUrl(1, 1).orEmpty())
                        append(';')
                    }
                    append(":pending=")
                    item.pendingLocalUris.forEach { uri ->
                        append(uri)
                        append(';')
                    }
                }
            }
            is String -> "localUri:${item}"
            is WorkoutDetailsMapModel -> {
                "map:${item.workoutRef.id.orEmpty()}:${item.shouldShowMap}:${item.locations.size}"
            }

            else -> item::class.java.name
        }
    }

    private fun createDataSignature(newData: List<Any>): String {
        return newData.joinToString(separator = "") { item ->
            buildItemSignature(item) + "|"
        }
    }

    inner class WorkoutDetailHorizontalDiffCallback(
        private val oldData: List<Any>, private val newData: List<Any>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldData.size

        override fun getNewListSize(): Int = newData.size

        /**
         * Items of different classes never match; photo attachments match by getBestDisplayUrl(1,
         * 1), local URIs by value and map models by workout id.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldData[oldItemPosition]
            val newItem = newData[newItemPosition]

            return when {
                oldItem::class.java != newItem::class.java -> false
                oldItem is PhotoAttachment && newItem is PhotoAttachment -> {
                    oldItem.getBestDisplayUrl(1, 1) == newItem.getBestDisplayUrl(1, 1)
                }
                // Photo models always count as the same item, so an updated model is rebound in
                // place and its changes surface through areContentsTheSame.
                oldItem is WorkoutDetailsPhotoModel && newItem is WorkoutDetailsPhotoModel -> true
                oldItem is String && newItem is String -> oldItem == newItem
                oldItem is WorkoutDetailsMapModel && newItem is WorkoutDetailsMapModel -> {
                    oldItem.workoutRef.id == newItem.workoutRef.id
                }
                else -> true
            }
        }

        /**
         * A signature mismatch makes DiffUtil report a change, so the holder at that position is
         * rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldSignature = buildItemSignature(oldData[oldItemPosition])
            val newSignature = buildItemSignature(newData[newItemPosition])
            return oldSignature == newSignature
        }
    }

    companion object {
        private const val ITEM_PAGE = 1
        private const val ITEM_MAP = 2
    }
}
