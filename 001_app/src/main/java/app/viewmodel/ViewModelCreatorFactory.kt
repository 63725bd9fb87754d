package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Builds view models from their registered creators. When no creator is registered for the
 * requested class, the first creator registered for a subclass of it is used.
 */
class ViewModelCreatorFactory(@JvmField val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>)
    : ViewModelProvider.Factory {

    /**
     * Looks up an exact class match first, then falls back to a creator registered for a subclass
     * of modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<ViewModel>? = creators[modelClass]
        if (creator == null) {
            // The fallback takes the first match in the map's iteration order, so with several
            // matching subclasses the choice depends on that order.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value;
                    break;
                }
            }
        }
        // Reached only when neither an exact nor a subclass creator exists.
        if (creator == null) {
            throw IllegalArgumentException("unknown model class $modelClass");
        }
        return creator.get() as T;
    }
}
