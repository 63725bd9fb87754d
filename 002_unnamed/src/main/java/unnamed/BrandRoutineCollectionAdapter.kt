/*
 * Lays out a RecyclerView in which each brand routine collection takes two rows: a header with its
 * title and a linked summary, then a pager of routine cards. appendCollections adds to the shared
 * list and refreshes every row. Even positions are headers and odd positions are pagers, and both
 * map back to the same collection index. Each pager bind builds a fresh BrandRoutineAdapter whose
 * card clicks reach the handler from setCardClickHandler. That handler is lateinit, so it must be
 * set before any card is clicked. Page changes are reported through a BrandPageScrollListener
 * holding the collection index.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollection
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.R
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles

class BrandRoutineCollectionAdapter(
    private val durationFormat: DurationFormat2,
    private val styleProvider: UacfStyleProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for all rows; each entry yields one header row and one pager row.
     */
    internal val brandRoutineCollections: ArrayList<UacfBrandFitnessSessionTemplateCollection> =
        ArrayList()
    /**
     * Reading this before setCardClickHandler has run throws UninitializedPropertyAccessException,
     * which happens on the first card click if no handler was set.
     */
    private lateinit var cardClickHandler:(BrandRoutine) -> Unit
    /**
     * Null until setPageScrollHandler supplies a handler.
     */
    internal var pageScrollHandler: ((Int, UacfBrandFitnessSessionTemplateCollection) -> Unit)? =
        null

    /**
     * New collections go after the existing ones; notifyDataSetChanged rebinds every row, so every
     * pager gets a new adapter.
     */
    fun appendCollections(append: List<UacfBrandFitnessSessionTemplateCollection>) {
        brandRoutineCollections.addAll(append)
        notifyDataSetChanged()
    }

    fun setPageScrollHandler(pageScrollHandler: ((Int, UacfBrandFitnessSessionTemplateCollection) -> Unit)?) {
        this.pageScrollHandler = pageScrollHandler
    }

    fun setCardClickHandler(cardClickHandler: (BrandRoutine) -> Unit) {
        this.cardClickHandler = cardClickHandler
    }

    // Every collection takes two rows: a header and a pager of its routines
    override fun getItemCount(): Int {
        // An empty list gives 0 rows; three collections give 6 rows.
        return if (brandRoutineCollections.isEmpty()) 0 else brandRoutineCollections.size * 2
    }

    /**
     * Parity picks the type: position 4 is the header of collection 2 and position 5 is its pager.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) {
            BRAND_ROUTINE_HEADER_VIEW_TYPE
        } else {
            BRAND_ROUTINE_ROW_VIEW_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BrandRoutineHeaderRowViewHolder -> {
                // Header positions are even, so halving gives the index: position 4 maps to
                // collection 2.
                val brandRoutineCollection = brandRoutineCollections[position / 2]
                holder.headerTextView.text = brandRoutineCollection.summary.title
                // The summary is wrapped in a SpannableString so the link ranges below can carry
                // clickable spans.
                val spannableSummary = SpannableString(brandRoutineCollection.summary.long)

                val textStyles = brandRoutineCollection.summary.links
                // A null links list leaves the summary as plain text.
                if(null != textStyles) {
                    for (entity in textStyles) {
                        // Each span starts at rangeStart and ends at rangeStart + rangeLength, exclusive on both
                        // ends, so typing at an edge does not extend it.
                        spannableSummary.setSpan(
                            BrandTextSpan(entity, holder),
                            entity.rangeStart,
                            entity.rangeStart + entity.rangeLength,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                holder.summaryTextView.text = spannableSummary
                // Without LinkMovementMethod the BrandTextSpan spans would not respond to taps.
                holder.summaryTextView.movementMethod = LinkMovementMethod.getInstance()
            }
            is RoutineContainerViewHolder -> {
                val viewPager = holder.pager

                // Pager positions are odd: position 5 gives (5 - 1) / 2 = 2, the same collection
                // as the header at 4.
                val collectionPosition = (position - 1) / 2
                // A new adapter is built on every bind, so a recycled pager never keeps cards from
                // its previous collection.
                val adapter = BrandRoutineAdapter(styleProvider)
                adapter.durationFormat = durationFormat

                // The lambda reads cardClickHandler only when a card is clicked, so the handler
                // can be set after binding.
                adapter.setBrandRoutineOnClickListener { value: BrandRoutine ->
                    cardClickHandler.invoke(
                        value
                    )
                }

                val brandRoutines = brandRoutineCollections[collectionPosition].templates
                for (routine in brandRoutines) {
                    adapter.addRoutine(BrandRoutine(routine))
                }

                viewPager.adapter = adapter
                viewPager.setPageTransformer(false, CardPageTransformer(viewPager.context))
                // A recycled holder still has the listener from its last bind; clearing it stops
                // scrolls from being reported with the old collection index.
                viewPager.clearOnPageChangeListeners()
                viewPager.addOnPageChangeListener(BrandPageScrollListener(this, collectionPosition))
            }
        }
    }

    /**
     * The header type gets the header layout with text styles; any other type gets the routine
     * container layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == BRAND_ROUTINE_HEADER_VIEW_TYPE) {
            val viewHolder = BrandRoutineHeaderRowViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.brand_routine_header_holder, parent, false
                )
            )
            // Styles are applied once when the holder is created, not on every bind.
            styleProvider?.let {
                viewHolder.headerTextView.applyStyles(
                    it.getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_COLLECTION_HEADER)
                )
                viewHolder.summaryTextView.applyStyles(
                    it.getTextStyle(UacfTextStyle.TextStyleKind.BRAND_ROUTINES_COLLECTION_SUMMARY)
                )
            }
            return viewHolder
        } else {
            return RoutineContainerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.fragment_brand_routine_container, parent, false
                )
            )
        }
    }

    companion object {
        /**
         * These values only need to differ from each other: getItemViewType returns one of them
         * and onCreateViewHolder checks for the header value.
         */
        private const val BRAND_ROUTINE_HEADER_VIEW_TYPE: Int = 111
        private const val BRAND_ROUTINE_ROW_VIEW_TYPE: Int = 222
    }
}
