package unnamed

/**
 * Holds the gym workouts component that the screens, view models and view holders inject
 * themselves from. The first caller that finds none set builds one over a new SdkModule.
 */
object InjectorHolder {
    @JvmStatic
    var sdkComponent: AppComponent? = null

    @JvmStatic
    fun getComponent(): AppComponent = sdkComponent ?: SdkComponentBuilder(0).build().also { sdkComponent = it }

    @JvmStatic
    fun getAppComponent(): AppComponent = getComponent()

    @JvmStatic
    fun getGymWorkoutsComponent(): AppComponent = getComponent()

    @JvmStatic
    fun provideComponent(): AppComponent = getComponent()

    @JvmStatic
    val injector: AppComponent
        get() = getComponent()
}
