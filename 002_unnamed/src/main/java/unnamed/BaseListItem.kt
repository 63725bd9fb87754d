/*
 * A LinearLayout base that inflates a layout chosen by the subclass as its single child, finds the
 * title TextView inside it, and fills that view's text and colour from XML attributes. getLayoutId
 * is called from the init block, before any subclass constructor body runs, so it must not rely on
 * subclass fields. The title can be changed later through the text and colour setters.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.fennora.baselayer.R

abstract class BaseListItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var root: View
        set
    val title: TextView

    init {
        orientation = VERTICAL
        // The layout is inflated with no parent so that addView on the next line attaches it as
        // the only child.
        root = inflate(context, getLayoutId(), null)
        addView(root)
        // The inflated layout must contain a TextView with id title; otherwise this cast throws.
        title = root.findViewById<View>(R.id.title) as TextView
        val styles = context.obtainStyledAttributes(attrs, R.styleable.BaseListItem)
        val titleTextId = styles.getResourceId(R.styleable.BaseListItem_titleText, 0)
        val titleColorId = styles.getResourceId(R.styleable.BaseListItem_listItemTitleColor, 0)
        // A resource id of zero means the titleText attribute was not set in XML, and the
        // attribute is required.
        if (titleTextId == 0) {
            Checks.fail("titleText must be implemented")
        }
        title.setText(titleTextId)
        // The colour attribute is optional; when it is zero, the TextView keeps the colour from
        // its layout.
        if (titleColorId != 0) {
            title.setTextColor(ContextCompat.getColor(context, titleColorId))
        }
        styles.recycle()
    }

    abstract fun getLayoutId(): Int

    var titleText: String
        get() = title.text.toString()
        set(titleText) {
            title.text = titleText
        }

    fun setTitleText(@StringRes titleTextId: Int) {
        title.setText(titleTextId)
    }

    fun setTitleTextColor(@ColorRes titleTextId: Int) {
        title.setTextColor(ContextCompat.getColor(context, titleTextId))
    }
}
