/*
 * A clickable span over part of a brand collection's summary. A tap opens the span's link with an
 * ACTION_VIEW intent, started from the row's context.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandTextLink
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandTextStyle

/** A link in a brand collection's summary: a web link opens in the browser. */
class BrandTextSpan(
    private val link: UacfBrandTextStyle,
    private val holder: RecyclerView.ViewHolder
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A style that is not a UacfBrandTextLink, or one with a null URL, makes the tap do
        // nothing.
        val url = (link as? UacfBrandTextLink)?.urlString ?: return
        // The system picks the app that handles the parsed URI.
        holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
