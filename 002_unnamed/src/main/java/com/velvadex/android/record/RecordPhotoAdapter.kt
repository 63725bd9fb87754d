package com.velvadex.android.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.R
import com.velvadex.android.common.ImageCache
import javax.inject.Inject

/**
 * The record save screen's row of attached photos, followed by the add-photo button. A click on a
 * photo highlights it and reports it to the photo click listener; the button reports to the add
 * photo click listener.
 */
class RecordPhotoAdapter @Inject constructor(
    private val imageCache: ImageCache
) : RecyclerView.Adapter<RecordPhotoAdapter.PhotoViewHolder>() {

    lateinit var addPhotoClickListener: View.OnClickListener
    lateinit var photoClickedListener: PhotoClickListener

    private val photoUriList = ArrayList<String>()

    val highlightedPhoto = PhotoPair("", 0)

    /** Replaces the shown photos; empty entries (the save model's button placeholder) are left out. */
    fun addAll(photoUris: List<String>) {
        photoUriList.clear()
        photoUris.filterTo(photoUriList) { it.isNotEmpty() }
        notifyDataSetChanged()
    }

    val photoUris: List<String>
        get() = photoUriList

    // One row per photo, then the add-photo button.
    override fun getItemCount(): Int = photoUriList.size + 1

    override fun getItemViewType(position: Int): Int = if (position == photoUriList.size) TYPE_ADD else TYPE_PHOTO

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder =
        PhotoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.add_photo_item, parent, false))

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.photo.setImageResource(android.R.drawable.ic_menu_add)
            holder.itemView.setOnClickListener(addPhotoClickListener)
        } else {
            val photoUri = photoUriList[position]
            imageCache.loadImage(holder.photo, photoUri, 0, 0, null)
            holder.itemView.isSelected = highlightedPhoto.photoUri == photoUri
            holder.itemView.setOnClickListener {
                highlightedPhoto.photoUri = photoUri
                highlightedPhoto.index = position
                photoClickedListener.photoClicked(highlightedPhoto)
                notifyDataSetChanged()
            }
        }
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photo: ImageView = itemView.findViewById(R.id.photo_item_imageview)!!
    }

    class PhotoPair(var photoUri: String, var index: Int)

    private companion object {
        const val TYPE_ADD = 0
        const val TYPE_PHOTO = 1
    }
}
