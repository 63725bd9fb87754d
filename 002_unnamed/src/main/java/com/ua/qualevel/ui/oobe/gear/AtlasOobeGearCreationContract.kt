package com.ua.qualevel.ui.oobe.gear

/**
 * The setup's gear creation step: its screen (AtlasOobeGearCreationActivity) and the presenter that
 * reads the shoe and creates the user's gear.
 */
interface AtlasOobeGearCreationContract {
    interface View {
        fun onCreateUserGearSuccess()

        fun onCreateUserGearFailure(errorString: String, errorCode: Int)
    }

    interface Presenter {
        fun onCreate(view: View)

        fun onDestroy()

        fun startUserGearCreationProcess()
    }
}
