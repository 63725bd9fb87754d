// Stand-in for the sticky headers library (com.brandongogetap.stickyheaders), which no registry here
// serves (README): a linear layout manager over the adapter's data, with only the members the app calls.
package com.brandongogetap.stickyheaders.exposed

/** Gives the layout manager the adapter's items. */
interface StickyHeaderHandler {

    val adapterData: List<*>?
}
