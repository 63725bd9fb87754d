package unnamed

/**
 * The shoe set-up's gear creation step (device.oobe.gear.ShoeOobeGearCreationPresenter), driven by
 * its screen: created with the screen's callback, started on each resume, destroyed with the view.
 */
interface GearCreationPresenter {
    fun onCreate(callback: ShoeOobeGearCompletionCallback)

    fun onDestroy()

    fun startUserGearCreationProcess()
}
