/*
 * Lazily creates one cached selector per instance, ties it to an animation entry on the host, and
 * refreshes it on every select call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SelectorCache {
    public final MutableValue cache;
    public final ScrollAnimator host;
    public final TypeConverter factory;

    public SelectorCache(ScrollAnimator scrollAnimator, TypeConverter type, String str) {
        this.host = scrollAnimator;
        this.factory = type;
        this.cache = ComposeStateFactory.createState(null);
    }

    public final CachedSelector select(Function1 value, Function1 key) {
        MutableValue cache = this.cache;
        CachedSelector cacheEntry = (CachedSelector) cache.getValue();
        ScrollAnimator host = this.host;
        // Only on the first call, both the initial and target values come from the key applied to
        // the host's current state. The target is converted to a prepared vector, and the new
        // entry is added to the host's animations.
        if (cacheEntry == null) {
            Object initialValue = key.invoke(host.state.getCurrentValue());
            Object targetValue = key.invoke(host.state.getCurrentValue());
            TypeConverter type = this.factory;
            AnimationVector vector = (AnimationVector) type.toVector.invoke(targetValue);
            vector.prepare();
            AnimationEntry historyEntry = new AnimationEntry(host, initialValue, vector, type);
            CachedSelector selector = new CachedSelector(this, historyEntry, value, key);
            cache.setValue(selector);
            host.animations.add(historyEntry);
            cacheEntry = selector;
        }
        // The functions are replaced on every call, so a reused selector runs the latest lambdas
        // when it updates against the host frame clock.
        cacheEntry.keyFunction = key;
        cacheEntry.valueFunction = value;
        cacheEntry.update(host.getFrameClock());
        return cacheEntry;
    }
}
