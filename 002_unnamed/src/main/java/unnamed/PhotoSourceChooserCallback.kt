package unnamed

/**
 * Told which photo source the user picked in the chooser dialog.
 */
interface PhotoSourceChooserCallback {
    fun onChooserSelection(input: ChooserSelection)
}
