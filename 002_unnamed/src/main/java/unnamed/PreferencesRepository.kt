/*
 * Keeps a flow derived from the preferences DataStore on the given Context. On construction it
 * launches a SessionCollector, with this repository as an argument, in a scope built from ioScope.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

internal class PreferencesRepository(
    private val context: Context,
    private val ioScope: CoroutineContext,
) : PreferencesStore {
    private val sessionFlow: Flow4 = Flow4(
        Flow4(context.dataStore.data, SuspendBlock(3, null, 1), 0),
        this,
        5
    )

    private val reference = AtomicReference<Any?>()

    companion object {

        // The preferencesDataStore delegate gives one DataStore per name for the process, so every
        // instance shares the same file.
        val Context.dataStore by preferencesDataStore(
            name = SessionPrefsNames.DATA_STORE_NAME
        )
    }

    init {
        // The property initializers above run before this init block, so sessionFlow and reference
        // already exist when the collector is launched.
        CoroutineLaunchers.launch(ScopeFactory.createScope(ioScope), null, null, SessionCollector(1, null, this), 3)
    }
}
