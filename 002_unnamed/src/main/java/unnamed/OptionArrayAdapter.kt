package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import android.widget.Filter
import android.widget.Filterable
import com.milenex.android2.R

/**
 * Adapter for drop down options in a dropdown or multichoice field.
 *
 * Handles display lists of [DropdownOption] by rendering them as a list of [CheckedTextView].
 */
class OptionArrayAdapter(
    context: Context,
    items: List<DropdownOption>,
    color: Int?
) : ArrayAdapter<DropdownOption?>(
    context,
    R.layout.zuia_item_field_option,
    items
), Filterable {

    /**
     * Holds the original list of [DropdownOption] manually passed to the adapter.
     */
    @JvmField
    val originalItems = items

    /**
     * Holds the active list of visible [DropdownOption].
     */
    @JvmField
    var visibleItems = items

    /**
     * Holds the text used to filter the visible options.
     */
    @JvmField
    var filterText: String? = null

    /**
     * Holds the selected [DropdownOption].
     */
    @JvmField
    var selectedOption: DropdownOption? = null

    /**
     * Holds the resource identifier for the layout used to inflate drop down options.
     */
    @JvmField
    val layoutId = R.layout.zuia_item_field_option

    /**
     * Holds a [DropdownOption] labelled as having no matches.
     */
    @JvmField
    val noMatchesOption =
        DropdownOption("", context.getString(R.string.zuia_no_matches_found_label))

    /**
     * Holds the border drawable, stroked with the given color.
     */
    @JvmField
    val borderDrawable = BorderDrawable.create(context, 0.0f, null).apply {
        setStrokeWidth(context.getResources().getDimension(R.dimen.zuia_border_width))
        // color must be non-null; a null throws NullPointerException during construction.
        setStrokeColor(ColorStateList.valueOf(color!!))
    }

    override fun getCount(): Int {
        // Count and items come from visibleItems, not the list given to the superclass, so
        // replacing visibleItems changes what is shown.
        return visibleItems.size
    }

    override fun getFilter(): Filter {
        // Each call returns a new OptionFilter bound to this adapter.
        return OptionFilter(this)
    }

    override fun getItem(position: Int): DropdownOption? {
        return visibleItems.get(position)
    }

    /**
     * Inflates a view based on the [layoutId] or reuses the [convertView] as convenience.
     *
     * @return The view rendered for the [DropdownOption] within [visibleItems] associated with
     * [position].
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: CheckedTextView
        // convertView is reused only if it is a CheckedTextView. Otherwise a new row is inflated
        // without attaching it, because the parent list adds it itself.
        if (convertView !is CheckedTextView) {
            view = LayoutInflater.from(getContext()).inflate(
                layoutId,
                parent,
                false
            ) as CheckedTextView
        } else {
            view = convertView
        }
        view.setText(visibleItems.get(position).label)

        // The no-matches row is found by label, so a real option with the same label gets the same
        // treatment.
        val isDefaultLabel = visibleItems.get(position).label == noMatchesOption.label
        // A clickable row handles its own taps, so the list doesn't select the no-matches row.
        // Disabling it also greys it out.
        view.setClickable(isDefaultLabel)
        view.setEnabled(!isDefaultLabel)
        // Accessibility delegate kind 1, bound to this row and adapter.
        view.setAccessibilityDelegate(ViewAccessibilityDelegate(1.toByte(), view, this))

        return view
    }
}
