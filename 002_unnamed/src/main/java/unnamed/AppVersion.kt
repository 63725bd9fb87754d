package unnamed

/** The app's version source that the inbox view model is handed; the inbox calls no member of it yet. */
interface AppVersion
