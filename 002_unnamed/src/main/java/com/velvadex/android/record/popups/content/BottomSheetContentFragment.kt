/*
 * Base for a bottom sheet page that shows one image, a title, a subtitle and a button, all filled
 * from getConfiguration(). A subclass either overrides the four resource ids, which the default
 * configuration wraps as Local, or returns a Remote configuration whose image loads through
 * imageCache. When the view is created, the binding is inflated, the image slot is cleared, the
 * texts are set and use169AspectRatio picks the image layout. The button calls the subclass's
 * buttonClicked().
 */
package com.velvadex.android.record.popups.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velvadex.android.R
import com.velvadex.android.common.ImageCache
import com.velvadex.android.databinding.FragmentBottomSheetContentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BottomSheetContentConfiguration
import unnamed.HiltBottomSheetFragment

@AndroidEntryPoint
abstract class BottomSheetContentFragment : HiltBottomSheetFragment() {
    /**
     * Set in onCreateViewSafe and nulled in onDestroySafe, so it is null outside that span.
     */
    private var _binding: FragmentBottomSheetContentBinding? = null

    @Inject
    lateinit var imageCache: ImageCache

    /**
     * Read only while the view is created, so a caller must set it before then for it to take
     * effect.
     */
    var use169AspectRatio = false

    /** A page that gives its image and words one by one (All Out Mile, Run to Vote) shows them as its configuration. */
    open val imageId: Int = 0
    open val titleTextId: Int = 0
    open val subtitleTextId: Int = 0
    open val buttonTitleId: Int = 0

    open fun getConfiguration(): BottomSheetContentConfiguration =
        `BottomSheetContentFragment$BottomSheetContentConfiguration$Local`(imageId, titleTextId, subtitleTextId, buttonTitleId)

    abstract fun buttonClicked()

    /** A page is part of the sheet, no screen of its own: it tracks no view. */
    override fun getAnalyticsKey(): String? = null

    override fun onCreateViewSafe(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBottomSheetContentBinding.inflate(layoutInflater, container, false)
        val binding = _binding!!

        val config = getConfiguration()
        val imageCache = imageCache
        // Clears any earlier load on this view before the new configuration sets an image.
        imageCache.clear(binding.imageContent)

        when (config) {
            is `BottomSheetContentFragment$BottomSheetContentConfiguration$Local` -> {
                binding.imageContent.setImageResource(config!!.imageId)
                binding.titleTextContent.setText(config!!.titleTextId)
                binding.subtitleTextContent.setText(config!!.subtitleTextId)
                binding.buttonContent.setText(config!!.buttonTitleId)
            }
            is `BottomSheetContentFragment$BottomSheetContentConfiguration$Remote` ->
            {
                binding.titleTextContent.text = config!!.title
                binding.subtitleTextContent.text = config!!.subtitle
                // Only this branch loads the image by URI; the Local branch sets a drawable
                // resource directly.
                imageCache.loadImage(binding.imageContent, config!!.imageUri,
                    R.drawable.load_image_view_placeholder_gray, R.drawable.load_image_view_placeholder_gray, null)
                binding.buttonContent.text = config!!.buttonTitle
            }
        }
        // Switch the image constraints between a fixed 16:9 ratio and its natural height.
        binding.imageContent.apply {
            val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
            if (use169AspectRatio) {
                constraintLayoutParams.dimensionRatio = "16:9"
                constraintLayoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            } else {
                constraintLayoutParams.dimensionRatio = null
                constraintLayoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                // Without the fixed ratio, the image is anchored below the title text.
                constraintLayoutParams.topToBottom = R.id.title_text_content
            }
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = constraintLayoutParams
        }

        binding.imageContent.apply {
            // This later block sets the final scale type. CENTER_CROP fills the 16:9 box, while
            // FIT_CENTER with adjustViewBounds lets the wrapped height follow the image's own
            // proportions.
            scaleType = if (use169AspectRatio) {
                ImageView.ScaleType.CENTER_CROP
            } else {
                adjustViewBounds = true
                ImageView.ScaleType.FIT_CENTER
            }
        }

        binding.buttonContent.setOnClickListener { buttonClicked() }
        return binding.root
    }

    override fun onDestroySafe() {
        super.onDestroySafe()
        _binding = null
    }

    companion object
}
