/*
 * Supplies ViewPager pages, one per routine added through addRoutine, each inflated from a card
 * layout and attached to the container. When a style provider is given, its text styles are
 * applied before the routine's duration, equipment, title, detail and image are bound.
 * durationFormat must be set before any page is built. Each page is its own key object, so
 * identity matching and removal work directly on the view, and a tap passes that page's routine to
 * the current listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import androidx.viewpager.widget.PagerAdapter
import io.uacf.gymworkouts.R
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles

internal class BrandRoutineAdapter(private val styleProvider: UacfStyleProvider?) : PagerAdapter() {

    private val imageCache = UacfImageCache()
    private val brandRoutineCardList = mutableListOf<BrandRoutine>()

    private var brandRoutineOnClickListener: ((BrandRoutine) -> Unit)? = null

    /**
     * Lateinit: reading it before assignment throws UninitializedPropertyAccessException, so set
     * it before the pager requests pages.
     */
    lateinit var durationFormat: DurationFormat2

    fun addRoutine(brandRoutine: BrandRoutine) {
        brandRoutineCardList.add(brandRoutine)
    }

    fun setBrandRoutineOnClickListener(
        brand_routine_on_click_listener: (BrandRoutine) -> Unit
    ) {
        this.brandRoutineOnClickListener = brand_routine_on_click_listener
    }

    override fun getCount() = brandRoutineCardList.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(container.context).inflate(R.layout.brand_routine_card_view, container, false)
        // With a null provider the layout's default styling stays.
        styleProvider?.apply {
            itemView.apply {
                findViewById<TextView>(R.id.durationText).applyStyles(getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_STATS))
                findViewById<TextView>(R.id.equipmentText).applyStyles(getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_STATS))
                // The separator takes its background from the stats text style
                findViewById<View>(R.id.duration_equip_separator).apply {
                    // If no style is returned, the separator background stays unchanged.
                    getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_STATS)?.let { style ->
                        setBackgroundResource(style.textColor)
                    }
                }
                findViewById<TextView>(R.id.title_text).applyStyles(getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_HEADER))
                findViewById<TextView>(R.id.detail_text).applyStyles(getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_CARD_SUMMARY))
            }
        }
        container.addView(itemView)
        val brandRoutineCard = brandRoutineCardList[position]
        itemView.apply {
            findViewById<TextView>(R.id.durationText).text = DurationFormat2.formatDuration(durationFormat, brandRoutineCard.duration.toInt())
            findViewById<TextView>(R.id.equipmentText).text =
                brandRoutineCard.equipment.split(" ").joinToString(" ") { it.replaceFirstChar(Char::titlecase) }
            findViewById<TextView>(R.id.title_text).text = brandRoutineCard.title
            findViewById<TextView>(R.id.detail_text).text = brandRoutineCard.detail
            val brandRoutineImageView = findViewById<ImageView>(R.id.brand_routine_image)
            imageCache.load(brandRoutineImageView, brandRoutineCard.imageUrl, R.drawable.tp_img_loading)
            setOnClickListener {
                // The listener is read at tap time, so one set later still applies; with none set,
                // taps do nothing.
                brandRoutineOnClickListener?.invoke(brandRoutineCard)
            }
        }
        return itemView
    }

    /**
     * Pages are the inflated views themselves.
     */
    override fun isViewFromObject(view: View, page: Any) = view === page

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        // page is the view returned by instantiateItem.
        container.removeView(page as View)
    }
}
