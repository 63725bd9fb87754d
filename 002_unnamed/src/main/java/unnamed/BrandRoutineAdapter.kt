package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle

/**
 * Pager adapter that builds one card per BrandRoutine, in the order the routines were added.
 */
internal class BrandRoutineAdapter(private val styleProvider: UacfStyleProvider?) : PagerAdapter() {

    private val imageCache = UacfImageCache()
    private val brandRoutineCardList = mutableListOf<BrandRoutine>()

    private var brandRoutineOnClickListener: ((BrandRoutine) -> Unit)? = null

    /**
     * Must be assigned before the first page is instantiated, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var durationFormat: DurationFormat

    fun addRoutine(brandRoutine: BrandRoutine) {
        brandRoutineCardList.add(brandRoutine)
    }

    fun setBrandRoutineOnClickListener(
        brand_routine_on_click_listener: DispatchFunction
    ) {
        this.brandRoutineOnClickListener = brand_routine_on_click_listener
    }

    override fun getCount() = brandRoutineCardList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = container.inflaterFor().inflate(LayoutIds.brand_routine_card_view, container, false)
        // With no style provider, the card keeps the styles from its layout.
        styleProvider?.apply {
            itemView.apply {
                findViewById<TextView>(ViewIds.durationText).applyTextStyle(getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_STATS))
                findViewById<TextView>(ViewIds.equipmentText).applyTextStyle(getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_STATS))
                // The separator takes its background from the stats text style
                findViewById<View>(ViewIds.duration_equip_separator).apply {
                    // If no stats style is returned, the separator keeps its layout background.
                    getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_STATS)?.let { style ->
                        setBackgroundResource(style.textColor)
                    }
                }
                findViewById<TextView>(ViewIds.title_text).applyTextStyle(getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_HEADER))
                findViewById<TextView>(ViewIds.detail_text).applyTextStyle(getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_SUMMARY))
            }
        }
        // The pager expects the page attached to the container, and the returned view serves as
        // its key.
        container.addView(itemView)
        val brandRoutineCard = brandRoutineCardList[position]
        itemView.apply {
            findViewById<TextView>(ViewIds.durationText).text = durationFormat.formatDuration(brandRoutineCard.duration.toInt())
            findViewById<TextView>(ViewIds.equipmentText).text =
                brandRoutineCard.equipment.split(" ").joinToString(" ") { it.replaceFirstChar(Char::titlecase) }
            findViewById<TextView>(ViewIds.title_text).text = brandRoutineCard.title
            findViewById<TextView>(ViewIds.detail_text).text = brandRoutineCard.detail
            val brandRoutineImageView = findViewById<ImageView>(ViewIds.brand_routine_image)
            imageCache.load(brandRoutineImageView, brandRoutineCard.imageUrl, DrawableIds.tp_img_loading)
            setOnClickListener {
                // The listener is read at click time, so one set after the page is built still
                // fires.
                brandRoutineOnClickListener?.invoke(brandRoutineCard)
            }
        }
        return itemView
    }
}
