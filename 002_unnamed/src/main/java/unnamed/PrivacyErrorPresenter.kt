package unnamed

/** Tells the user that the story's privacy keeps it from being shared. */
interface PrivacyErrorPresenter {
    fun show()
}
