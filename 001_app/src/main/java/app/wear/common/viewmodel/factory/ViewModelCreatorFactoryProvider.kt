/*
 * Resolves the map from view-model classes to their providers on each get and wraps it in a
 * ViewModelCreatorFactory.
 */
package app.wear.common.viewmodel.factory

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewModelCreatorFactory
import javax.inject.Provider

class ViewModelCreatorFactoryProvider(
    private val creators: Provider<out Map<Class<out ViewModel>, Provider<ViewModel>>>) : Provider<ViewModelCreatorFactory> {
    override fun get(): ViewModelCreatorFactory = ViewModelCreatorFactory(creators.get())
}
