/*
 * A suspend lambda that sets a float preference in the MutablePreferences it receives. invoke
 * creates a fresh instance bound to that preferences object and runs it at once, and it finishes
 * without suspending.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetFloatPreferenceContinuation extends SuspendBlock implements Function2 {
    public final String $key;
    public final float $value;
    /**
     * Set by create before invokeSuspend runs; the constructor leaves it null.
     */
    public Object preferences;

    public SetFloatPreferenceContinuation(String str, float f, Continuation2 continuation2) {
        super(2, continuation2);
        this.$key = str;
        this.$value = f;
    }

    @Override
    public final Continuation2 create(Object preferences, Continuation2 continuation2) {
        SetFloatPreferenceContinuation setFloatPreferenceContinuation = new SetFloatPreferenceContinuation(this.$key, this.$value, continuation2);
        setFloatPreferenceContinuation.preferences = preferences;
        return setFloatPreferenceContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFloatPreferenceContinuation) create((MutablePreferences) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so nothing is written in that case.
        ResultUtils.throwIfFailure(obj);
        // The key is built from the name on every call: key "speed" and 1.5 store 1.5 under
        // floatKey("speed").
        mutablePreferences.set(PreferencesKeys.floatKey(this.$key), new Float(this.$value));
        return Unit.INSTANCE;
    }
}
