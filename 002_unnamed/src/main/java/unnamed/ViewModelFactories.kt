package unnamed

import androidx.lifecycle.ViewModelProvider

/**
 * The factory that the thumbprint screens build their view models with; the thumbprint UI SDK's
 * setup hands it in.
 */
object ViewModelFactories {
    private var factory: ViewModelProvider.Factory? = null

    @JvmStatic
    fun setFactory(factory: ViewModelProvider.Factory) {
        this.factory = factory
    }

    @JvmStatic
    fun factory(): ViewModelProvider.Factory =
        factory ?: throw IllegalStateException("The thumbprint UI SDK has not been set up")
}
