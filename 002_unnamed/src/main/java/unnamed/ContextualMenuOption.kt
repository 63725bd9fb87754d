/*
 * Wraps a menu option title whose equality depends only on the title; the copy-menu resource id is
 * a fixed constant mixed into its hash and text.
 */
package unnamed

import com.milenex.android2.R

class ContextualMenuOption(val optionTitle: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextualMenuOption) return false
        return optionTitle == other.optionTitle
    }

    override fun hashCode(): Int = R.id.zuia_cell_menu_copy.hashCode() * 31 + optionTitle.hashCode()

    override fun toString(): String =
        "ContextualMenuOption(optionId=${R.id.zuia_cell_menu_copy}, optionTitle=$optionTitle)"
}
