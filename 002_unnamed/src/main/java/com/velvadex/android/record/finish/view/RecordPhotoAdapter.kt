/*
 * Shows a row of photo URIs followed by an add-photo slot, which is marked by an empty-string
 * entry the constructor appends and every other method expects to stay last. getView draws a
 * rounded thumbnail for each real URI and an add button for the empty entry, while size counts
 * only the real photos. Tapping a thumbnail updates the one shared highlightedPhoto and passes it
 * to photoClickedListener, and removePhoto deletes whatever is highlighted. Both lateinit
 * listeners must be set before the add slot is drawn or a thumbnail is tapped.
 */
package com.velvadex.android.record.finish.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.velvadex.android.R
import com.velvadex.android.common.ImageCache

/**
 * The list passed in is kept and changed directly, so the caller's list gains the empty entry and
 * sees each later add and remove.
 */
class RecordPhotoAdapter(
    private val context: Context,
    val imageCache: ImageCache,
    private var photoUriList: ArrayList<String>
) :
    BaseAdapter() {
    lateinit var addPhotoClickListener: View.OnClickListener
    var highlightedPhoto: PhotoPair
    lateinit var photoClickedListener: PhotoClickedListener

    init {
        if (!photoUriList.contains("")) {
            photoUriList.add("")
        }
        // With an empty input list, index 0 is the sentinel, so nothing real is highlighted at
        // first.
        val photoUri = photoUriList[0]
        highlightedPhoto = PhotoPair(photoUri, 0)
    }

    override fun getCount(): Int {
        return photoUriList.size
    }

    override fun getItem(position: Int): String {
        return photoUriList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        // For ["a", ""], position 1 is the sentinel and gets type 0, while position 0 gets type 1.
        return if (position == photoUriList.size - 1) 0 else 1 // add photo button
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView: View
        val photoUri = photoUriList[position]
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Both branches inflate the same layout on each call and ignore convertView.
        if (!"".equals(photoUri)) {
            itemView = inflater.inflate(R.layout.add_photo_item, parent, false)
            val photoImageView =
                itemView.findViewById<ImageView>(R.id.photo_item_imageview)
            val midImageLayout =
                itemView
                    .findViewById<LinearLayout>(R.id.middle_photo_container)
            val addPhotoPlusLayout =
                itemView.findViewById<ConstraintLayout>(R.id.add_photo_button_layout)

            imageCache.loadRoundedCornerImage(photoImageView, photoUri, 4)
            itemView
                .findViewById<LinearLayout>(R.id.middle_photo_container)
                .setOnClickListener(
                    MyPhotoClickedLisListener(
                        photoUri,
                        position
                    )
                )
        } else {
            // load add photo button
            itemView = inflater.inflate(R.layout.add_photo_item, parent, false)
            val photoImageView =
                itemView.findViewById<ImageView>(R.id.photo_item_imageview)
            val midImageLayout =
                itemView
                    .findViewById<LinearLayout>(R.id.middle_photo_container)
            val addPhotoPlusLayout =
                itemView.findViewById<ConstraintLayout>(R.id.add_photo_button_layout)
            // With no real photos the thumbnail frame is hidden and the larger plus layout is
            // shown; once photos exist, a gray add tile is used instead.
            if (size == 0) {
                midImageLayout.visibility = View.GONE
                addPhotoPlusLayout.visibility = View.VISIBLE
            } else {
                photoImageView.setBackgroundResource(R.drawable.btn_gray_add_photo)
            }
            // At five photos the add tile's image is hidden, though its click listener is still
            // attached below.
            if (size == PHOTO_ADAPTER_MAX) {
                photoImageView.visibility = View.GONE
            }
            itemView.setOnClickListener(addPhotoClickListener)
        }
        return itemView
    }

    /**
     * Also returns true for an empty string, because the constructor puts the sentinel in the
     * list.
     */
    fun isPhotoDuplicate(photoUri: String): Boolean {
        return photoUriList.contains(photoUri)
    }

    interface PhotoClickedListener {
        fun photoClicked(pair: PhotoPair)
    }

    inner class PhotoPair(var photoUri: String, var index: Int)

    fun addPhoto(photoUri: String) {
        /**
         * Inserting at size minus one keeps the sentinel last: adding "b" to ["a", ""] gives ["a",
         * "b", ""].
         */
        photoUriList.add(photoUriList.size - 1, photoUri)
        notifyDataSetChanged()
    }

    /**
     * Leaves out the sentinel, so ["a", "b", ""] gives 2.
     */
    val size: Int
        get() = photoUriList.size - 1

    fun removePhoto(): String {
        // Removes the first entry equal to the highlighted URI unless it is the sentinel, then
        // highlights whatever is now first, which is the sentinel once no photos remain.
        if (highlightedPhoto.photoUri != "") {
            photoUriList.remove(highlightedPhoto.photoUri)
        }
        val firstPhotoUri = photoUriList[0]
        setHighLightedPhoto(firstPhotoUri, 0)
        notifyDataSetChanged()
        return highlightedPhoto.photoUri
    }

    /**
     * Changes the one PhotoPair instance in place, so a listener that kept it sees later changes.
     */
    fun setHighLightedPhoto(photoUri: String, index: Int) {
        highlightedPhoto.index = index
        highlightedPhoto.photoUri = photoUri
    }

    inner class MyPhotoClickedLisListener(
        val photoUri: String,
        val index: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            setHighLightedPhoto(photoUri, index)
            photoClickedListener.photoClicked(highlightedPhoto)
            notifyDataSetChanged()
            // The background is set after notifyDataSetChanged, on the view that was tapped.
            v.setBackgroundResource(R.drawable.photo_selected_bkg)
        }
    }

    val photoUris: ArrayList<String>
        get() = photoUriList

    companion object {
        @JvmStatic
        val PHOTO_ADAPTER_MAX = 5
    }
}
