/*
 * Clickable text span that forwards clicks to the fragment's view model and draws link text
 * without an underline, in the link colour only while the fragment has an activity.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

class LinkClickSpan(private val fragment: EmailVerificationFragment) :
    ClickableSpan() {
    
    override fun onClick(widget: View) {
        fragment.viewModel.onLinkClick()
    }
    
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        fragment.activity?.let {
            ds.color = ContextCompat.getColor(it, R.color.link_blue)
        }
    }
}
