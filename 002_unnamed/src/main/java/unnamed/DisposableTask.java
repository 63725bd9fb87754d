/*
 * Undoes one of four kinds of registration when disposed, chosen by kind. Kind 0 removes a key
 * from an exclusion set and from a plan's pending collection. Kind 1 marks a connection complete
 * and removes it from its set. Kind 2 removes a lifecycle observer. Any other value unregisters a
 * saved-state holder and stores its final state. The three Object fields hold different types for
 * each kind, so the casts in dispose hold only if the constructor was given matching objects.
 */
package unnamed;

import java.util.Map;

public final class DisposableTask implements DisposableEffectResult {
    public final byte kind;
    public final Object registry;
    public final Object key;
    public final Object value;

    public DisposableTask(Object registry, Object key, Object value, byte kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.value = value;
    }

    /**
     * Fixed to kind 1: key holds the navigator, value holds the connection id and registry holds
     * the exclusion set.
     */
    public DisposableTask(DialogNavigator dialogNavigator, ConnectionId connectionId, ExclusionSet exclusionSet) {
        this.kind = 1;
        this.key = dialogNavigator;
        this.value = connectionId;
        this.registry = exclusionSet;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((ExclusionSet) this.registry).remove(this.key);
                ((PlanContext) this.value).pending.remove(this.key);
                return;
            case 1:
                ((DialogNavigator) this.key).getState().markComplete((ConnectionId) this.value);
                ((ExclusionSet) this.registry).remove((ConnectionId) this.value);
                return;
            case 2:
                ((LifecycleOwner) this.registry).getLifecycle().removeObserver((LifecycleObserver) this.key);
                ThemeValue themeValue = (ThemeValue) ((FilterTheme) this.value).value;
                return;
            default:
                MapAttributes mapAttributes = (MapAttributes) this.registry;
                // State is saved only when the entry removed under key is this same holder object,
                // compared by identity.
                if (mapAttributes.registries.remove(this.key) == ((ResultHolder) this.value)) {
                    Map map = mapAttributes.savedStates;
                    Map e = ((ResultHolder) this.value).saveState();
                    // An empty saved state removes the key instead of storing an empty map.
                    if (e.isEmpty()) {
                        map.remove(this.key);
                        return;
                    } else {
                        map.put(this.key, e);
                        return;
                    }
                }
                return;
        }
    }
}
