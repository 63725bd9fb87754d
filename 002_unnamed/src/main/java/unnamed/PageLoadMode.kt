package unnamed

/**
 * Why a routes page is requested: the tab's first page, a pull-to-refresh, or the next page.
 */
enum class PageLoadMode { InitialLoad, Refresh, NextPage }
