package unnamed

/** A menu item that the routine row's menu handler has no branch for. */
class UnsupportedMenuItemException : IllegalStateException("Unsupported menu item")
