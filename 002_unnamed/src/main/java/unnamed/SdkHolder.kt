package unnamed

/**
 * Keeps the one set of init params the gym workouts module runs with; the host sets it once
 * before any screen or SdkModule provider reads it.
 */
object SdkHolder {
    @JvmStatic
    lateinit var uacfGymWorkoutsUiSdkInitParams: SdkInitParams
        private set

    @JvmStatic
    fun setInitParams(initParams: SdkInitParams) {
        uacfGymWorkoutsUiSdkInitParams = initParams
    }

    /** Whether the host has set the init params. */
    val isInitialized: Boolean
        get() = ::uacfGymWorkoutsUiSdkInitParams.isInitialized

    /** The module as the host reaches it, made once the init params are set. */
    private val sdk by lazy { GymWorkoutsLauncher() }

    @JvmStatic
    fun getSdk(): GymWorkoutsSdk = sdk
}
