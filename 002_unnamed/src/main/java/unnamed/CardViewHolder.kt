package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder of the shoe home page's cards; the adapter sets [cardCallback] before binding.
 */
abstract class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var cardCallback: CardCallback? = null

    abstract fun onBind(card: Card)
}
