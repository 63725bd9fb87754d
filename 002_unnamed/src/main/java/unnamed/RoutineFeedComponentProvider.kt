package unnamed

/**
 * The component the gym BaseActivity sets and reads back: the one InjectorHolder holds, so an
 * activity and the fragments and view models it hosts inject from the same component.
 */
object RoutineFeedComponentProvider {
    var sdkComponent: AppComponent?
        get() = InjectorHolder.sdkComponent
        set(value) {
            InjectorHolder.sdkComponent = value
        }

    fun getComponent(): AppComponent = InjectorHolder.getComponent()
}
